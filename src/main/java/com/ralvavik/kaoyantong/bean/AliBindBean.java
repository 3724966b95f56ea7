/*
 * Holds a token, a mobile and an is_new int; it has getters only, so nothing in this class sets
 * them.
 */
package com.ralvavik.kaoyantong.bean;

public class AliBindBean {
    private String token;
    private String mobile;
    private int is_new;

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public int getIs_new() {
        return is_new;
    }
}
