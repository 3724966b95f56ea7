/*
 * Stands between the audio device module and application error handlers, registered once as both
 * the recording and the playback error callback. Each event it receives is passed to whichever
 * delegate is currently set for that side. The delegates can be swapped or cleared at any time
 * without registering the relay again, and while a delegate is null, events for that side are
 * dropped.
 */
package org.dalsano.webrtc.sdk.audio;

import com.baijiayun.audio.JavaAudioDeviceModule;

public class AudioErrorRelay implements JavaAudioDeviceModule.AudioRecordErrorCallback,
        JavaAudioDeviceModule.AudioTrackErrorCallback {
    private JavaAudioDeviceModule.AudioRecordErrorCallback recordCallback = null;
    private JavaAudioDeviceModule.AudioTrackErrorCallback trackCallback = null;

    /**
     * Replaces any earlier recording delegate; passing null stops forwarding of recording events.
     */
    public void setRecordCallback(JavaAudioDeviceModule.AudioRecordErrorCallback callback) {
        this.recordCallback = callback;
    }

    public void setTrackCallback(JavaAudioDeviceModule.AudioTrackErrorCallback trackCallback) {
        this.trackCallback = trackCallback;
    }

    @Override
    public void onWebRtcAudioRecordError(String s) {
        if (this.recordCallback != null) {
            recordCallback.onWebRtcAudioRecordError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordInitError(String s) {
        if (this.recordCallback != null) {
            recordCallback.onWebRtcAudioRecordInitError(s);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode audioRecordStartErrorCode, String s) {
        if (this.recordCallback != null) {
            recordCallback.onWebRtcAudioRecordStartError(audioRecordStartErrorCode, s);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String s) {
        if (this.trackCallback != null) {
            trackCallback.onWebRtcAudioTrackError(s);
        }
    }

    @Override
    public void onWebRtcAudioTrackInitError(String s) {
        if (this.trackCallback != null) {
            trackCallback.onWebRtcAudioTrackInitError(s);
        }
    }

    /**
     * Not an error but a playback event, forwarded to the playback delegate like the others.
     */
    @Override
    public void onWebRtcAudioTrackRun() {
        if (this.trackCallback != null) {
            trackCallback.onWebRtcAudioTrackRun();
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String s) {
        if (this.trackCallback != null) {
            trackCallback.onWebRtcAudioTrackStartError(audioTrackStartErrorCode, s);
        }
    }
}
