/*
 * Base error callback type and a helper that reports a code and message to it.
 */
package com.pelvador.business;

/**
 * SDK 回调基类
 */
public class PelvadorCallback {
    /**
     * The shared error callback shape that the SDK's result callbacks are passed as.
     */
    public interface Callback {
        void onError(int errorCode, String errorMsg);
    }

    /**
     * 回调可为空：为空时忽略
     */
    public static void ErrorCallback(Callback callback, int errorCode, String errorMsg) {
        if (callback != null) callback.onError(errorCode, errorMsg);
    }
}
