/*
 * Holds a payload of any type O alongside a path string; both fields start null until their
 * setters are called.
 */
package com.ralvavik.kaoyantong.bean.base;

public class BaseBean<O> {
    private O data;
    private String path;


    public O getBaseData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    public void setBaseData(O data) {
        this.data = data;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
