/*
 * Drives the BJY media kernel as an IPlayer: it opens a source, forwards play, pause, seek and
 * stop calls, and maps the kernel's callbacks back onto PlayerStatus changes and numbered player
 * events. Control goes out through openDataSource, which builds the item, moves to
 * STATE_INITIALIZED and calls prepareAsync. It comes back through playerListener, whose onPrepared
 * moves to STATE_PREPARED and calls start. The fields startPosition and seeking carry a pending
 * start offset and an unfinished seek between these calls and the later kernel callbacks. After
 * destroy the kernel reference is null, so the null-checked methods do nothing.
 */
package app.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.baijiayun.player.BJYInternalMediaPlayer;
import com.baijiayun.player.BJYMediaPlayerItem;
import com.baijiayun.player.BJYMediaPlayerListener;
import com.baijiayun.player.IDisplayCallback;
import com.baijiayun.videoplayer.event.BundlePool;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.Utils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;

public class BjyPlayer extends BasePlayer {
    /**
     * Comes from the kernel's getInstance and is set to null by destroy; every use outside
     * initPlayer checks it for null first.
     */
    public BJYInternalMediaPlayer mediaPlayer = null;
    public BJYMediaPlayerItem mediaItem;
    public PowerManager.WakeLock wakeLock = null;
    /**
     * Set when a seek is issued or a source opens with a start offset, and cleared by the next
     * onPrepared or onUpdatePlayPosition, which dispatch -99014. Volatile so writes are visible
     * across threads.
     */
    public volatile boolean seeking = false; // seek标识
    /**
     * Pending start offset in milliseconds. start(int) sets it when the player is neither prepared
     * nor paused, openDataSource copies it into the item and then resets it to 0.
     */
    public int startPosition; // 开始播放的位置
    public boolean looping = false; // 视频是否循环播放
    public boolean keepScreenOn;

    public Context context;
    public SurfaceHolder surfaceHolder;

    public BjyPlayer(Context context) {
        this.context = context;
        initPlayer();
    }

    /**
     * The instance is taken before the support check, so mediaPlayer is non-null even when the
     * check fails. The files path, listener and init call run only when isSupportBJYPlayer returns
     * true.
     */
    public final void initPlayer() {
        mediaPlayer = BJYInternalMediaPlayer.getInstance();//初始化bjymedia内核
        if (!BJYInternalMediaPlayer.isSupportBJYPlayer()) {
            return;
        }

        // The kernel gets the app's data directory with a trailing separator appended.
        String dir = context.getApplicationInfo().dataDir + File.separator;
        mediaPlayer.setAppFilesPath(dir);
        mediaPlayer.setPlayListener(playerListener);
        mediaPlayer.init(1960, 480);
    }

    @Override
    public void setDisplayForBJYMediaPlayer(SurfaceView surfaceView) {
        BJLog.d("BJYMediaPlayer", "setDisplay surfaceView");
        surfaceHolder = surfaceView.getHolder();
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(surfaceView);
        }
    }

    @Override
    public void setDisplayForBJYMediaPlayer(TextureView textureView) {
        BJLog.d("BJYMediaPlayer", "setDisplay textureView");
        if (mediaPlayer != null) {
            mediaPlayer.setTextureDisplay(textureView);
        }
    }

    @Override
    public void resume() {

    }

    /**
     * A positive offset is applied at once by seeking when the state is PREPARED or PAUSED; in any
     * other state it is kept in startPosition for openDataSource or onPrepared. Zero or negative
     * offsets go straight to start(). For example, start(5000) while STARTED stores 5000, then
     * start() returns early because the player is already playing.
     */
    @Override
    public void start(int startPos) {
        if (startPos > 0) {
            if (getPlayerState() == PlayerStatus.STATE_PREPARED || getPlayerState() == PlayerStatus.STATE_PAUSED) {
                seekTo(startPos);
            } else {
                this.startPosition = startPos;
            }
        }
        start();
    }

    @Override
    public void setDataSource(VideoDataSourceHelper dataSourceHelper) {
        // 设置数据源，这里可能有本地视频也可能有在线视频
        String uri = dataSourceHelper.getVideoUri();
        // A null or empty uri leaves the player as it was, with no state change or event.
        if (!TextUtils.isEmpty(uri))
            openDataSource(uri);
    }

    public final void openDataSource(String url) {
        if (mediaPlayer != null) {
            mediaItem = new BJYMediaPlayerItem();

            // Paths beginning with / are used as given. Any other url gets a uuid parameter: v.mp4
            // becomes v.mp4?uuid=<id>, while v.mp4?a=1 becomes v.mp4?a=1&uuid=<id>. A url that
            // fails to parse is logged and used unchanged.
            if (!url.startsWith("/")) {
                String uuid = Utils.getUUID();
                try {
                    URI uri = new URI(url);
                    if (uri.getQuery() == null)
                        url += "?uuid=" + uuid;
                    else
                        url += "&uuid=" + uuid;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            mediaItem.path = url;
            mediaItem.startPos = startPosition;
            mediaItem.defType = 0;
            mediaItem.decodeType = 1;
            mediaItem.is360Vr = false;
            mediaPlayer.setDataSource(mediaItem);

            setAudioStreamType(AudioManager.STREAM_MUSIC);
            setStayAwake(true);
            // INITIALIZED is set before prepareAsync because onPrepared looks for exactly this
            // state to dispatch -99018 and move to PREPARED.
            setPlayerState(PlayerStatus.STATE_INITIALIZED);
            mediaPlayer.prepareAsync(mediaItem.startPos);

            // A non-zero start offset counts as a pending seek, so onPrepared or the first
            // position update dispatches -99014 and clears the flag.
            if (mediaItem.startPos > 0) {
                seeking = true;
            }
            // Cleared after use so the next source starts at 0 unless start(int) stores a new
            // offset.
            startPosition = 0;

            Bundle bundle = BundlePool.obtain();
            // The event carries the final url, including any appended uuid.
            bundle.putString("string_data", url);
            dispatchPlayerEvent(-99001, bundle);
        }
    }

    @Override
    public void setAudioStreamType(int type) {
    }

    /**
     * 设置是否保持屏幕常亮
     */
    public final void setStayAwake(boolean awake) {
        BJLog.d("BJYMediaPlayer", "stayAwake, awake:" + awake);
        // The lock is acquired or released only when its held state differs from the request, so
        // repeated calls with the same value do not stack acquisitions.
        if (wakeLock != null) {
            if (awake && !wakeLock.isHeld()) {
                wakeLock.acquire();
            } else if (!awake && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }

        keepScreenOn = awake;
        // Screen-on is applied through surfaceHolder, which in this class only the SurfaceView
        // display setter assigns. With a TextureView display the flag is stored but nothing
        // applies it.
        updateKeepScreenOn();
    }

    public final void updateKeepScreenOn() {
        if (surfaceHolder != null) {
            BJLog.d("BJYMediaPlayer", "updateSurfaceScreenOn");
            surfaceHolder.setKeepScreenOn(keepScreenOn);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer != null) {
            mediaPlayer.SetPlaybackRate(speed);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume((int) leftVolume);
        }
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayCallback(IDisplayCallback callback) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplayCallback(callback);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "start()");
        // A call while already playing returns without changing state or dispatching events.
        if (isPlaying())
            return;
        // After completion the state goes back to INITIALIZED and the position is rewound to 0
        // before playing. onComplete relies on this path when looping.
        if (getPlayerState() == PlayerStatus.STATE_PLAYBACK_COMPLETED) {
            setPlayerState(PlayerStatus.STATE_INITIALIZED);
            seekTo(0);
        }

        setStayAwake(true);
        // The state change and the -99004 event, carrying the current position in int_arg2, happen
        // only when the kernel's play reports success.
        if (mediaPlayer != null && mediaPlayer.play()) {
            setPlayerState(PlayerStatus.STATE_STARTED);

            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg2", getCurrentPosition());
            dispatchPlayerEvent(-99004, bundle);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "pause()");

        if (!isPlaying())
            return;

        setStayAwake(false);
        // If the kernel's pause fails, the state stays unchanged, but the screen-on flag has
        // already been cleared.
        if (mediaPlayer != null && mediaPlayer.pause()) {
            BJLog.d("BJYMediaPlayer", "mSohuMediaPlayer.pause()");
            setPlayerState(PlayerStatus.STATE_PAUSED);

            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99005, bundle);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        BJLog.d("BJYMediaPlayer", "stop()");
        setStayAwake(false);
        if (mediaPlayer != null && mediaPlayer.stop()) {
            setPlayerState(PlayerStatus.STATE_STOPPED);

            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99007, bundle);
        }
    }

    @Override
    public void reset() {
        BJLog.d("BJYMediaPlayer", "reset()");
        // Stops playback and drops any pending start offset. The current item and listeners stay
        // set.
        stop();
        startPosition = 0;
    }

    @Override
    public int getVideoWidth() {
        int width = mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
        BJLog.d("BJYMediaPlayer", "getVideoWidth:" + width);
        return width;
    }

    @Override
    public int getVideoHeight() {
        int height = mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
        BJLog.d("BJYMediaPlayer", "getVideoHeight:" + height);
        return height;
    }

    @Override
    public int getDuration() {
        int duration = mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        // A negative value from the kernel, such as -1, is reported as 0. getCurrentPosition
        // applies the same rule.
        return duration >= 0 ? duration : 0;
    }


    @Override
    public void seekTo(int msec) {
        BJLog.d("BJYMediaPlayer", "seekTo, msec:" + msec);

        if (mediaPlayer != null) {
            // The -99013 event carries the target in int_data. seeking is set afterwards and stays
            // true until the next onPrepared or onUpdatePlayPosition callback.
            mediaPlayer.seekTo(msec);

            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_data", msec);
            dispatchPlayerEvent(-99013, bundle);
            seeking = true;
        }
    }

    @Override
    public int getCurrentPosition() {
        int position = mediaPlayer == null ? 0 : mediaPlayer.getPlayPostion();
        return position >= 0 ? position : 0;
    }


    @Override
    public boolean isPlaying() {
        // The ERROR check makes the player report not playing after onErrorReport, whatever the
        // kernel's own flag says.
        return mediaPlayer != null && getPlayerState() != PlayerStatus.STATE_ERROR && mediaPlayer.isPlaying();

    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public String getDataSource() {
        return mediaItem.path;
    }

    @Override
    public IjkMediaPlayer getMediaPlayer() {
        return null;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void destroy() {
        // The kernel's listener is detached before stop and release, so no callback reaches this
        // player during teardown. The final IDLE state and the -99009 event still go to attached
        // listeners.
        BJLog.d("BJYMediaPlayer", "release");
        setStayAwake(false);
        updateKeepScreenOn();
        if (mediaPlayer != null) {
            mediaPlayer.setPlayListener(null);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        playerListener = null;
        surfaceHolder = null;
        wakeLock = null;

        setPlayerState(PlayerStatus.STATE_IDLE);
        dispatchPlayerEvent(-99009, null);
    }


    /**
     * Kernel callbacks are turned into PlayerStatus changes, buffered percentage updates and
     * player events here.
     */
    public BJYMediaPlayerListener playerListener = new BJYMediaPlayerListener() {
        @Override
        public void onPrepared() {
            BJLog.d("BJYMediaPlayer", "onPrepared()");
            // 跳转到指定的开始位置
            if (startPosition > 0) {
                seekTo(startPosition);
                startPosition = 0;
            }
            if (seeking) {
                dispatchPlayerEvent(-99014, null);
                dispatchPlayerEvent(-99011, null);
                seeking = false;
            }
            if (getPlayerState() == PlayerStatus.STATE_INITIALIZED) {
                dispatchPlayerEvent(-99018, BundlePool.obtain());
                setPlayerState(PlayerStatus.STATE_PREPARED);
            }
            start();
        }

        @Override
        public void onFirstFrame(int timeMs) {

        }

        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            BJLog.d("BJYMediaPlayer", "onVideoSizeChanged, width:" + videoWidth + ", height:" + videoHeight);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", videoWidth);
            bundle.putInt("int_arg2", videoHeight);
            bundle.putInt("int_arg3", 0);
            bundle.putInt("int_arg4", 0);
            dispatchPlayerEvent(-99017, bundle);
        }

        @Override
        public void onComplete() {
            BJLog.d("BJYMediaPlayer", "onComplete()");
            // COMPLETED is set before the looping branch calls start, because start uses that
            // state to rewind to 0.
            setPlayerState(PlayerStatus.STATE_PLAYBACK_COMPLETED);
            dispatchPlayerEvent(-99016, null);
            if (looping) {
                start();
            }
        }

        @Override
        public void onErrorReport(int errorType, int errorCode) {
            BJLog.d("BJYMediaPlayer", "onErrorReport, code:" + errorType + ", extra:" + errorCode);
            // The kernel is stopped and screen-on released before listeners get -88011 with
            // errorType in int_arg1. errorCode is only logged. STATE_ERROR is set last, after the
            // error listener has run.
            if (mediaPlayer != null)
                mediaPlayer.stop();
            setStayAwake(false);
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", errorType);
            dispatchErrorEvent(-88011, bundle);
            setPlayerState(PlayerStatus.STATE_ERROR);
        }

        @Override
        public void onDLNANewVideoUrl(String s) {

        }

        @Override
        public void onBufferingStart() {
            BJLog.d("BJYMediaPlayer", "onBufferingStart");
            Bundle bundle = BundlePool.obtain();
            bundle.putInt("int_arg1", getCurrentPosition());
            dispatchPlayerEvent(-99010, bundle);
        }

        @Override
        public void onBufferingUpdate(int percentage, int buffSpeed) {
            BJLog.d("BJYMediaPlayer", "onBufferingUpdate, percent:" + percentage + "， speed=" + buffSpeed);

            // Routed through the base setter so the buffered listener is notified.
            setBufferedPercentage(percentage);
        }

        @Override
        public void onRecvAudioData(byte[] bytes) {

        }

        @Override
        public void onEncodeGifComplete(int i) {

        }

        @Override
        public void onDecoderStatusReport(int i, String s) {

        }

        @Override
        public void onUpdateDuration(int durationMs) {
            BJLog.d("BJYMediaPlayer", "onUpdateDuration:" + durationMs);
        }

        @Override
        public void onUpdatePlayPosition(int timeMs) {
            // The first position update after a seek ends it, dispatching -99014 once.
            if (seeking) {
                dispatchPlayerEvent(-99014, null);
                seeking = false;
            }
        }

        @Override
        public void onCatonAnalysis(String json) {
            BJLog.d("BJYMediaPlayer", "onCatonAnalysis, info:" + json);
        }

        @Override
        public void onDecodeTypeChange(int decodeType) {
            BJLog.d("BJYMediaPlayer", "onDecodeTypeChange, type:" + decodeType);
        }
    };
}
