/*
 * Carries optional publish settings between Java and native code. Every field is a boxed Boolean
 * or a String, so null can mean the setting was left unset rather than false or empty. The
 * no-argument constructor leaves all ten null and callers set the public fields directly. Native
 * code builds a fully specified instance through the ten-argument constructor and reads values
 * back through the annotated getters.
 */
package org.dalsano.webrtc.sdk.config;

import com.baijiayun.CalledByNative;

public class PublishOptions {
    /**
     * Public and mutable, so a value changed after the object is handed over is what any later
     * getter call returns.
     */
    public Boolean audioEnabled = null;
    public Boolean videoEnabled = null;
    public Boolean screenEnabled = null;
    public Boolean cameraEnabled = null;
    public Boolean mirror = null;
    public String deviceId = null;
    public String deviceName = null;

    public String deviceLabel = null;
    public Boolean recording = null;
    public Boolean muted = null;

    public PublishOptions() {

    }

    @CalledByNative
    public Boolean getAudioEnabled() {
        return audioEnabled;
    }

    @CalledByNative
    public String getDeviceName() {
        return deviceName;
    }

    @CalledByNative
    public Boolean getCameraEnabled() {
        return cameraEnabled;
    }

    @CalledByNative
    public Boolean getRecording() {
        return recording;
    }

    @CalledByNative
    public String getDeviceLabel() {
        return deviceLabel;
    }

    @CalledByNative
    public Boolean getScreenEnabled() {
        return screenEnabled;
    }

    @CalledByNative
    public String getDeviceId() {
        return deviceId;
    }

    @CalledByNative
    public Boolean getMirror() {
        return mirror;
    }

    @CalledByNative
    public Boolean getMuted() {
        return muted;
    }

    @CalledByNative
    public Boolean getVideoEnabled() {
        return videoEnabled;
    }


    /**
     * Arguments are assigned by position, so a caller must pass them in this exact order.
     */
    @CalledByNative
    public PublishOptions(
            Boolean audioEnabled,
            Boolean videoEnabled,
            Boolean screenEnabled,
            Boolean cameraEnabled,
            Boolean mirror,
            String deviceId,
            String deviceName,
            String deviceLabel,
            Boolean recording,
            Boolean muted
    ) {
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.screenEnabled = screenEnabled;
        this.cameraEnabled = cameraEnabled;
        this.mirror = mirror;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceLabel = deviceLabel;
        this.recording = recording;
        this.muted = muted;
    }
}
