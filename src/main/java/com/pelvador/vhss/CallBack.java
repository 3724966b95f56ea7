/*
 * Generic result callback: onSuccess with the parsed value, or onError with a code and message.
 */
package com.pelvador.vhss;

/**
 * 网络请求结果回调
 */
public interface CallBack<T> {
    void onSuccess(T result);

    void onError(int errorCode, String errorMsg);
}
