/*
 * Holds a single int want, which is 0 until setWant runs.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolEnrollBean {

    private int want;

    public int getWant() {
        return want;
    }

    public void setWant(int want) {
        this.want = want;
    }
}
