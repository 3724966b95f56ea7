/* Stand-in for the vendor's WebRTC audio routing manager (speaker / earpiece / headset device). */
package com.pelvador.vhallrtc.common;

import android.content.Context;

public class AppRTCAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice);
    }

    private AudioDevice defaultDevice = AudioDevice.SPEAKER_PHONE;
    private boolean running;

    private AppRTCAudioManager() {
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager();
    }

    /**
     * In this stub this only reports the default device once; no audio is routed or watched.
     */
    public void start(AudioManagerEvents events) {
        running = true;
        if (events != null) events.onAudioDeviceChanged(defaultDevice);
    }

    public void stop() {
        running = false;
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        defaultDevice = device;
    }
}
