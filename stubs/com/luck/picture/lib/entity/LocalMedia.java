/* Stands for com.luck.picture.lib.entity.LocalMedia, 2.x API (not served): one picked picture's paths. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String cutPath;
    private String androidQToPath;
    private boolean compressed;

    /** A picture kept as picked (no crop, no compress): every path is the picked file. */
    public LocalMedia(String path) {
        this.path = path;
        this.cutPath = path;
        this.androidQToPath = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getAndroidQToPath() {
        return androidQToPath;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
