/*
 * Receives network log output as a tag and message pair.
 */
package com.pelvador.httpclient.core;

/**
 * 网络日志回调
 */
public interface IVHNetLogCallback {
    void log(String tag, String msg);
}
