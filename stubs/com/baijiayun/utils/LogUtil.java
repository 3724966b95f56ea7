// Stand-in for the log helper of the SDK's WebRTC build: writes to the Android log.
package com.baijiayun.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
