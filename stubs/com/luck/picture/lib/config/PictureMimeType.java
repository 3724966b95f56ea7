/* Stands for com.luck.picture.lib.config.PictureMimeType, 2.x API (not served): the image choose mode. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
