/*
 * Holds one token string, null until setToken is called.
 */
package com.ralvavik.kaoyantong.bean;

public class BaiJiaYunToken {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
