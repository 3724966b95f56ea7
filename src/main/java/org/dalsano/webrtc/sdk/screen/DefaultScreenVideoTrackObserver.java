/*
 * Does nothing for every screen-track callback, giving a base that callers can pass to
 * registerObserver and extend by overriding only the events they handle.
 */
package org.dalsano.webrtc.sdk.screen;

public class DefaultScreenVideoTrackObserver implements VloudScreenClientImp.ScreenVideoTrackObserver {
    @Override
    public void onAudioEnabledChanged(boolean enabled) {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onRenderStarted() {

    }

    @Override
    public void onStateChanged(VloudScreenClientImp.IceConnectionState iceConnectionState) {

    }

    @Override
    public void onVideoEnabledChanged(boolean enabled) {
    }

    /**
     * Failures and warnings arrive as a code plus a message; this default drops both.
     */
    @Override
    public void onFailed(int errorCode, String message) {

    }

    @Override
    public void onWarning(int warningCode, String message) {

    }

    @Override
    public void onDisconnected() {

    }
}
