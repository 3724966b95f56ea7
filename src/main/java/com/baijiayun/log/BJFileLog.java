/*
 * Logs to logcat under the caller class's simple name; a null message is logged as "null".
 */
package com.baijiayun.log;

import android.util.Log;

public class BJFileLog {
    public static void d(Class<?> cls, String msg) {
        Log.d(cls.getSimpleName(), String.valueOf(msg));
    }

    public static void e(Class<?> cls, String msg) {
        Log.e(cls.getSimpleName(), String.valueOf(msg));
    }
}
