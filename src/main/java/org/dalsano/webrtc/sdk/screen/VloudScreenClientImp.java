/*
 * Forwards client calls to native methods and tracks the Java renderers attached to the native
 * video output. Each renderer gets one native sink handle from nativeWrapSink, kept in the sinks
 * map; adding registers that handle with nativeAddSink, and removing calls nativeRemoveSink before
 * nativeFreeSink. release(), called from native code, drops the native observer reference and
 * detaches and frees every sink left in the map. nativeClient is the handle made in
 * VloudScreenClient.create, and nativeObserver is set by native code through setNativeObserver.
 */
package org.dalsano.webrtc.sdk.screen;

import com.baijiayun.CalledByNative;
import com.baijiayun.JniCommon;
import com.baijiayun.VideoSink;
import com.baijiayun.utils.LogUtil;

import java.util.IdentityHashMap;
import java.util.Iterator;

import org.dalsano.webrtc.sdk.VideoRenderer;
import org.dalsano.webrtc.sdk.config.StreamConfig;

public class VloudScreenClientImp extends VloudScreenClient {
    /**
     * Native observer handle given by setNativeObserver; 0 means none is held.
     */
    private long nativeObserver;
    private long nativeClient;
    private static final String LOG_TAG = "DefaultSCObserver";
    /**
     * Keyed by object identity rather than equals, so two renderers that compare equal still get
     * separate native sinks; values are the native sink handles.
     */
    private final IdentityHashMap<VideoSink, Long> sinks = new IdentityHashMap<>();

    @CalledByNative
    VloudScreenClientImp(long nativeClient) {
        this.nativeClient = nativeClient;
    }

    /**
     * Zeroing nativeObserver after the release means a repeated call skips the native release,
     * while the renderer cleanup runs every time and finds an empty map after the first.
     */
    @CalledByNative
    private void release() {
        if(nativeObserver != 0){
            JniCommon.nativeReleaseRef(nativeObserver);
            nativeObserver = 0;
        }
        removeAllRenderers();
    }

    /**
     * Detaches each sink from the native client before freeing it, then empties the map so a later
     * removeRenderer finds nothing to free a second time.
     */
    private void removeAllRenderers() {
        LogUtil.d(LOG_TAG, "clearRender(): [] " + this + "  " + nativeClient);
        Iterator<Long> iterator = sinks.values().iterator();
        while (iterator.hasNext()) {
            Long nativeSink = iterator.next();
            if (nativeSink == null) {
                continue;
            }
            this.nativeRemoveSink(nativeSink);
            nativeFreeSink(nativeSink);
        }
        sinks.clear();
    }

    @CalledByNative
    long getNativeClient() {
        return nativeClient;
    }
    @CalledByNative
    void setNativeObserver(long observer) {
        this.nativeObserver = observer;
    }

    @Override
    public void registerObserver(DefaultScreenVideoTrackObserver observer) {
        nativeRegisterObserver(observer);
    }

    /**
     * Passes all five arguments to native code in the order they arrive.
     */
    @Override
    public void joinChannel(String publisherName, String publisherToken, String channelName, StreamConfig streamConfig, int attendeesPerRoom) {
        nativeJoinChannel(publisherName, publisherToken, channelName, streamConfig, attendeesPerRoom);
    }

    /**
     * Throws IllegalArgumentException for null, after the log line has run; adding the same
     * renderer object again is ignored, so each renderer has at most one native sink.
     */
    @Override
    public void addRenderer(VideoRenderer videoRenderer) {
        LogUtil.d(LOG_TAG, "addRender(): [renderer] " + this + "  " + nativeClient + "  " + sinks.size());
        if (videoRenderer == null) {
            throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        }
        if (!sinks.containsKey(videoRenderer)) {
            // The sink is wrapped and recorded in the map before nativeAddSink, so removeRenderer
            // or release can later find and free it.
            long vs = nativeWrapSink(videoRenderer);
            sinks.put(videoRenderer, vs);
            nativeAddSink(vs);
        }
    }

    /**
     * A null or unknown renderer leaves the map unchanged and makes no native call; a known one is
     * taken out of the map first, then detached and freed.
     */
    @Override
    public void removeRenderer(VideoRenderer videoRenderer) {
        LogUtil.d(LOG_TAG, "removeRender(): [renderer] " + this + "  " + nativeClient + "  " + sinks.size());
        Long vs = sinks.remove(videoRenderer);
        if (vs != null) {
            this.nativeRemoveSink(vs);
            nativeFreeSink(vs);
        }
    }

    @Override
    public void disconnect() {
        nativeDisconnect();
    }

    private native void nativeRegisterObserver(DefaultScreenVideoTrackObserver observer);

    private native void nativeJoinChannel(String publisherName, String publisherToken, String channelName, StreamConfig streamConfig, int attendeesPerRoom);

    private native void nativeAddSink(long sink);

    private static native long nativeWrapSink(VideoSink sink);

    private static native void nativeFreeSink(long nativeSink);

    private native void nativeRemoveSink(long nativeSink);

    private native void nativeCloseScreen();

    private native void nativeLeaveRoom();

    private native void nativeDisconnect();

    /**
     * Callbacks marked as called from native code for connection, render and error events;
     * DefaultScreenVideoTrackObserver gives empty versions of all of them.
     */
    public interface ScreenVideoTrackObserver {

        @CalledByNative("ScreenVideoTrackObserver")
        void onAudioEnabledChanged(boolean enabled);
        @CalledByNative("ScreenVideoTrackObserver")
        void onClosed();
        @CalledByNative("ScreenVideoTrackObserver")
        void onConnecting();

        @CalledByNative("ScreenVideoTrackObserver")
        void onConnected();

        @CalledByNative("ScreenVideoTrackObserver")
        void onRenderStarted();

        @CalledByNative("ScreenVideoTrackObserver")
        void onStateChanged(IceConnectionState connectionState);

        @CalledByNative("ScreenVideoTrackObserver")
        void onVideoEnabledChanged(boolean enabled);

        @CalledByNative("ScreenVideoTrackObserver")
        void onFailed(int errorCode, String message);
        @CalledByNative("ScreenVideoTrackObserver")
        void onWarning(int warningCode, String message);
        @CalledByNative("ScreenVideoTrackObserver")
        void onDisconnected();
    }

    public static enum IceConnectionState {

        Inited,
        Connecting,
        Failed,
        Disconnected,
        Connected,
        Closed;

        /**
         * Indexes values() directly, so ordinal 4 gives Connected; the value passed must be 0 to
         * 5.
         */
        @CalledByNative("IceConnectionState")
        static IceConnectionState fromOrdinal(int option) {
            return values()[option];
        }
    }
}
