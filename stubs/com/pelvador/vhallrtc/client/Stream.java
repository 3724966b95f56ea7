/*
 * Stand-in for the vendor's native WebRTC media stream (camera / microphone / screen capture).
 * It keeps the stream's options, user attributes and render views; nothing is captured.
 */
package com.pelvador.vhallrtc.client;

import android.content.Context;
import android.media.projection.MediaProjection;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.PeerConnectionFactory;

import java.util.ArrayList;
import java.util.List;

public class Stream {
    public enum PelvadorStreamType {
        PelvadorStreamTypeAudioOnly(0), PelvadorStreamTypeVideoOnly(1), PelvadorStreamTypeAudioAndVideo(2), PelvadorStreamTypeScreen(3);

        private final int value;

        PelvadorStreamType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum PelvadorFrameResolutionValue {
        PelvadorFrameResolution192x144(0), PelvadorFrameResolution240x160(1), PelvadorFrameResolution320x240(2),
        PelvadorFrameResolution480x360(3), PelvadorFrameResolution570x432(4), PelvadorFrameResolution640x480(5);

        private final int value;

        PelvadorFrameResolutionValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public String streamId;
    public String userId = "";
    public boolean isPublish;
    public JSONObject streamOption;
    private String userAttributes = "";
    private final List<VHRenderView> renderViews = new ArrayList<>();
    private boolean frontCamera = true;
    private boolean beautify;
    private int beautifyLevel;

    public Stream(Context context, EglBase eglBase, PeerConnectionFactory factory, JSONObject options, String streamId) {
        this.streamOption = options == null ? new JSONObject() : options;
        this.streamId = streamId;
    }

    /**
     * type and projection are ignored in this stub, so nothing is captured; hasVideo reads
     * streamType from the options.
     */
    public Stream(int type, MediaProjection projection, Context context, EglBase eglBase, PeerConnectionFactory factory, JSONObject options, String streamId) {
        this(context, eglBase, factory, options, streamId);
    }

    public boolean hasVideo() {
        int type = streamOption.optInt("streamType", PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
        return type != PelvadorStreamType.PelvadorStreamTypeAudioOnly.getValue();
    }

    public void addRenderView(VHRenderView view) {
        if (view != null && !renderViews.contains(view)) {
            renderViews.add(view);
            view.setStream(this);
        }
    }

    public void removeAllRenderView() {
        for (VHRenderView view : renderViews) view.setStream(null);
        renderViews.clear();
    }

    public String getUserAttributes() {
        return userAttributes;
    }

    public void setUserAttributes(String attributes) {
        userAttributes = attributes == null ? "" : attributes;
    }

    /**
     * The camera and beautify calls only store flags in this stub; no camera or filter is touched.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * type is ignored, and finish gets 0 at once on the calling thread; nothing is switched.
     */
    public void switchDualStream(int type, FinishCallback finish) {
        if (finish != null) finish.onFinish(0, null);
    }

    public void setEnableBeautify(boolean enable) {
        beautify = enable;
    }

    public void setBeautifyLevel(int level) {
        beautifyLevel = level;
    }

    public void stopStats() {
    }

    public void dispose() {
        removeAllRenderView();
    }
}
