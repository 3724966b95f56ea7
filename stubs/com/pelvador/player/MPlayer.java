/*
 * Stand-in for the vendor's native player engine (decoder and renderer live in native libraries).
 * It does what the engine does at the edges the SDK sees: it resolves the dispatch URL over HTTP,
 * announces the definitions the stream has (event -261), keeps the current definition and the
 * play state, and reports state changes to the listener on the main thread. No media is decoded.
 */
package com.pelvador.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MPlayer {
    public static class Dispatcher {
        public String mCurrentDPI = "";
        public boolean support_live_subtitle;
    }

    public final Dispatcher mDispatcher = new Dispatcher();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int mode;
    private VHPlayerListener listener;
    private volatile Constants.State state = Constants.State.IDLE;
    private String originalUrl;
    private JSONArray definitions = new JSONArray();
    private JSONObject urls;
    private IVHVideoPlayer videoPlayer;
    private volatile int connectTimeoutMillis = 5000;

    public MPlayer(Context context, int mode) {
        this.mode = mode;
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    public void setLogParam(String param) {
    }

    public void startPlay(String url) {
        originalUrl = url;
        setState(Constants.State.START);
    }

    /**
     * @param dispatchUrl 调度地址
     * @param defaults    调度失败时使用的默认应答（data 为默认服务器）
     */
    public void startPlay(final String dispatchUrl, final String defaults) {
        setState(Constants.State.BUFFER);
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject data = null;
                try {
                    data = new JSONObject(get(dispatchUrl, connectTimeoutMillis)).optJSONObject("data");
                } catch (Exception e) {
                    try {
                        data = new JSONObject(defaults).optJSONObject("data");
                    } catch (Exception ignored) {
                    }
                }
                if (data == null) {
                    post(() -> {
                        state = Constants.State.STOP;
                        if (listener != null) listener.onError(-1, 0, "dispatch failed");
                    });
                    return;
                }
                final JSONObject result = data;
                post(() -> {
                    if (state == Constants.State.STOP || state == Constants.State.END) return;
                    definitions = result.optJSONArray("definitions") == null ? new JSONArray() : result.optJSONArray("definitions");
                    if (mDispatcher.mCurrentDPI.isEmpty()) mDispatcher.mCurrentDPI = result.optString("default", definitions.optString(0, ""));
                    urls = result.optJSONObject("urls");
                    originalUrl = urls == null ? result.optString("url") : urls.optString(mDispatcher.mCurrentDPI);
                    if (listener != null) listener.onEvent(-261, definitions.toString());
                    setState(Constants.State.START);
                });
            }
        }).start();
    }

    private static String get(String address, int connectTimeoutMillis) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
        conn.setConnectTimeout(connectTimeoutMillis);
        conn.setReadTimeout(5000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    private void setState(final Constants.State newState) {
        state = newState;
        post(() -> {
            if (listener != null) listener.onStateChanged(newState);
        });
    }

    public void pause() {
        if (state == Constants.State.START) setState(Constants.State.PAUSE);
    }

    public void resume() {
        if (state == Constants.State.PAUSE) setState(Constants.State.START);
    }

    public void stop() {
        if (state != Constants.State.STOP) setState(Constants.State.STOP);
    }

    public void release() {
        state = Constants.State.END;
        listener = null;
    }

    public boolean isPlaying() {
        return state == Constants.State.START || state == Constants.State.BUFFER;
    }

    public Constants.State getState() {
        return state;
    }

    public void setDrawMode(int mode) {
        if (videoPlayer != null) videoPlayer.setDrawMode(mode);
    }

    public void setmDecodeMode(int mode) {
    }

    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
    }

    public void setDisplay(SurfaceView surfaceView) {
    }

    public void setmStreamType(int type) {
    }

    public void setmReconnectTimes(int times) {
    }

    public void setmBufferSeconds(int seconds) {
    }

    public void setmConnectTimeout(int seconds) {
        connectTimeoutMillis = seconds * 1000;
    }

    /**
     * 切换清晰度：须为调度应答中的清晰度
     */
    public void setDefinition(String definition) {
        for (int i = 0; i < definitions.length(); i++) {
            if (definitions.optString(i).equals(definition)) {
                mDispatcher.mCurrentDPI = definition;
                if (urls != null) originalUrl = urls.optString(definition);
                if (isPlaying()) {
                    setState(Constants.State.BUFFER);
                    setState(Constants.State.START);
                }
                return;
            }
        }
        post(() -> {
            if (listener != null) listener.onError(-262, 0, "definition not supported: " + definition);
        });
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    /**
     * 实际缓冲时长（毫秒）：不解码媒体，没有缓冲
     */
    public int getRealityBufferTime() {
        return 0;
    }

    public void setRealtimeSubtitle(boolean open) {
    }

    /**
     * 再次通知可用清晰度
     */
    public void pushMsgInfo() {
        post(() -> {
            if (listener != null) listener.onEvent(-261, definitions.toString());
        });
    }
}
