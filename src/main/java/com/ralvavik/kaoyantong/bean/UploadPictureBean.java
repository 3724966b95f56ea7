/*
 * Holds one path string, null until setPath is called.
 */
package com.ralvavik.kaoyantong.bean;

public class UploadPictureBean {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
