/*
 * Receives the outcome of an asynchronous call: either the failure or the response.
 */
package com.baijiahulian.common.networkv2;

public interface BJNetCallback {
    void onFailure(HttpException exception);

    void onResponse(BJResponse response);
}
