/*
 * Receives request outcomes: response on success, or onFailure with a response object and the
 * cause.
 */
package com.pelvador.httpclient.core;

/**
 * 网络请求回调
 */
public interface IVHNetCallback {
    void onFailure(VHNetResponse response, Exception e);

    void response(VHNetResponse response);
}
