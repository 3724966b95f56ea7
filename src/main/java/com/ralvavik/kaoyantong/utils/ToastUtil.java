/*
 * Shows short toasts in two ways: with a given context on the calling thread, or, for the
 * context-free overloads, by posting to the main thread and using the static PelvadorSDK.mContext.
 * The posted Runnable calls back into the context overloads, which silently skip when that context
 * is null.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pelvador.business.PelvadorSDK;

public class ToastUtil {
    /**
     * Bound to the main looper, so a post from any thread runs the toast on the UI thread.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    public ToastUtil() {
    }

    public static void showToast(Context context, String string) {
        if (null != context) {
            Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (null != context) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(final String string) {
        uiHandler.post(new Runnable() {
            public void run() {
                ToastUtil.showToast(PelvadorSDK.mContext, string);
            }
        });
    }

    public static void showToast(final int resId) {
        uiHandler.post(new Runnable() {
            public void run() {
                ToastUtil.showToast(PelvadorSDK.mContext, resId);
            }
        });
    }
}
