/*
 * Wraps android.util.Log with a process-wide level held in a static field. Verbose, debug and info
 * output appear only at FULL, while warn, error and wtf output appear at any level except NONE.
 * NORMAL is the starting level.
 */
package com.pelvador.logmanager;

import android.util.Log;

public final class L {
    private static final String TAG = L.class.getSimpleName();
    private static LogLevel mLogLevel = LogLevel.NORMAL;
    private static boolean debugMode = true;
    public enum LogLevel {
        NONE,NORMAL,FULL
    }
    public static void setLogLevel(LogLevel level){
        mLogLevel = level;
    }

    public static void v(String tag,String msg){
        if(mLogLevel==LogLevel.FULL) Log.v(tag,msg);
    }
    public static void d(String tag,String msg){
        if(mLogLevel==LogLevel.FULL)Log.d(tag,msg);
    }
    public  static void i(String tag,String msg){
        if(mLogLevel==LogLevel.FULL) Log.i(tag,msg);
    }
    public static void w(String tag,String msg){
        if(mLogLevel!=LogLevel.NONE) Log.w(tag,msg);
    }
    public static void e(String tag,String msg){
        if(mLogLevel!=LogLevel.NONE)Log.e(tag,msg);
    }
    public static void wtf(String tag,String msg){
        if(mLogLevel!=LogLevel.NONE) Log.wtf(tag,msg);
    }

    /**
     * Ignores the log level, depends only on debugMode and logs at error priority.
     */
    public static void innerLog(String tag,String msg){
        if (debugMode){
            Log.e(tag,msg);
        }
    }



}
