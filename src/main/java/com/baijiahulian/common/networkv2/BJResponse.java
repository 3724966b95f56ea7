/*
 * Wraps an OkHttp response and passes its status, message and body through.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Response;

public class BJResponse {
    private final Response response;

    public BJResponse(Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public String getResponseString() throws IOException {
        // OkHttp's body string can be read only once per response; a response without a body gives
        // null.
        return response.body() == null ? null : response.body().string();
    }

    public Response getResponse() {
        return response;
    }
}
