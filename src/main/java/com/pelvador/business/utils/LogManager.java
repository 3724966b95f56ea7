/*
 * Thin logging wrapper: d logs at debug level through L, and innerLog logs at info level.
 */
package com.pelvador.business.utils;

import com.pelvador.logmanager.L;

/**
 * 业务层日志
 */
public class LogManager {
    public static void d(String tag, String msg) {
        L.d(tag, msg);
    }

    public static void innerLog(String tag, String msg) {
        L.i(tag, msg);
    }
}
