/*
 * Share callback tied to one optional dialog: start, result and error each log and close the
 * dialog, while cancel only logs and leaves it open. dismiss checks for null and for the dialog
 * still showing, so a later callback after it has closed does nothing more.
 */
package com.ralvavik.kaoyantong.base;

import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share callback that closes the share dialog once sharing starts, ends or fails.
 */
public class MyUMShareListener implements UMShareListener {

    private final AlertDialog mDialog;

    public MyUMShareListener(AlertDialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtil.i("开始分享 ----》 platform" + platform);
        dismiss();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        LogUtil.i("platform" + platform);
        dismiss();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (t != null) LogUtil.i("throw: " + t.getMessage());
        dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Cancel does not call dismiss, so the dialog stays open after a cancelled share.
        LogUtil.i("platform" + platform + "取消分享");
    }

    private void dismiss() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
    }
}
