/*
 * Fans recorded samples from the audio device module out to AudioDataListener instances. Adding,
 * removing and delivering are all posted to one private handler thread. The listener list is
 * therefore only touched on that thread, and these actions run in the order they were posted.
 */
package org.dalsano.webrtc.sdk.audio;

import android.os.Handler;
import android.os.HandlerThread;

import com.baijiayun.audio.JavaAudioDeviceModule;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class AudioDataPipe implements JavaAudioDeviceModule.SamplesReadyCallback {

    private final Handler handler;
    /**
     * Allows duplicates: a listener added twice is called twice per block, and each remove drops
     * one occurrence.
     */
    private final LinkedList<AudioDataListener> listeners;

    public AudioDataPipe() {
        final HandlerThread handlerThread = new HandlerThread("LocalAudioDataPipe");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        listeners = new LinkedList<>();
    }

    public void addListener(final AudioDataListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listeners.add(listener);
            }
        });

    }

    public void removeListener(AudioDataListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listeners.remove(listener);
            }
        });
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples audioSamples) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // With no listeners, skip the copy into a direct buffer.
                if (listeners.size() == 0) {
                    return;
                }
                byte[] sampleData = audioSamples.getData();
                ByteBuffer audioBuffer = ByteBuffer.allocateDirect(sampleData.length);
                audioBuffer.put(sampleData);
                for (AudioDataListener listener : listeners) {
                    // The same buffer goes to every listener. Frames assume two bytes per sample:
                    // 1920 bytes of stereo gives 1920 / (2 * 2) = 480 frames.
                    listener.onAudioData(
                            audioBuffer,
                            16,
                            audioSamples.getSampleRate(),
                            audioSamples.getChannelCount(),
                            sampleData.length / (2 * audioSamples.getChannelCount())
                    );
                }
            }
        });
    }
}
