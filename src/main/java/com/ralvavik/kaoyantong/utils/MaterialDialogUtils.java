package com.ralvavik.kaoyantong.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A confirm dialog with title, text and 确定/取消 buttons; callers add the button actions and
 * colours and call show().
 */
public class MaterialDialogUtils {

    public static MaterialDialog.Builder showBasicDialog(Context context, String title, String content) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText("确定")
                .negativeText("取消");
    }
}
