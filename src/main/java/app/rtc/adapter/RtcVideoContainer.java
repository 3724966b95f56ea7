/*
 * Wraps a replaceable inner RtcVideoView. Stream-enabled flags, render mode and mute are kept in
 * fields and forwarded whenever an inner view exists. setInnerView replays all three onto a newly
 * attached view, so settings made before attachment still take effect.
 */
package app.rtc.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import rtc.core.RtcDefinitions.VideoRenderMode;
import rtc.core.RtcVideoView;

public class RtcVideoContainer extends RtcVideoView {
    private RtcVideoView innerView = null;
    private boolean pendingMute = false;

    RtcVideoContainer(Context context) {
        super(context);
    }

    @Override
    protected void initLayout() {
        // The frame fills its parent in both directions and centers its content.
        this.frameLayout = new FrameLayout(context);
        this.frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        ));
    }

    @Override
    public void setStreamEnabled(boolean videoEnable, boolean audioEnable) {
        videoEnabled = videoEnable;
        audioEnabled = audioEnable;
        if (innerView != null) {
            innerView.setStreamEnabled(videoEnabled, audioEnabled);
        }
    }

    @Override
    public void setRenderMode(VideoRenderMode mode) {
        renderMode = mode;
        if (innerView != null) {
            innerView.setRenderMode(mode);
        }
    }

    @Override
    public void setMute(boolean enable) {
        // Stored before the branch, so a view attached later through setInnerView receives it.
        pendingMute = enable;
        if (innerView != null) {
            innerView.setMute(enable);
        } else {
            pendingMute = enable;
        }
    }

    public RtcVideoView getInnerView() {
        return innerView;
    }

    public Context getContext() {
        return context;
    }

    public void setInnerView(RtcVideoView videoView) {
        this.innerView = videoView;
        // Passing null detaches the current view and leaves the stored settings as they are.
        if (videoView == null) {
            return;
        }
        videoView.setStreamEnabled(videoEnabled, audioEnabled);
        videoView.setRenderMode(renderMode);
        videoView.setMute(pendingMute);
    }

}
