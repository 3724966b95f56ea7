/*
 * Wraps one LoginBean in a data field, with a getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

public class AliLoginInfoBean {

    private LoginBean data;

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}
