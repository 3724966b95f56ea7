/*
 * A static debug-logging front end: each of d, i and e wraps its tag and text in a LogMsg with the
 * matching priority and adds it to one shared LogQueue. init must run first, because it creates
 * that queue, starts it and records the root path. Logging also requires setIsDebuggable(true).
 * Until both hold, every call returns without doing anything.
 */
package com.pelvador.logmanager.locallog;

public class LogHtml {
    /**
     * Null until the first init call sets it, and never changed after that.
     */
    private static String mRootPath;
    private static boolean isDebuggable = false;

    public LogHtml() {
    }

    public static void d(String tag, String msg) {
        // The debuggable check comes before the null check, so with debugging off, calls made
        // before init are dropped silently too.
        if (isDebuggable) {
            if (mLogQueue == null) {
                return;
            }
            LogMsg message = new LogMsg();
            message.setTag(tag);
            message.setMsg(msg);
            message.setPriority(LogMsg.DEBUG);

            mLogQueue.add(message);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebuggable) {
            if (mLogQueue == null) {
                return;
            }
            LogMsg message = new LogMsg();
            message.setTag(tag);
            message.setMsg(msg);
            message.setPriority(LogMsg.ERROR);

            mLogQueue.add(message);
        }
    }

    public static String getRootPath() {
        return mRootPath;
    }

    public static void i(String tag, String msg) {
        if (isDebuggable) {
            if (mLogQueue == null) {
                return;
            }
            LogMsg message = new LogMsg();
            message.setTag(tag);
            message.setMsg(msg);
            message.setPriority(LogMsg.INFO);

            mLogQueue.add(message);
        }
    }

    private static LogQueue mLogQueue;

    /**
     * Only the first call has any effect; later calls leave the existing queue and root path in
     * place, even when given a different rootPath.
     */
    public static void init(String rootPath) {
        if (mLogQueue == null) {
            mLogQueue = new LogQueue();
            mLogQueue.start();
            mRootPath = rootPath;
        }
    }

    public static void setIsDebuggable(boolean isDebuggable) {
        LogHtml.isDebuggable = isDebuggable;
    }
}
