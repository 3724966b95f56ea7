/*
 * Holds one sign string, with a plain getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

public class AliLoginToken {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
