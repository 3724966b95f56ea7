/*
 * Adapter from the app's RTC definitions and config objects onto one TRTCCloud instance. Most
 * methods forward directly, while some translate enums into TRTC constants or build encoder
 * parameters from a StreamConfig by picking the nearest resolution preset. The SDK version is read
 * once and gates the audio quality call and the largest wide preset. The expected order is
 * attachListener, then enterRoom, which joins as audience, with switchRole(true) promoting the
 * user to anchor. startLocalPreview remembers its view so that stopScreenShare can restart the
 * camera preview there after startScreenShare stopped it.
 */
package app.rtc.trtc;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import rtc.core.RtcDefinitions;
import rtc.core.RtcVideoView;
import app.rtc.core.config.media.RecordConfig;
import app.rtc.core.config.media.StreamConfig;
import app.rtc.core.config.media.EncoderConfig;

/*package*/ class TrtcCloudWrapper {
    private final TRTCCloud trtcCloud;
    /**
     * Starts true and is flipped on each switchCamera call, without asking the SDK.
     */
    private boolean frontCamera = true;
    /**
     * Read once when the wrapper is built; compareVersion checks it against 7.3 for audio quality
     * and 7.4 for the largest wide preset.
     */
    private final String sdkVersion = TRTCCloud.getSDKVersion();
    /**
     * Set by startLocalPreview and reused by stopScreenShare to restart the camera preview; it is
     * null until a preview has been started.
     */
    private TXCloudVideoView previewView;

    /*package*/ TrtcCloudWrapper(Context applicationContext) {
        // The SDK's shared singleton, so every wrapper uses the same TRTCCloud and destroy() tears
        // it down for all of them.
        this.trtcCloud = TRTCCloud.sharedInstance(applicationContext);
    }

    void setAudioQuality(RecordConfig profile) {
        // Only the profile's sample rate is used; applyAudioQuality holds the version gate and the
        // bucket mapping.
        applyAudioQuality(profile.sampleRate);
    }

    void enableVolumeEvaluation(int millis) {
        this.trtcCloud.enableAudioVolumeEvaluation(millis);
    }

    /*package*/ void setAudioRoute(int route) {
        this.trtcCloud.setAudioRoute(route);
    }

    /*package*/ void enableSmallStream(boolean enable, StreamConfig streamConfig) {
        // A null streamConfig makes buildEncParam return null, which is passed to the SDK as is.
        this.trtcCloud.enableEncSmallVideoStream(enable, buildEncParam(streamConfig));
    }

    void setLocalMirror(RtcDefinitions.VideoMirrorMode mirrorMode) {
        if (trtcCloud != null) {
            // No mirror and no rotation is the default, and any mode not matched below keeps it.
            TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
            params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
            params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorHorizontal) {
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorVertical) {
                // A horizontal flip plus a 180 degree turn gives a vertical flip, so the vertical
                // mode is built that way.
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE;
            } else if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorHorizontalVertical) {
                // Flipping both ways equals a 180 degree turn, so no mirror is needed here.
                params.rotation = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
                params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE;
            }
            // These render params change the local preview only; setVideoMirror applies the same
            // modes to the encoded stream.
            this.trtcCloud.setLocalRenderParams(params);
        }
    }

    void setLocalFillMode(RtcDefinitions.VideoRenderMode fillMode) {
        this.trtcCloud.setLocalViewFillMode(toFillMode(fillMode));
    }

    void attachListener(TRTCCloudListener trtcCloudListener) {
        // All remote audio and video are muted before the listener is installed, so nothing from
        // remote users plays until the per-user or mute-all methods unmute it.
        trtcCloud.muteAllRemoteAudio(true);
        trtcCloud.muteAllRemoteVideoStreams(true);
        this.trtcCloud.setListener(trtcCloudListener);
    }

    void enterRoom(TRTCCloudDef.TRTCParams params) {
        //进入房间
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        // Joining in the live scene and then switching to audience means nothing is published
        // until switchRole(true) makes the user an anchor.
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        // A default StreamConfig supplies preset, bitrate and fps here until setVideoEncParam
        // replaces them.
        trtcCloud.setVideoEncoderParam(buildEncParam(new StreamConfig()));
    }

    public void resumeScreenShare() {
        trtcCloud.resumeScreenCapture();
    }

    public void pauseScreenShare() {
        trtcCloud.pauseScreenCapture();
    }

    void setReserved(boolean enable) {
    }

    public boolean sendSeiMessage(byte[] msg, int delay) {
        return this.trtcCloud.sendSEIMsg(msg, delay);
    }

    public void setCaptureVolume(int volume) {
        this.trtcCloud.setAudioCaptureVolume(volume);
    }

    public void setPlayoutVolume(int volume) {
        this.trtcCloud.setAudioPlayoutVolume(volume);
    }

    void setNetworkQos(RtcDefinitions.NetworkQosParam qos) {
        final TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
        // The mode id and option are passed through unchanged, so both must already use TRTC's
        // numbering.
        param.preference = qos.mode.getId();
        param.controlMode = qos.option;
        this.trtcCloud.setNetworkQosParam(param);
    }

    void muteLocalAudio(boolean mute) {
        this.trtcCloud.muteLocalAudio(mute);
    }

    void muteLocalVideo(boolean mute) {
        this.trtcCloud.muteLocalVideo(mute);
    }

    void muteRemoteAudio(String userId, boolean mute) {
        this.trtcCloud.muteRemoteAudio(userId, mute);
    }

    void muteRemoteVideo(String userId, boolean mute) {
        this.trtcCloud.muteRemoteVideoStream(userId, mute);
    }

    void muteAllRemoteAudio(boolean mute) {
        this.trtcCloud.muteAllRemoteAudio(mute);
    }

    void muteAllRemoteVideo(boolean mute) {
        this.trtcCloud.muteAllRemoteVideoStreams(mute);
    }

    void setVideoEncParam(StreamConfig streamConfig) {
        TRTCCloudDef.TRTCVideoEncParam param = buildEncParam(streamConfig);
        this.trtcCloud.setVideoEncoderParam(param);
    }

    public void setVideoMirror(RtcDefinitions.VideoMirrorMode mirrorMode) {
        //gsensor模式
        trtcCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE);
        // Same mapping as setLocalMirror: horizontal mirrors, vertical mirrors and rotates 180,
        // both rotates 180 without mirroring, and any other mode stays unmirrored at 0.
        boolean mirrorEnable = false;
        int rotate = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        //设置镜像的模式
        if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorHorizontal) {
            mirrorEnable = true;
            rotate = TRTCCloudDef.TRTC_VIDEO_ROTATION_0;
        } else if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorVertical) {
            mirrorEnable = true;
            rotate = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
        } else if (mirrorMode == RtcDefinitions.VideoMirrorMode.BRTCVideoMirrorHorizontalVertical) {
            rotate = TRTCCloudDef.TRTC_VIDEO_ROTATION_180;
        }
        trtcCloud.setVideoEncoderMirror(mirrorEnable);
        trtcCloud.setVideoEncoderRotation(rotate);
    }

    public boolean setTorchEnabled(boolean onOff) {
        return trtcCloud.enableTorch(onOff);
    }

    public int getCaptureVolume() {
        return trtcCloud.getAudioCaptureVolume();
    }

    public int getPlayoutVolume() {
        return trtcCloud.getAudioPlayoutVolume();
    }

    public TXBeautyManager getBeautyManager() {
        return trtcCloud != null ? trtcCloud.getBeautyManager() : null;
    }

    public boolean isTorchSupported() {
        return trtcCloud.isCameraTorchSupported();
    }

    public void setZoom(int value) {
        trtcCloud.setZoom(value);
    }

    public boolean isZoomSupported() {
        return trtcCloud.isCameraZoomSupported();
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /*package*/ void startRemoteView(String userId, RtcVideoView view) {
        // The view's getView() must be a TXCloudVideoView, or the cast throws ClassCastException.
        this.trtcCloud.startRemoteView(userId, (TXCloudVideoView) view.getView());
    }

    /*package*/ void setPriorRemoteStreamType(int priorRemoteStreamType) {
        this.trtcCloud.setPriorRemoteVideoStreamType(priorRemoteStreamType);
    }

    /*package*/ void stopLocalPreview() {
        this.trtcCloud.stopLocalPreview();
    }

    /*package*/ void stopRemoteView(String userId) {
        this.trtcCloud.stopRemoteView(userId);
    }

    public void stopScreenShare() {
        this.trtcCloud.stopScreenCapture();
        // Restarts the front camera preview on the view saved by startLocalPreview, undoing the
        // stopLocalPreview done in startScreenShare.
        this.trtcCloud.startLocalPreview(true, previewView);
    }

    void takeSnapshot(String userId, int streamType, TRTCCloudListener.TRTCSnapshotListener listener) {
        // A null userId snapshots the local stream, which is how SnapshotTask asks for the local
        // view.
        this.trtcCloud.snapshotVideo(userId, streamType, listener);
    }

    void startLocalPreview(RtcVideoView view) {
        // The view is saved before starting so stopScreenShare can bring the preview back on it;
        // true selects the front camera.
        this.previewView = (TXCloudVideoView) view.getView();
        this.trtcCloud.startLocalPreview(true, this.previewView);
    }

    /*package*/ void setRemoteStreamType(String userId, RtcDefinitions.VideoStreamType videoStreamType) {
        // Only the big type maps to TRTC's big stream; every other value, null included, selects
        // the small stream.
        this.trtcCloud.setRemoteVideoStreamType(userId, videoStreamType == RtcDefinitions.VideoStreamType.BRTCVideoStreamTypeBig ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG : TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SMALL);
    }

    /*package*/ void setRemoteFillMode(String userId, RtcDefinitions.VideoRenderMode fillMode) {
        this.trtcCloud.setRemoteViewFillMode(userId, toFillMode(fillMode));
    }

    /*package*/ void setLogLevel(RtcDefinitions.LogLevel level) {
        // Static call, so the level applies to the whole SDK; the level's id must match TRTC's log
        // level numbering.
        TRTCCloud.setLogLevel(level.getId());
    }

    public void startScreenShare(StreamConfig streamConfig, EncoderConfig config) {

        // The screen stream uses the same preset and bitrate mapping as the camera encoder, and a
        // null streamConfig gives a null param.
        final TRTCCloudDef.TRTCVideoEncParam videoEncParam = buildEncParam(streamConfig);

        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();
        params.floatingView = config.floatingView;

        // The camera preview is stopped before capture starts; stopScreenShare starts it again.
        trtcCloud.stopLocalPreview();
        trtcCloud.startScreenCapture(videoEncParam, params);
    }

    /*package*/ void switchCamera() {
        frontCamera = !frontCamera;
        trtcCloud.switchCamera();
    }

    /*package*/ void switchRole(boolean anchor) {
        this.trtcCloud.switchRole(anchor ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience);
    }

    /*package*/ void exitRoom() {
        this.trtcCloud.exitRoom();
    }

    /*package*/ void destroy() {
        // Destroys the shared instance, so trtcCloud must not be used by this or any other wrapper
        // afterwards.
        TRTCCloud.destroySharedInstance();
    }

    /*package*/ void setSystemVolumeType(RtcDefinitions.SystemVolumeType type) {
        // Only these three types are handled; any other value leaves the system volume type
        // unchanged.
        switch (type) {
            case BRTCSystemVolumeTypeVOIP:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
                break;
            case BRTCSystemVolumeTypeMedia:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
                break;
            case BRTCSystemVolumeTypeAuto:
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeAuto);
        }
    }

    /*package*/ void setLocalAudioEnabled(boolean enable) {
        if (enable) {
            trtcCloud.startLocalAudio();
        } else {
            trtcCloud.stopLocalAudio();
        }
    }

    private int toResolutionMode(StreamConfig.OrientationMode orientationMode) {
        int result;
        // Landscape maps to TRTC landscape; portrait and any other value, null included, fall back
        // to portrait.
        if (orientationMode == StreamConfig.OrientationMode.ORIENTATION_MODE_PORTRAIT) {
            result = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        } else if (orientationMode == StreamConfig.OrientationMode.ORIENTATION_MODE_LANDSACPE) {
            result = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
        } else {
            result = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        }
        return result;
    }

    private static int compareVersion(String version, String target) {
        // Compares dot-separated versions part by part as numbers and returns the first nonzero
        // difference; "7.10.1" against "7.3" gives 10 - 3 = 7, so 7.10 counts as newer even though
        // "10" sorts before "3" as text.
        String[] a = version.split("\\.");
        String[] b = target.split("\\.");
        // The shorter version is padded with zeros, so "7.3" and "7.3.0" compare equal.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = versionPart(a, i) - versionPart(b, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int versionPart(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        // Keeps only a part's leading digits, so "3-beta" reads as 3 and a part that starts with a
        // non-digit reads as 0.
        String digits = parts[i].replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void applyAudioQuality(int sampleRate) {
        // audio quality can only be set on SDK 7.3 and later
        if (compareVersion(sdkVersion, "7.3") < 0) {
            return;
        }
        int audioQuality;
        // Buckets the value into 1, 2 or 3: for example 16 gives 1, 44 gives 2, and anything above
        // 48 gives 3.
        if (sampleRate <= 16) {
            audioQuality = 1;
        } else if (sampleRate <= 48) {
            audioQuality = 2;
        } else {
            audioQuality = 3;
        }
        trtcCloud.setAudioQuality(audioQuality);
    }

    private static int toFillMode(RtcDefinitions.VideoRenderMode fillMode) {
        // FIT is the default; only the Fill mode switches to FILL, and every other render mode
        // stays FIT.
        int mode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        switch (fillMode) {
            case BRTCVideoRenderModeFill:
                mode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                break;
        }
        return mode;
    }

    private TRTCCloudDef.TRTCVideoEncParam buildEncParam(StreamConfig streamConfig) {
        // Returns null when streamConfig is null, and callers hand that null straight to the SDK.
        TRTCCloudDef.TRTCVideoEncParam param = null;
        if (streamConfig != null) {
            param = new TRTCCloudDef.TRTCVideoEncParam();
            StreamConfig.VideoSize videoSize = streamConfig.size;
            int width = videoSize.width;
            int height = videoSize.height;
            int bitrate = streamConfig.bitrate;

            // Width and height only choose the preset, while the orientation mode sets portrait or
            // landscape.
            param.videoResolution = pickVideoResolution(width, height);
            param.videoBitrate = bitrate;
            param.videoFps = streamConfig.fps;
            param.videoResolutionMode = toResolutionMode(streamConfig.orientationMode);

        }
        return param;
    }

    // Maps a requested size to the nearest TRTC resolution preset by shape and short side.
    private int pickVideoResolution(int width, int height) {
        // Only the short side and the long-to-short ratio matter, so 360x640 and 640x360 pick the
        // same preset.
        int smallSide = Math.min(width, height);
        int largeSidel = Math.max(width, height);
        int videoSize;

        // Equal sides pick a square preset, a ratio below 1.4 picks a 4:3 preset, and anything
        // wider picks a 16:9 preset.
        double kbl = largeSidel * 1.0 / smallSide;
        // A 0x0 request counts as square and gets 120_120; a single zero side makes the ratio
        // infinite, which leads to 160_90.
        if (smallSide == largeSidel) {
            if (smallSide <= 120) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_120_120;
            } else if (smallSide <= 160) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_160;
            } else if (smallSide <= 270) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_270_270;
            } else {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_480;
            }
        } else if (kbl < 1.4) {
            // Example: 400x300 has ratio 1.33 and short side 300, so it lands on 400_300; a short
            // side above 480 is capped at 960_720.
            if (smallSide <= 120) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_120;
            } else if (smallSide <= 180) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_240_180;
            } else if (smallSide <= 210) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_280_210;
            } else if (smallSide <= 240) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_240;
            } else if (smallSide <= 300) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_400_300;
            } else if (smallSide <= 360) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_360;
            } else if (smallSide <= 480) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_480;
            } else {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_720;
            }
        } else {
            // Example: 1280x720 has ratio 1.78 and short side 720, above 540, so it reaches the
            // version check below.
            if (smallSide <= 90) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_160_90;
            } else if (smallSide <= 144) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_256_144;
            } else if (smallSide <= 180) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_320_180;
            } else if (smallSide <= 270) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270;
            } else if (smallSide <= 360) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
            } else if (smallSide <= 540) {
                videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
            } else {
                // Before SDK 7.4 the widest preset is 1280_720; from 7.4 on, any short side above
                // 540 maps to 1920_1080, so a 1280x720 request is sent as 1920_1080.
                if (compareVersion(sdkVersion, "7.4") < 0) {
                    videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
                } else {
                    videoSize = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1920_1080;
                }
            }
        }
        return videoSize;
    }
}
