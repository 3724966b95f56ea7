/*
 * Declares the operations of an RTC session: joining and leaving a room, local and remote audio
 * and video control, views, publishing and push streams, SEI messages, recording, volumes and
 * event delivery. In RtcAdapter, joinRoom creates the engine, and void calls made before then are
 * held until it exists; boolean and int queries answer at once from cached or false values.
 */
package app.rtc.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import rtc.core.RtcDefinitions;
import rtc.core.RtcEventListener;
import rtc.core.RtcVideoView;
import app.rtc.core.model.config.EncoderConfig;
import app.rtc.core.model.config.RecordConfig;
import app.rtc.core.model.config.RtcConfig;
import app.rtc.core.model.config.StreamConfig;

public interface RtcEngine {
    void setVideoEncoderProfile(final int kBRTCVideoProfile);

    void muteRemoteStream(final int uid, boolean muted);

    void stopRemoteVideo(final int uid);

    /**
     * In RtcAdapter this completes asynchronously, and failures arrive as error codes through the
     * handler given to setEventHandler.
     */
    void joinRoom(final RtcConfig cfg);

    void setVideoConfig(final RtcDefinitions.VideoMirrorMode videoConfig);

    void setCaptureVolume(final int volume);

    void muteLocalAudio(final boolean muted);

    void setScreenConfig(final RtcDefinitions.VideoMirrorMode videoConfg);

    void setRemoteView(final int uid, final RtcVideoView view, final RtcDefinitions.VideoStreamType streamType);

    void muteLocalVideo(final boolean muted);

    void setLocalView(final RtcVideoView view);

    void setSpeakerphoneOn(final boolean disableSpeaker);

    void muteAllRemoteAudio(final boolean muted);

    void startPreview();

    void setRemoteUserListener(final int uid, final RtcEventListener.VideoSnapshotCallback callback);

    RtcVideoView createVideoView(Context context);

    void setAudioFrameObserver(final RtcDefinitions.SystemVolumeType mode);

    void setVideoFrameObserver(final RtcDefinitions.AudioMode mode);

    void startScreenShare();

    void muteRemoteAudio(final int userId, final boolean muted);

    void destroy();

    void setPlaybackVolume(final int volume);

    /**
     * Returns false when the torch cannot be changed, and in RtcAdapter also whenever no engine
     * exists.
     */
    boolean enableTorch(final boolean hasTorch);

    void setMediaStatsListener(final RtcDefinitions.VideoRenderMode interval);

    void setSeiListener(final RtcDefinitions.NetworkQosParam listener);

    void setRemoteRenderConfig(final int uid, final RtcDefinitions.VideoStreamType streamType);

    /**
     * Returns whether the message was handed to an engine; RtcAdapter returns false while no
     * engine exists.
     */
    boolean sendSeiMessage(byte[] message, int repeatCount);

    boolean isCameraTorchSupported();

    boolean isCameraZoomSupported();
    void setRecordConfig(final RecordConfig recordConfig);

    void setStreamSettings(final StreamConfig streamConfig, final EncoderConfig encoderConfig);

    /**
     * Answers at once; RtcAdapter falls back to the last value set when no engine exists.
     */
    int getCaptureVolume();

    void leaveRoom();

    void setLogPath(@NonNull String logPath);

    void startPushStream(final String url, final int type, final RtcDefinitions.LogLevel level);

    void setRemoteVideoView(int uid, RtcVideoView videoView);
    void setRemoteRenderMode(int uid, RtcDefinitions.VideoRenderMode fillMode);

    void setAudioCaptureEnabled(boolean enabled);

    /**
     * The handler receives both forwarded engine events and the adapter's own join errors.
     */
    void setEventHandler(RtcEventListener handler);
    void setCustomVideoSource(final RtcDefinitions.LogLevel videoConfig);

    void setZoom(final int factor);

    void switchCamera();

    int getPlaybackVolume();

    void setLiveConfig(final StreamConfig param);

    void setExtraInfo(final String info);

    void startCloudRecord();

    void publishStream(final boolean sessionId, final StreamConfig param);

    void unsubscribeStream(final int userId);

    void stopPublish();

}
