/*
 * Stand-in for the vendor WebRTC build's SurfaceViewRenderer (a native GL video renderer).
 * A plain SurfaceView that keeps its scaling mode; frames are never drawn.
 */
package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public enum VHRenderViewScalingMode {
        kVHRenderViewScalingModeNone, kVHRenderViewScalingModeAspectFit, kVHRenderViewScalingModeAspectFill
    }

    private VHRenderViewScalingMode scalingMode = VHRenderViewScalingMode.kVHRenderViewScalingModeAspectFit;
    private boolean initialized;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setScalingMode(VHRenderViewScalingMode mode) {
        scalingMode = mode;
    }

    public VHRenderViewScalingMode getScalingMode() {
        return scalingMode;
    }

    public void release() {
        initialized = false;
    }
}
