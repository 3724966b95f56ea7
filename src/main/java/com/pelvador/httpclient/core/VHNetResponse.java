/*
 * Pairs an HTTP status code with the body text; VHNetApi uses code -1 with an empty body for
 * failures that have no status.
 */
package com.pelvador.httpclient.core;

/**
 * 网络应答：HTTP 状态码与应答正文
 */
public class VHNetResponse {
    private int responseCode;
    private String result;

    public VHNetResponse(int responseCode, String result) {
        this.responseCode = responseCode;
        this.result = result;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResult() {
        return result;
    }
}
