/*
 * Abstract entry point for a client whose work is done in native code. create() returns null when
 * the native library is not loaded, so callers must check for null; otherwise it wraps a new
 * native handle in VloudScreenClientImp. destroy() skips the native call in the same case, and
 * both methods are synchronized on the class so they do not interleave.
 */
package org.dalsano.webrtc.sdk.screen;

import android.content.Context;

import com.baijiayun.NativeLibrary;

import org.dalsano.webrtc.sdk.VideoRenderer;
import org.dalsano.webrtc.sdk.config.StreamConfig;

public abstract class VloudScreenClient {

    public static synchronized VloudScreenClient create(Context context) {
        if(!NativeLibrary.isLoaded()){
            return null;
        }
        long nativeClient = nativeCreate();
        return new VloudScreenClientImp(nativeClient);
    }

    public static synchronized void destroy(VloudScreenClient client) {
        if(!NativeLibrary.isLoaded()){
            return;
        }

        nativeDestroy(client);
    }

    public abstract void registerObserver(DefaultScreenVideoTrackObserver observer);
    public abstract void joinChannel(String roomId, String userId, String token, StreamConfig streamConfig, int attendeePerRoom);
    public abstract void addRenderer(VideoRenderer renderer);

    public abstract void removeRenderer(VideoRenderer renderer);

    public abstract void disconnect();

    private static native long nativeCreate();
    private static native void nativeDestroy(VloudScreenClient client);
}
