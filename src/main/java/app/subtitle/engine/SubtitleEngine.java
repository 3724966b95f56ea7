/*
 * Loads a subtitle file on a background HandlerThread and turns the player's playing-time
 * callbacks into cue updates delivered on the main thread. setDataSource picks a decoder and
 * queues a decode message; the worker reads the file from a URL or a local path and marks the
 * engine loaded. Each time update is queued on the same worker, which, once loaded and not paused,
 * posts either the cues for that time or a null clear to the listener through the main-thread
 * handler. Both message kinds share one worker queue, so a time update queued after a decode
 * request runs only after that decode finishes.
 */
package app.subtitle.engine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.subtitle.Subtitle;
import com.baijiayun.videoplayer.subtitle.SubtitleDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public class SubtitleEngine {
    public HandlerThread thread;
    public Handler handler;
    public Handler mainHandler;
    public IBJYVideoPlayer player;
    public String format = "vtt";
    public String subtitlePath;
    public SubtitleDecoder decoder;
    /**
     * Set false when a new path is accepted and true only after a decode succeeds; time updates
     * are ignored until then, which keeps subtitle from being read before it is decoded.
     */
    public AtomicBoolean loaded = new AtomicBoolean(false);
    public AtomicBoolean paused = new AtomicBoolean(false);
    public Subtitle subtitle = null;
    public OnCubChangeListener listener;

    private void notifyCuesCleared() {
        listener.onCubChange(null);
    }

    public void setDataSource(String path) {
        // Empty paths and the path already in use are ignored, as is any path whose text after the
        // last dot differs from format: "x/a.vtt" gives suffix "vtt" and is accepted, while ".vtt"
        // has its dot at index 0, gets suffix "" and is rejected.
        if (!TextUtils.isEmpty(path) && !path.equals(subtitlePath)) {
            int index = path.lastIndexOf(".");
            String suffix = index > 0 ? path.substring(index + 1) : "";
            if (format.equals(suffix)) {
                loaded.set(false);
                subtitlePath = path;
                decoder = SubtitleDecoderFactory.create(format);
                requestDecode();
            }
        }
    }

    public final void initWorker() {
        thread = new HandlerThread("SubtitleEngine");
        thread.start();
        handler = new Handler(thread.getLooper(), this::handleMessage);
    }

    public SubtitleEngine(IBJYVideoPlayer player) {
        this.player = player;
        registerListeners();
        initWorker();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public void release() {
        player = null;
        listener = null;
        // Clearing both queues before quitting drops pending decodes, time updates and cue posts.
        handler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        thread.quit();
    }

    public final void requestDecode() {
        // Dropping a pending decode before queuing another collapses rapid calls into one decode
        // of the latest subtitlePath.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    // what 0: decode the subtitle file; what 1: playback time update
    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (decoder != null) {
                    try {
                        if (subtitlePath.startsWith("http://") || subtitlePath.startsWith("https://")) {
                            try (InputStream in = new URL(subtitlePath).openStream()) {
                                subtitle = decoder.decode(in);
                            }
                        } else {
                            try (InputStream in = new FileInputStream(new File(subtitlePath))) {
                                subtitle = decoder.decode(in);
                            }
                        }
                        // Reached only when decode returns without an IOException; a failed read
                        // leaves loaded false, so time updates stay ignored until another path is
                        // set.
                        loaded.set(true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                boolean isPrepared = loaded.get();
                if (isPrepared && !paused.get()) {
                    int msec = msg.arg1;
                    // arg1 is scaled by 1,000,000, so 3 becomes 3,000,000, the value compared
                    // against getLastCueEndTime and passed to getCues.
                    long timeUs = msec * 1000L * 1000;
                    if (listener != null) {
                        // Past the last cue's end the listener gets null instead of a cue lookup.
                        if (timeUs > subtitle.getLastCueEndTime()) {
                            mainHandler.post(this::notifyCuesCleared);
                        } else {
                            mainHandler.post(() -> dispatchCues(timeUs));
                        }
                    }

                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which a plain Handler
        // leaves empty.
        return false;
    }

    private void dispatchCues(long us) {
        listener.onCubChange(subtitle.getCues(us));
    }

    public final void registerListeners() {
        player.addOnPlayerStatusChangeListener(status -> {
        });
        player.addOnSeekCompleteListener(this::onSeekComplete);
        player.addOnPlayingTimeChangeListener(this::postPlaybackTime);
    }

    private void onSeekComplete() {

    }

    private void postPlaybackTime(int msec, int total) {
        // Only the newest time update waits in the queue; an older unprocessed one is dropped.
        handler.removeMessages(1);
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = msec;
        handler.sendMessage(msg);
    }

    public void setOnCubChangeListener(OnCubChangeListener listener) {
        this.listener = listener;
    }

    public void setPaused(boolean paused) {
        this.paused.set(paused);
    }
}
