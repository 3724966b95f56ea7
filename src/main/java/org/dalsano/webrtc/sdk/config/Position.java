/*
 * Mutable pair of integer offsets, horizontal and vertical, that native code reads through the two
 * annotated getters; the setters change it in place after construction.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

public class Position {
    // x 水平方向偏移量
    private int offsetX;
    // y 竖直方向偏移量
    private int offsetY;

    public Position(int offsetX, int offsetY){
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @CalledByNative
    public int getOffsetX() {
        return offsetX;
    }

    @CalledByNative
    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(int offsetX){
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY){
        this.offsetY = offsetY;
    }
}
