// Stand-in for the BJY native media kernel (com.baijiayun.player.BJYInternalMediaPlayer), a native
// renderer that cannot run here. It decodes nothing: it keeps the source, the state and a play
// position that advances with the clock at the set rate, and reports them through the listener
// on the main thread, so the player, seeking and the signal replay run.
package com.baijiayun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.TextureView;

public class BJYInternalMediaPlayer {
    private static final int TICK_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BJYMediaPlayerListener listener;
    private BJYMediaPlayerItem item;
    private boolean prepared;
    private boolean playing;
    private int positionMs;
    /**
     * Nothing in this stub ever sets the duration, so it stays 0. onUpdateDuration reports 0,
     * seekTo only clamps below at 0, and the tick never reaches onComplete. A real media kernel
     * would report the media's length.
     */
    private int durationMs;
    private long lastTick;
    private float rate = 1f;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            advance();
            if (listener != null) listener.onUpdatePlayPosition(positionMs);
            if (durationMs > 0 && positionMs >= durationMs) {
                playing = false;
                if (listener != null) listener.onComplete();
                return;
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static BJYInternalMediaPlayer getInstance() {
        return new BJYInternalMediaPlayer();
    }

    public static boolean isSupportBJYPlayer() {
        return true;
    }

    public void setAppFilesPath(String dir) {
    }

    public void setPlayListener(BJYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void init(int maxWidth, int maxHeight) {
    }

    public void setDisplay(SurfaceView surfaceView) {
    }

    public void setTextureDisplay(TextureView textureView) {
    }

    public void setDisplayCallback(IDisplayCallback callback) {
    }


    public void setDataSource(BJYMediaPlayerItem item) {
        this.item = item;
        prepared = false;
        playing = false;
        positionMs = 0;
    }

    public void prepareAsync(int startPos) {
        positionMs = Math.max(0, startPos);
        handler.post(() -> {
            if (item == null) return;
            prepared = true;
            if (listener != null) {
                listener.onPrepared();
                listener.onUpdateDuration(durationMs);
            }
        });
    }

    public boolean play() {
        if (!prepared) return false;
        if (!playing) {
            playing = true;
            lastTick = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
        return true;
    }

    public boolean pause() {
        if (!prepared) return false;
        advance();
        playing = false;
        handler.removeCallbacks(tick);
        return true;
    }

    public boolean stop() {
        if (!prepared) return false;
        advance();
        playing = false;
        handler.removeCallbacks(tick);
        return true;
    }

    public void release() {
        playing = false;
        prepared = false;
        handler.removeCallbacks(tick);
        listener = null;
    }

    public void seekTo(int msec) {
        positionMs = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
        lastTick = SystemClock.uptimeMillis();
        handler.post(() -> {
            if (listener != null) listener.onUpdatePlayPosition(positionMs);
        });
    }

    public int getPlayPostion() {
        advance();
        return positionMs;
    }

    public int getDuration() {
        return durationMs;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public void SetPlaybackRate(float rate) {
        advance();
        this.rate = rate;
    }

    public void setVolume(int volume) {
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        if (playing) {
            positionMs += (int) ((now - lastTick) * rate);
            if (durationMs > 0) positionMs = Math.min(positionMs, durationMs);
        }
        lastTick = now;
    }
}
