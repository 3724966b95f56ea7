/*
 * Receives blocks of audio bytes along with bits per sample, sample rate, channel count and frame
 * count.
 */
package org.dalsano.webrtc.sdk.audio;

import com.baijiayun.CalledByNative;

import java.nio.ByteBuffer;

public interface AudioDataListener {
    @CalledByNative
    void onAudioData(ByteBuffer audioBuffer, int bitsPerSample, int sampleRate,
                     int numberOfChannels, int numberOfFrames);
}
