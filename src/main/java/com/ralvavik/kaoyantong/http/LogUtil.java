package com.ralvavik.kaoyantong.http;

import android.util.Log;

/**
 * App log wrapper with one tag. MyApp calls init(false), which turns logging off; init(true)
 * turns it on (debug builds).
 */
public class LogUtil {

    private static final String TAG = "kaoyantong";
    private static boolean sDebug = true;

    public static void init(boolean debug) {
        sDebug = debug;
    }

    public static void d(String msg) {
        if (sDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String key, Object value) {
        if (sDebug) Log.d(TAG, key + ": " + value);
    }

    public static void i(String msg) {
        if (sDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String key, Object value) {
        if (sDebug) Log.i(TAG, key + ": " + value);
    }

    public static void w(String msg) {
        if (sDebug) Log.w(TAG, String.valueOf(msg));
    }

    public static void w(String key, Object value) {
        if (sDebug) Log.w(TAG, key + ": " + value);
    }
}
