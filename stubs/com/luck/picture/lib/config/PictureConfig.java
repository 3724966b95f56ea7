/* Stands for com.luck.picture.lib.config.PictureConfig, 2.x API (not served): picker constants. */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
