/*
 * Wraps a single String value, which is null until setValue is called.
 */
package com.ralvavik.kaoyantong.bean;

public class FenXiaoInfoBean {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
