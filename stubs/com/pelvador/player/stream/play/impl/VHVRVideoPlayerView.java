/* Stand-in for the vendor's native VR (panorama) video surface. */
package com.pelvador.player.stream.play.impl;

import android.content.Context;

public class VHVRVideoPlayerView extends VHVideoPlayerView {
    private boolean headTracker;

    public VHVRVideoPlayerView(Context context) {
        super(context);
    }

    public void setIsHeadTracker(boolean headTracker) {
        this.headTracker = headTracker;
    }
}
