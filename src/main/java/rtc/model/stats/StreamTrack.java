/*
 * Mutable per-user state for one stream: the id and user signature, plus flags for camera,
 * microphone, speaker, mirroring and recording. The constructor starts with camera, mic and
 * speaker off and with recording and mirror on. The getters and setters read and write each value
 * with no checks or side effects.
 */
package rtc.model.stats;

import androidx.annotation.NonNull;

public class StreamTrack {

    /**
     * Kept as given and replaceable through setUserSig; nothing here validates it.
     */
    private String userSig;
    private String userId;
    private boolean cameraOn;
    private boolean micOn;
    private boolean speakerOn;
    private boolean mirror;
    private boolean recording;


    public StreamTrack(@NonNull String userId, @NonNull String userSig) {
        this.userId = userId;
        this.userSig = userSig;
        cameraOn = false;
        micOn = false;
        speakerOn = false;
        recording = true;
        mirror = true;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public boolean isMicOn() {
        return micOn;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
