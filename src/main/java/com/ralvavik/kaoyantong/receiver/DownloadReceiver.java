/*
 * Broadcast receiver that keeps a path given at construction and, on any broadcast, reports that
 * path with a fixed completion message to a listener set later.
 */
package com.ralvavik.kaoyantong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class DownloadReceiver extends BroadcastReceiver {
    private String mPath;
    private OnDownLoadListener onDownLoadListener;

    public DownloadReceiver(String mPath) {
        this.mPath = mPath;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both the path and the listener must be present, so an empty or null path, or a listener
        // never set, drops the broadcast silently; the intent itself is not read.
        if (!TextUtils.isEmpty(mPath) && onDownLoadListener != null) {
            onDownLoadListener.onDownLoadListener(mPath, "更新完成");
        }
    }

    public void setOnDownLoadListener(OnDownLoadListener onDownLoadListener) {
        this.onDownLoadListener = onDownLoadListener;
    }

    public interface OnDownLoadListener {
        void onDownLoadListener(String downPath,String content);
    }
}
