/*
 * Shows toasts through one shared Toast that is created on first use. A new message replaces the
 * text of the toast on screen instead of queueing another one. The Object overloads accept an
 * ApiException, a String or anything with a toString, and they skip empty text.
 */
package com.ralvavik.kaoyantong.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.ralvavik.kaoyantong.MyApp;
import com.ralvavik.kaoyantong.http.error.ApiException;

public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    private static Context mContext = MyApp.getAppContext();
    /**
     * The duration is fixed when this toast is created, and setText keeps it. If showLongToast
     * creates it first, later showToast calls also show long, and the reverse holds too.
     */
    private static Toast mToast;

    public static void showLongToast(Object obj) {
        String text = obj.toString();
        // The String branch yields the same text as toString; only ApiException changes the text,
        // to its message.
        if (obj instanceof ApiException) {
            text = ((ApiException) obj).getMessage();
        } else if (obj instanceof String) {
            text = obj.toString();
        }
        if (text.length() == 0) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
            mToast.show();
        } else {
            mToast.setText(text);
            mToast.show();
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(Object obj) {
        String text = obj.toString();
        if (obj instanceof ApiException) {
            text = ((ApiException) obj).getMessage();
        } else if (obj instanceof String) {
            text = obj.toString();
        }
        if (text.length() == 0) {
            return;
        }
        try {
            if (mToast == null) {
                mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(text);
            }
            mToast.show();
        } catch (Exception e) {
            String message = text;
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
        }
    }

    @SuppressLint("ShowToast")
    public static void showToast(String msg, Context context) {
        // The passed context is used only when the shared toast does not exist yet; after that it
        // is ignored.
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(@StringRes int stringRes) {
        if (mToast == null) {
            // Created with empty text and filled in on the next line from the resource, so the
            // first call and later calls take the same path.
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }
        mToast.setText(MyApp.getAppContext().getText(stringRes));
        mToast.show();
    }
}
