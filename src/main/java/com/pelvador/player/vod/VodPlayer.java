/*
 * Plays on-demand video on top of the superclass player, turns its callbacks into VHPlayerListener
 * states and events, and sizes an attached SurfaceView or VodPlayerView to the video. startPlay
 * and prepare build a media source from the URL. seekto can cap forward seeks at maxSeek.
 * PlayerEventListener receives player state and errors, updates state, notifies the inner listener
 * or posts to the main-thread handler, and feeds LogReport. LogReport sends statistics as GET
 * requests that carry a Base64 JSON token, and WorkHandler sends a data pack about every 30 s on
 * its own HandlerThread. release removes the listeners, the report and the worker thread.
 */
package com.pelvador.player.vod;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelvador.player.AsyncHttpsURLConnection;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

import g.g.a.a.a0;
import g.g.a.a.a1.j_2;
import g.g.a.a.b1.v;
import g.g.a.a.b1.x;
import g.g.a.a.d1.p_2;
import g.g.a.a.k0;
import g.g.a.a.k_2;
import g.g.a.a.m0;
import g.g.a.a.n0;
import g.g.a.a.s0.q_2;
import g.g.a.a.s0.u;
import g.g.a.a.t;
import g.g.a.a.y0.c0;
import g.g.a.a.y0.g0;
import g.g.a.a.y0.o_2;
import g.g.a.a.y0.t0;
import g.g.a.a.y0.y0.m_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点播基础器实现
 */
public class VodPlayer extends m0 implements VHPlayer {
    private final static String TAG = "VodPlayer";

    /** 超过30s未发送, 发送数据统计包 **/
    private final static int K_SEND_DATA_PACK_30S = 0x01;
    /** 发送一次数据统计包, 不再定时发送 **/
    private final static int K_SEND_DATA_PACK_30S_FIRST_AND_REMOVE_ALL_MESSAGE = 0x02;

    private PlayerEventListener eventListener;
    private VideoListener videoListener;
    private Context mContext;
    private Uri currentUri;
    /**
     * Set only through setListener, which ignores null; release clears it.
     */
    private VHPlayerListener mListener;
    /**
     * When set, playback errors go only here as event 3, and mListener gets no onError (see
     * onPlayerError).
     */
    private VHPlayerInnerListener innerListener;
    private  VodPlayerView playerView;

    // activity screen vertical
    private int surWP = 0;
    // activity screen horizontal
    private int surHP = 0;
    /**
     * In landscape, changeVideoSize stores the parent's height in surWL and its width in surHL.
     */
    private int surWL = 0;
    private int surHL = 0;
    private SurfaceView surfaceView;

    //surface mode the video should draw
    private int mode = 0;

    /**
     * changeVideoSize records 1 for portrait and 2 for landscape.
     */
    private int windownOrientation;

    /**
     * Rebuilt by each prepare(String) and startPlay call.
     */
    private g0 mediaSource;

    // the video width and height should be caculate
    private int videoWidth;
    private int videoHeight;
    /**
     * Built once in the constructor and passed to every data source factory in buildMediaSource.
     */
    private String userAgent;

    /**
     * Only newInstance reads these static values, so setBufferDurationsMs affects only players
     * created after it.
     */
    private static  int minBufferMs = 15000;
    private static  int maxBufferMs = 30000;
    private static  int bufferForPlaybackMs = 2500;
    private static  int bufferForPlaybackAfterRebufferMs = 5000;
    private int startWindow = -1;
    // -9223372036854775807L 表示未设置起始位置
    private long startPosition = -9223372036854775807L;
    /**
     * Keeps BUFFER and inner event 4 to one report per buffering episode; cleared when the player
     * becomes ready.
     */
    private boolean buffering = false;

    /**
     * IDLE once the wiring constructor has run, and NONE again after release.
     */
    private Constants.State state = Constants.State.NONE;

    /**
     * Main-looper handler, so listener callbacks posted through it run on the UI thread.
     */
    private Handler mDispatch;

    /**
     * Shared by every instance created through newInstance, and read by LogReport for its "tf"
     * delta.
     */
    private static g.g.a.a.b1.g_2 singletonBandwidthMeter;
    /**
     * Furthest position reached. When freeSeekAble is false, seekto refuses targets beyond it. It
     * is reset to 0 for a new URL and set to the duration when playback ends.
     */
    private long maxSeek = 0;
    private boolean freeSeekAble = true;
    /**
     * When true, startPlay keeps currentUri and maxSeek as they are.
     */
    private boolean hasDispatch = false;
    /**
     * Null until setLogParam runs, and every reporting call checks for that.
     */
    private LogReport logReport;
    private WorkHandler mWorkHandler;
    private HandlerThread mWorkThread;



    /**
     * 初始化Vod
     */
    public void initVod() {
        // Only the constructor used by newInstance calls this, so players built with the other
        // constructors have no worker thread or handler.
        mWorkThread = new HandlerThread(VodPlayer.class.getSimpleName());
        mWorkThread.start();
        mWorkHandler = new WorkHandler(mWorkThread.getLooper());
        // The first data pack goes out after 30 s. Each K_SEND_DATA_PACK_30S message that sends
        // successfully queues the next one.
        mWorkHandler.sendEmptyMessageDelayed(K_SEND_DATA_PACK_30S, 30 * 1000);
    }

    /**
     * Passes straight to the superclass. It sets up no listeners, dispatch handler, user agent or
     * worker thread.
     */
    protected VodPlayer(Context context, k0 renderersFactory, j_2 trackSelector, t
            loadControl, q_2<u> drmSessionManager, g.g.a.a.b1.g_2 bandwidthMeter, g.g.a.a.o0.a_2.a_3 analyticsCollector, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollector, looper);
    }

    /**
     * Same as the constructor above, with a clock added. None of this class's wiring is set up.
     */
    protected VodPlayer(Context context, k0 renderersFactory, j_2 trackSelector, t
            loadControl, q_2<u> drmSessionManager, g.g.a.a.b1.g_2 bandwidthMeter, g.g.a.a.o0.a_2.a_3 analyticsCollector, g.g.a.a.c1.g_2 clock, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollector, clock, looper);
    }

    /**
     * The only constructor that wires the event and video listeners, the main dispatch handler,
     * the user agent and the worker thread.
     */
    protected VodPlayer(Context mContext, k0 renderersFactory, j_2
            trackSelector, t loadControl, g.g.a.a.b1.g_2 bandwidthMeter, q_2<u> drmSessionManager, Looper looper) {
        super(mContext, renderersFactory, trackSelector, loadControl, bandwidthMeter, drmSessionManager, looper);
        this.mContext = mContext;
        addListener(eventListener = new PlayerEventListener());
        addVideoListener(videoListener = new VideoListener());
        this.state = Constants.State.IDLE;
        mDispatch = new Handler(Looper.getMainLooper());
        userAgent = g.g.a.a.c1.m0.b0(mContext, "VHallPlayer3");
        initVod();
    }

    /**
     * Builds the load control from the current static buffer durations and uses the shared
     * bandwidth meter and a null DRM manager.
     */
    public static VodPlayer newInstance(Context context) {
        g.g.a.a.h_2 loadControl = new g.g.a.a.h_2.a_2()
                .d(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs).a();
        return new VodPlayer(context, new g.g.a.a.j_2(context), new g.g.a.a.a1.c_2(), loadControl,
                getDefaultBandwidthMeter(context), null, g.g.a.a.c1.m0.Q());
    }

    /**
     * Synchronized so that concurrent first calls create a single shared meter.
     */
    private static synchronized g.g.a.a.b1.g_2 getDefaultBandwidthMeter(Context context) {
        if (singletonBandwidthMeter == null) {
            singletonBandwidthMeter = new g.g.a.a.b1.t.b(context).a();
        }
        return singletonBandwidthMeter;
    }

    /**
     * Checks mListener when called, not when the Runnable runs. With no listener set, the error is
     * dropped.
     */
    private void sendError(final int what, final int extra, final String msg) {
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override public void run() {
                    mListener.onError(what, extra, msg);
                }
            });
        }
    }

    private void sendEvent(final int event, final String desc) {
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override public void run() {
                    mListener.onEvent(event, desc);
                }
            });
        }
    }

    /**
     * Unlike sendError, this checks the listener inside the Runnable, so a listener cleared by
     * release before it runs gets nothing.
     */
    private void onStateChanged(final Constants.State state) {
        mDispatch.post(new Runnable() {
            @Override public void run() {
                if (mListener != null) {
                    mListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * The helper's type code picks the source: 2 builds the HLS source and 3 the general one. Any
     * other code throws IllegalStateException, which propagates out of prepare and startPlay.
     */
    private g0 buildMediaSource(Uri uri, String overrideExtension) {
        int type = g.g.a.a.c1.m0.e0(uri, overrideExtension);
        v dataSourceFactory = new v(mContext, new x(userAgent));
        o_2 videoSource;
        switch (type) {
            case 2: // HLS
                videoSource = new m_2.b(dataSourceFactory)
                        .j(new g.g.a.a.y0.y0.u.b())
                        .b(uri);
                break;
            case 3: // other
                videoSource = new c0.d_2(dataSourceFactory)
                        .b(uri);
                break;
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }

        return videoSource;
    }

    /**
     * Static and read only in newInstance, so existing players keep their load control.
     */
    public static void setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        VodPlayer.minBufferMs = minBufferMs;
        VodPlayer.maxBufferMs = maxBufferMs;
        VodPlayer.bufferForPlaybackMs = bufferForPlaybackMs;
        VodPlayer.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    @Override
    public long getPosition() {
        return getCurrentPosition();
    }

    /**
     * True only in START, which is set only when the player becomes ready with playWhenReady true.
     */
    @Override
    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    @Override
    public Constants.State getState() {
        return state;
    }

    /**
     * A null listener is ignored, so it cannot be cleared here; release clears it.
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    @Override
    public long getContentPosition() {
        return super.getContentPosition();
    }

    /**
     * Saves the current position as startPosition, so a later startPlay seeks back there before
     * preparing.
     */
    @Override
    public void pause() {
        startPosition = getCurrentPosition();
        setPlayWhenReady(false);
    }

    @Override
    public void resume() {
        setPlayWhenReady(true);
    }

    /**
     * maxSeek is first raised to the current position, so the range already watched stays
     * reachable. Example with freeSeekAble false: after playing to 40000 ms, seekto(50000) is
     * ignored and seekto(20000) proceeds.
     */
    @Override
    public void seekto(long position) {
        if (maxSeek < getPosition()) {
            maxSeek = getPosition();
        }
        if (!freeSeekAble && position > maxSeek) {
            return;
        }
        // Bracketing the seek lets LogReport bank the play time up to the seek and then rebase, so
        // the jump itself is not counted as played time.
        if (logReport != null) {
            logReport.startSeekTo();
        }
        // Remembered so that a following startPlay resumes at the seek target.
        this.startPosition = position;
        seekTo(position);
        if (logReport != null) {
            logReport.finishSeekTo();
        }
    }

    /**
     * Returns the requested speed unchanged; the value is not checked.
     */
    @Override
    public float setSpeed(float speed) {
        this.setPlaybackParameters(new a0(speed));
        return speed;
    }

    /**
     * Prepares the new source with playback held off, so playing needs a later resume or
     * startPlay.
     */
    @Override
    public void prepare(String url) {
        setPlayWhenReady(false);
        mediaSource = buildMediaSource(Uri.parse(url), null);
        super.prepare(mediaSource, false, true);
    }

    @Deprecated
    public void prepare(g0 mediaSource, Uri currentUri) {
        super.prepare(mediaSource);
    }

    /**
     * The start report is sent before the URL is checked, so an empty URL is still reported, then
     * fails with error -1 and "播放失败".
     */
    @Override
    public void startPlay(String url) {
        if (logReport != null) {
            if (!TextUtils.isEmpty(url)) {
                logReport.setURL(url);
            }
            try {
                logReport.sendReport(LogReport.kVodStart);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(url)) {
            sendError(-1, 0, "播放失败");
            return;
        }
        // A different URL counts as a new video and resets maxSeek to 0, unless dispatch mode
        // keeps both.
        if (!hasDispatch) {
            Uri tmp = Uri.parse(url);
            if (!tmp.equals(currentUri)) {
                // 不是同一个视频
                currentUri = tmp;
                maxSeek = 0L;
            }
        }
        this.setPlayWhenReady(true);
        mediaSource = buildMediaSource(Uri.parse(url), null);
        // Compares against the unset sentinel. Example: after pause at 12000 ms, the player seeks
        // to 12000 and prepare's second argument is false; with no saved position it is true and
        // no seek happens.
        boolean haveStartPosition = startPosition != -9223372036854775807L;
        if (haveStartPosition) {
            seekTo(startPosition);
        }
        super.prepare(mediaSource, !haveStartPosition, false);
    }

    /**
     * In changeVideoSize, mode 0 fills the parent, mode 1 scales by the larger ratio so the video
     * fits inside, and mode 2 scales by the smaller ratio so it covers the parent.
     */
    @Override
    public void setDrawMode(int mode) {
        this.mode = mode;
        if (playerView != null) {
            playerView.setDrawMode(mode);
            playerView.setVideoWH(videoWidth, videoHeight);
        } else if (surfaceView != null) {
            changeVideoSize();
        }
    }

    /**
     * A null view is ignored. The layout listener recomputes the size on every layout change of
     * the surface.
     */
    @Override
    public void setDisplay(SurfaceView surfaceView) {
        if (surfaceView == null) {
            return;
        }

        this.surfaceView = surfaceView;
        this.surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                changeVideoSize();
            }

        });
        setVideoSurfaceView(this.surfaceView);
        return;
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {

    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
    }

    /**
     * The old report is released first, which sends its final data pack and stops its thread,
     * before a new one is built and sends the init report.
     */
    @Override
    public void setLogParam(String extendParam) {
        if (logReport != null) {
            //避免再次同步创建
            logReport.release();
            logReport = null;
        }
        logReport = new LogReport(extendParam, this);
        try {
            logReport.sendReport(LogReport.kVODInit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * state returns to NONE and startPosition to the unset sentinel. Queued data-pack messages are
     * removed before the worker thread quits safely.
     */
    @Override
    public void release() {
        super.release();
        removeListener(eventListener);
        removeVideoListener(videoListener);
        videoListener = null;
        mListener = null;
        innerListener = null;
        eventListener = null;
        state = Constants.State.NONE;
        startPosition = -9223372036854775807L;
        if (logReport != null) {
            logReport.release();
        }
        if (mWorkHandler != null) {
            mWorkHandler.removeCallbacksAndMessages(null);
            if (mWorkThread != null) {
                mWorkThread.quitSafely();
            }
        }
    }

    /**
     * Only onPlayerStateChanged and onPlayerError act; the other callbacks are empty.
     */
    private class PlayerEventListener implements g.g.a.a.c0.d_2 {
        @Override
        public void H(n0 timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void b(a0 playbackParameters) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onTracksChanged(t0 trackGroups, g.g.a.a.a1.i_2 trackSelections) {

        }

        @Override
        public void c(boolean isLoading) {

        }

        @Override
        public void k(boolean shuffleModeEnabled) {

        }

        @Override
        public void q(int repeatMode) {

        }

        @Override
        public void z() {

        }

        /**
         * Playback states are 1 idle, 2 buffering, 3 ready and 4 ended. LogReport sees every
         * change before state is updated.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (logReport != null) {
                logReport.stateChanged(playWhenReady, playbackState);
            }
            switch (playbackState) {
                case 1:// idle
                    state = Constants.State.IDLE;
                    onStateChanged(state);
                    break;
                case 2:
                    // buffering
                    state = Constants.State.BUFFER;
                    if (buffering) {
                        break;
                    }
                    buffering = true;
                    onStateChanged(state);
                    if (innerListener != null) {
                        innerListener.onEvent(4, "");
                    }
                    break;
                case 3:
                    // ready
                    buffering = false;
                    // Ready means START only when playWhenReady is true; a paused but ready player
                    // reports STOP.
                    state = playWhenReady ? Constants.State.START : Constants.State.STOP;
                    onStateChanged(state);
                    if (innerListener != null) {
                        innerListener.onEvent(5, "");
                    }
                    break;
                case 4:
                    // ended
                    state = Constants.State.END;
                    // After playback ends, playWhenReady is cleared, and maxSeek becomes the
                    // duration so any position can be sought.
                    setPlayWhenReady(false);
                    onStateChanged(state);
                    maxSeek = getDuration();
                    break;
            }
        }

        /**
         * The error is always reported to LogReport. If an inner listener exists, it alone gets
         * event 3. Otherwise mListener gets onError(-1, 0, "").
         */
        @Override
        public void onPlayerError(k_2 error) {
            if (logReport != null) {
                logReport.playerError();
            }
            if (innerListener != null) {
                innerListener.onEvent(3, "");
                return;
            }
            sendError(-1, 0, "");
        }
    }

    /**
     * The surface is sized against its parent's dimensions and the current video size. Example in
     * portrait, with a 1080x600 parent, a 1920x1080 video and mode 1: scale = max(1.778, 1.8) =
     * 1.8, giving about 1067x600.
     */
    private void changeVideoSize() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        float scale = 0;
        int resultWidth = 0;
        int resultHeight = 0;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//"竖屏");
            windownOrientation = 1;
            surWP = ((View) surfaceView.getParent()).getWidth();
            surHP = ((View) surfaceView.getParent()).getHeight();
            if (mode == 1) {
                scale = Math.max((float) videoWidth / surWP, (float) videoHeight
                        / surHP);
            } else if (mode == 2) {
                scale = Math.min((float) videoWidth / surWP, (float) videoHeight
                        / surHP);
            }
            if (mode == 0) {
                resultWidth = surWP;
                resultHeight = surHP;
            } else {
                resultWidth = (int) Math.ceil((float) videoWidth / scale);
                resultHeight = (int) Math.ceil((float) videoHeight / scale);
            }
        } else { //横屏
            // Same math as portrait, with the parent's width held in surHL and its height in
            // surWL.
            windownOrientation = 2;

            surWL = ((View) surfaceView.getParent()).getHeight();
            surHL = ((View) surfaceView.getParent()).getWidth();
            if (mode == 1) {
                scale = Math.max((float) videoWidth / surHL, (float) videoHeight
                        / surWL);
            } else if (mode == 2) {
                scale = Math.min((float) videoWidth / surHL, (float) videoHeight
                        / surWL);
            }
            if (mode == 0) {
                resultWidth = surHL;
                resultHeight = surWL;
            } else {
                resultWidth = (int) Math.ceil((float) videoWidth / scale);
                resultHeight = (int) Math.ceil((float) videoHeight / scale);
            }
        }
        // A result of 0 falls back to MATCH_PARENT. That happens in mode 0 when the parent has no
        // size yet, and when the video size is still 0, because 0/0 is NaN and NaN cast to int is
        // 0.
        surfaceView.getLayoutParams().width = resultWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : resultWidth;
        surfaceView.getLayoutParams().height = resultHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : resultHeight;

        // Centers the resized surface for RelativeLayout and LinearLayout parents; other parent
        // types keep their own placement.
        if (surfaceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) surfaceView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if(surfaceView.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams) surfaceView.getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    /**
     * When false, seekto refuses targets beyond maxSeek.
     */
    public void setFreeSeekAble(boolean value) {
        this.freeSeekAble = value;
    }

    public boolean isFreeSeekAble() {
        return freeSeekAble;
    }

    public long getMaxSeek() {
        return maxSeek;
    }

    /**
     * Overrides the seek limit; seekto still raises it to the current position before checking.
     */
    public void setMaxSeek(long value) {
        this.maxSeek = value;
    }

    public void setHasDispatch(boolean value) {
        hasDispatch = value;
    }

    public boolean isHasDispatch() {
        return hasDispatch;
    }

    public void setInnerListener(VHPlayerInnerListener innerListener) {
        this.innerListener = innerListener;
    }

    /**
     * With a VodPlayerView, draw mode and video size go to the view, and changeVideoSize is not
     * used.
     */
    public void setDisplay(VodPlayerView contentView) {
        if (contentView == null) {
            return;
        }
        this.playerView = contentView;
        setVideoTextureView(playerView.getTextureView());
    }

    /**
     * Collects playback statistics such as played time, stalls and downloaded amount, and sends
     * them as coded reports (the k constants) to the "host" given in the extend parameter JSON. A
     * background thread waits on syncThread and runs any queued tasks.
     */
    public class LogReport {
        private String mHost = "";
        private String mStreamName = "";
        private String mFD = "";
        /**
         * JSON text from setLogParam. sendReport reads its "host", "s", "bu" and "aid" keys.
         */
        private String mExtendParam = "{}";


        private long startTime = 0;
        private long pasueTime = 0;
        private long startBufferTime = 0;
        private long stopBufferTime = 0;
        private boolean isStartBuffer = false;
        private AtomicBoolean quit;
        private final Object syncThread = new Object();
        /**
         * Stall count since this report was created; catonDatePackCount holds the count since the
         * last data pack.
         */
        private int catonCount = 0;
        private int catonDatePackCount = 0;//数据包内缓冲次数
        private String logId;
        /**
         * Milliseconds played, added by the one-second timer and cleared after each data pack.
         */
        private int mRunTimes;
        private int mOneMinuteRunTimes;
        private Long pauseTimes;
        private long catonAllTimes;
        private long catonDatePackTimes;
        private long catonTimes;
        private long lastPlayTime;


        /**
         * Guarded by its own monitor in runOnThread and runAll.
         */
        private final Queue<Runnable> mRunOnThread;

        private String sessionId;
        private int sessionIdSuffixNum;
        /**
         * Time of the last report. updateSessionId compares it with MINUTES_30.
         */
        private long lastKeepAliveTime;
        private static final long MINUTES_30 = 1 * 30 * 60 * 1000;
        private final String TAG = "LogReport";
        protected static final int kVODInit = 92001;
        private static final int kPullStop = 92002;
        private static final int kPullResume = 92004;

        private static final int kPullCaton = 94001;
        private static final int kPullDataPack = 92005;
        private static final int kPullALive = 92003;
        private static final int K_VOD_PLAY_COMPLETE = 92006;//点播播放结束
        private static final int kVodError = 94002;
        private static final int kVodStart = 92009;
        private Timer timer = null;
        /**
         * Counter value at the previous report, used to compute the "tf" delta.
         */
        private long downloadByte = 0;
        private final long oneMinuteMS = 60100;//1分钟之内
        private long oneMinuteDelayTimes = 60100;//1分钟之内
        private final long halfMinuteMS = 30100;//30s之内
        private final long oneMS = 1000;
        private m0 exoPlayer;
        private boolean isStopPlay = false;
        private long mNewStartTimes = 0;

        /**
         * The session id starts as "Android" plus the current millis. sendReport later replaces it
         * with the "s" value of the extend parameters.
         */
        public LogReport(String jsonObj, m0 exoPlayer) {
            updateLastKeepAliveTime();
            this.exoPlayer = exoPlayer;
            if (jsonObj != null) {
                mExtendParam = jsonObj;
            }
            quit = new AtomicBoolean(false);
            catonCount = 0;
            catonDatePackCount = 0;
            if (sessionId == null || sessionId.length() <= 0) {
                sessionId = "Android" + System.currentTimeMillis();//s
            }
            mRunOnThread = new LinkedList<>();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!quit.get()) {
                        synchronized (syncThread) {
                            try {
                                // quit is checked again under the lock. release sets it and
                                // notifies under the same lock, so the wakeup cannot be missed.
                                if (mRunOnThread.isEmpty() && !quit.get()) {
                                    syncThread.wait();
                                }
                            } catch (InterruptedException ignored) {
                            }
                        }
                        runAll(mRunOnThread);
                    }
                }
            }).start();
        }

        /**
         * The worker runs the task the next time it wakes, which happens on the notify from
         * sendReport or release.
         */
        protected void runOnThread(Runnable runnable) {
            synchronized (mRunOnThread) {
                mRunOnThread.add(runnable);
            }
            return;
        }

        /**
         * Runs every task while holding the queue lock, so runOnThread blocks until they finish.
         */
        private void runAll(Queue<Runnable> runnables) {
            synchronized (runnables) {
                while (!runnables.isEmpty()) {
                    runnables.poll().run();
                }
            }
        }

        /**
         * Example: for the path "/vod/clip/index.m3u8" the stream name is "clip", and for
         * "/vod/clip/name.mp4" it is "name.mp4". mFD is the URL without its query string.
         */
        public void setURL(String url) {
            Uri uri = Uri.parse(url);
            mHost = uri.getHost();
            String path = uri.getPath();
            if (path != null && path.contains("/")) {
                String[] split = path.split("/");
                if (split != null && split.length >= 2) {
                    if (path.endsWith(".mp4")) {
                        mStreamName = split[split.length - 1];
                    } else {
                        mStreamName = split[split.length - 2];
                    }
                }
            }
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    mFD = url.split("[?]")[0];
                }else{
                    mFD=url;
                }
            }
        }

        /**
         * Throws JSONException if mExtendParam is not valid JSON. A data pack also resets the
         * per-pack counters once it has been added.
         */
        private void sendReport(int state) throws JSONException, UnsupportedEncodingException {
            updateSessionId();
            JSONObject extraParams = new JSONObject(mExtendParam);
            if (extraParams.has("aid") && !TextUtils.isEmpty(extraParams.optString("aid"))) {
                extraParams.put("p", extraParams.optString("aid"));
            } else {
                extraParams.put("p", mStreamName);
            }
            extraParams.put("sd", mHost);
            extraParams.put("fd", mFD);//第一次播放的地址
            if (state == kPullCaton) {
                extraParams.put("tt", mOneMinuteRunTimes + "");
                extraParams.put("_bt", catonAllTimes + "");//缓冲总时间
                extraParams.put("_bc", catonCount);//次数
            }
            if (state == kPullALive) {
                extraParams.put("tt", mOneMinuteRunTimes + "");
                long c = 0;
                if (singletonBandwidthMeter != null) {
                    c = singletonBandwidthMeter.d();
                }
                // A negative or zero change is sent as 0. Example: a counter of 5000 after 3000
                // gives tf 2000; if the counter then reads 1000, tf is 0 and the base becomes
                // 1000.
                if (c - downloadByte > 0) {
                    extraParams.put("tf", (c - downloadByte));
                } else {
                    extraParams.put("tf", 0L);
                }
                downloadByte = c;
                extraParams.put("_bc", catonCount);
            }
            if (state == kPullDataPack) {
                long c = 0;
                if (singletonBandwidthMeter != null) {
                    c = singletonBandwidthMeter.d();
                }
                if (c - downloadByte > 0) {
                    extraParams.put("tf", (c - downloadByte));
                } else {
                    extraParams.put("tf", 0L);
                }
                downloadByte = c;
                extraParams.put("tt", mRunTimes);
                extraParams.put("_bt", catonDatePackTimes + "");//总时间
                extraParams.put("_bc", catonDatePackCount);//次数
                catonDatePackCount = 0;//发送一次统计清0
                catonDatePackTimes = 0;
                catonTimes = 0;
                mRunTimes = 0;
            }
            String urlStr = extraParams.optString("host") + "?";
            // optString returns "" when "s" is missing, and createSessionId then uses that empty
            // id.
            this.sessionId = extraParams.optString("s");
            int bu = extraParams.optInt("bu");
            String params = extraParams.toString();
            urlStr += "k=" + state + "&id=Android" + System.currentTimeMillis() + "&s=" + createSessionId() + "&bu=" + bu;
            // The JSON is Base64 encoded with NO_WRAP and then URL-encoded, because Base64 output
            // can contain '+', '/' and '='.
            urlStr += "&token=" + Uri.encode(new String(Base64.encode(params.getBytes(), Base64.NO_WRAP), Charset.forName("UTF-8")));
            AsyncHttpsURLConnection asyncHttpsURLConnection = new AsyncHttpsURLConnection(urlStr,null);
            asyncHttpsURLConnection.get();
            synchronized (syncThread) {
                syncThread.notify();
            }
        }


        /**
         * 返回 sessionId, 续期次数大于0时追加 "_次数"
         *
         * @return
         */
        private String createSessionId() {
            // Example: with id "S", suffix 2 gives "S_2" and suffix 0 gives "S".
            return String.format("%s%s", sessionId, sessionIdSuffixNum > 0 ? "_" + sessionIdSuffixNum : "");
        }


        /**
         * Runs on ready with playWhenReady true. It sends a resume report only after stopPlayer,
         * makes sure the periodic data-pack message is queued, sends a data pack, and starts the
         * one-second position sampler.
         */
        public void startPlayer() {

            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            } else {
                mNewStartTimes = System.currentTimeMillis();
            }
            try {
                if (isStopPlay) {//如果是停
                    sendReport(kPullResume);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (!mWorkHandler.hasMessages(K_SEND_DATA_PACK_30S)) {
                    mWorkHandler.sendEmptyMessageDelayed(K_SEND_DATA_PACK_30S, 30 * 1000);
                }
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer == null) {
                timer = new Timer();
                // Every 1000 ms, adds the content-position advance to both run-time counters.
                // Example: lastPlayTime 4000 and position 5000 add 1000.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        long positionMs = exoPlayer.getContentPosition();
                        mRunTimes += (int) (positionMs - lastPlayTime);
                        mOneMinuteRunTimes += (int) (positionMs - lastPlayTime);
                        lastPlayTime = positionMs;
                    }
                }, oneMS, oneMS);
            }
            isStartBuffer = false;
            isStopPlay = false;
        }

        /**
         * Banks the play time up to the current position before a seek moves it.
         */
        public void startSeekTo() {
            long positionMs = exoPlayer.getContentPosition();
            mRunTimes += (int) (positionMs - lastPlayTime);
            mOneMinuteRunTimes += (int) (positionMs - lastPlayTime);
            lastPlayTime = positionMs;
        }

        /**
         * Rebases on the position read here, so the next timer tick does not count the seek jump
         * as played time.
         */
        public void finishSeekTo() {
            lastPlayTime = exoPlayer.getContentPosition();
        }

        public void playerError() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * The stop report is followed by a data pack. isStopPlay makes the next startPlayer send a
         * resume report.
         */
        private void stopPlayer() {
            pasueTime = System.currentTimeMillis();
            pauseTimes = System.currentTimeMillis();
            isStopPlay = true;
            try {
                sendReport(kPullStop);
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer=null;
            }
        }

        /**
         * Uses the same state codes as onPlayerStateChanged: 2 buffering, 3 ready and 4 ended.
         */
        public void stateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case 3: // ready
                    if (isStartBuffer) {
                        // The first ready after buffering only sets stopBufferTime, so that first
                        // buffering is not counted as a stall. Later ones are. Example: buffering
                        // at 1000 ms and ready at 3500 ms add a 2500 ms stall.
                        if (stopBufferTime == 0) {
                            stopBufferTime = System.currentTimeMillis();
                        } else {
                            catonCount++;
                            catonDatePackCount++;
                            catonTimes = System.currentTimeMillis() - startBufferTime;
                            catonAllTimes += catonTimes;
                            catonDatePackTimes += catonTimes;
                        }

                    }
                    if (playWhenReady) {
                        logReport.startPlayer();
                    } else {
                        logReport.stopPlayer();
                    }
                    break;
                case 2: // buffering
                    isStartBuffer = true;
                    startBufferTime = System.currentTimeMillis();
                    break;
                case 4: // ended
                    try {
                        long endTime = System.currentTimeMillis();
                        // Ends within 1000 ms of the last reported end are ignored. Otherwise the
                        // completion and a data pack are sent and the periodic data-pack message
                        // is removed.
                        if (endTime - mLastVideoEndTime > 1000) {//1秒之内不会重复发送
                            mLastVideoEndTime = endTime;
                            sendReport(K_VOD_PLAY_COMPLETE);
                            sendReport(kPullDataPack);
                            mWorkHandler.stopDataPack();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        /**
         * Starts at 0, so the first end is always reported.
         */
        private long mLastVideoEndTime;//视频播放完毕时间

        public void stop() {
            stopPlayer();
        }


        /**
         * Example: if the last report was 31 minutes ago, the suffix rises from 0 to 1 and the
         * session becomes "id_1". Every report then refreshes the time.
         */
        private void updateSessionId() {
            if ((System.currentTimeMillis() - lastKeepAliveTime) > MINUTES_30 && !TextUtils.isEmpty(sessionId)) {
                sessionIdSuffixNum++;
            }
            updateLastKeepAliveTime();
        }

        private void updateLastKeepAliveTime() {
            lastKeepAliveTime = System.currentTimeMillis();
        }

        /**
         * Sends a final data pack, cancels the sampler, and ends the background thread through
         * quit and notify.
         */
        public void release() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer=null;
            }
            synchronized (syncThread) {
                quit.set(true);
                syncThread.notify();
            }
        }

        private void refreshReportDataClear() {
            catonCount = 0;
            catonAllTimes = 0;
            mOneMinuteRunTimes = 0;
            pauseTimes = 0L;
            oneMinuteDelayTimes = oneMinuteMS;
        }
    }

    /**
     * Runs on mWorkThread, so the periodic reports are sent off the main thread.
     */
    class WorkHandler extends Handler {

        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case K_SEND_DATA_PACK_30S:
                    handleSendDataPack(true);
                    break;
                case K_SEND_DATA_PACK_30S_FIRST_AND_REMOVE_ALL_MESSAGE:
                    handleSendDataPack(false);
                    break;
            }
        }

        /**
         * The next message is queued only after a successful send. If logReport is null or
         * sendReport throws, the 30 s cycle stops until startPlayer queues a new message.
         */
        public void handleSendDataPack(boolean sendAgain) {
            try {
                if (logReport != null) {
                    logReport.sendReport(LogReport.kPullDataPack);
                    // 链接正常， 发送数据包
                    if (sendAgain) {
                        mWorkHandler.sendEmptyMessageDelayed(K_SEND_DATA_PACK_30S, (30 * 1000 + 100));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Removes only pending periodic messages; a send already running still finishes.
         */
        public void stopDataPack() {
            mWorkHandler.removeMessages(K_SEND_DATA_PACK_30S);
        }
    }

    private class VideoListener implements p_2 {

        @Override
        public void o() {

        }

        /**
         * Event -265 with JSON width and height is sent only when both are non-zero. It is called
         * directly on this callback's thread, not posted through mDispatch.
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            videoWidth = width;
            videoHeight = height;
            if (mListener != null && videoWidth != 0 && videoHeight != 0) {
                JSONObject videoInfo = new JSONObject();
                try {
                    videoInfo.put("width", videoWidth);
                    videoInfo.put("height", videoHeight);
                    mListener.onEvent(-265, videoInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The new size goes to the VodPlayerView when there is one, and otherwise the
            // SurfaceView is recomputed.
            if (playerView != null) {
                playerView.setDrawMode(mode);
                playerView.setVideoWH(width, height);
            } else if (surfaceView != null) {
                changeVideoSize();
            }
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            // Recomputes the layout only for the SurfaceView path.
            if (surfaceView != null) changeVideoSize();
        }
    }
}
