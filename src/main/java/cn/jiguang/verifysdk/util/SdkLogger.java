/*
 * Writes SDK log lines to logcat, all under the tag "JVerification", with the caller's tag folded
 * into the message as "[tag] "; for example debug("Net", "ok") logs "[Net] ok" at debug priority.
 */
package cn.jiguang.verifysdk.util;

import android.util.Log;

/**
 * The SDK's log: every line goes to logcat under "JVerification" with the class tag in front.
 */
public class SdkLogger {
    private static final String TAG = "JVerification";

    public static void verbose(String tag, String msg) {
        Log.v(TAG, "[" + tag + "] " + msg);
    }

    public static void verbose(String tag, String msg, Throwable t) {
        Log.v(TAG, "[" + tag + "] " + msg, t);
    }

    /**
     * trace has no priority of its own and logs at verbose.
     */
    public static void trace(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void trace(String tag, String msg, Throwable t) {
        verbose(tag, msg, t);
    }

    public static void debug(String tag, String msg) {
        Log.d(TAG, "[" + tag + "] " + msg);
    }

    public static void info(String tag, String msg) {
        Log.i(TAG, "[" + tag + "] " + msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(TAG, "[" + tag + "] " + msg);
    }

    public static void error(String tag, String msg) {
        Log.e(TAG, "[" + tag + "] " + msg);
    }

    /**
     * Logs through Log.wtf, Android's priority for conditions that should never happen.
     */
    public static void severe(String tag, String msg) {
        Log.wtf(TAG, "[" + tag + "] " + msg);
    }
}
