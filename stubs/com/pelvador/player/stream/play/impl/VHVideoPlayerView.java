/*
 * Stand-in for the vendor's native video surface (a GL renderer fed by the native decoder).
 * Here it is a plain FrameLayout that keeps the draw mode and the watermark settings.
 */
package com.pelvador.player.stream.play.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.pelvador.player.stream.play.IVHVideoPlayer;

public class VHVideoPlayerView extends FrameLayout implements IVHVideoPlayer {
    private int drawMode;
    private Drawable waterMark;
    private float waterMarkAlpha = 1f;
    private int waterMarkGravity;

    public VHVideoPlayerView(Context context) {
        super(context);
    }

    @Override
    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public Drawable getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(Drawable drawable) {
        waterMark = drawable;
    }

    public void setWaterMarkAlpha(float alpha) {
        waterMarkAlpha = alpha;
    }

    public void setWaterMarkGravity(int gravity) {
        waterMarkGravity = gravity;
    }
}
