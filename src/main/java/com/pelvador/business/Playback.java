/*
 * Abstract base for watching a replay, built on Watch. It declares the playback controls that each
 * player variant must supply (duration, position, state, seek, speed, comments, resume and pause)
 * and exposes the webinar's quality list and board and document flags. Builder.build chooses the
 * concrete player from a type string.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.player.Constants;
import com.pelvador.player.vod.VodPlayerView;

import java.util.List;

// 回放
abstract class Playback extends Watch {
    protected boolean flag = false;
    protected SurfaceView surfaceView;
    protected Handler mDelivery;
    protected WatchPlayback.DocumentEventCallback docEventCallback;//文档回调
    /**
     * "same" is the starting resolution value.
     */
    protected String mCurrentDpi = "same";//当前分辨率流
    protected ChatServer.Callback chatCallback;

    protected String waterMarkUrl = ""; // 水印
    protected int waterMarkGravity = 0;//0 回放 默认
    protected float waterMarkAlpha = 0.0f;//0~1 回放 默认
    protected List<String> qualities;

    protected Context context;
    protected VodPlayerView vodPlayerView;//点播
    /**
     * Playback position kept by the subclasses.
     */
    protected long mSavePlayerPoint = 0; //播放进度
    public static final String BOARD_KEY = "board";

    // 回放使用
    public static final String SHOW_DOC_KEY = "showDoc";


    protected abstract long getDuration();

    protected abstract long getCurrentPosition();


    protected abstract Constants.State getPlayerState();

    protected abstract void requestCommentHistory(String id, int size, int page, ChatServer.ChatRecordCallback callback);

    protected abstract void sendComment(String comment, RequestCallback callback);

    protected abstract void seekTo(long pos);

    protected abstract float setSpeed(float speed);

    protected abstract void onResume();

    protected abstract void onPause();

    public List<String> getQualities() {
        // Returns null rather than an empty list when no webinar info is loaded.
        if (webinarInfo == null) return null;
        return webinarInfo.qualities;
    }

    // 是否使用白板
    public boolean isUseBoard() {
        if (webinarInfo == null) return false;
        return webinarInfo.use_white_board == 1;
    }

    // 是否使用文档
    public boolean isUseDoc() {
        // Without webinar info, documents count as in use while the board (above) counts as not.
        if (webinarInfo == null) return true;
        return webinarInfo.use_doc == 1;
    }

    /**
     * Changes are ignored until webinar info is loaded.
     */
    public void setIsUseBoard(int boardWatch) {
        if (webinarInfo != null) {
            webinarInfo.use_white_board = boardWatch;
        }
    }

    public void setIsUseDoc(int boardWatch) {
        if (webinarInfo != null) {
            webinarInfo.use_doc = boardWatch;
        }
    }


    static class Builder extends WatchPlayback.Builder {

        /**
         * "h5" and "flash" pick their players; any other value, including null, builds
         * WatchPlaybackH5New.
         */
        public Playback build(String type) {
            Playback playback;
            if ("h5".equals(type)) {
                playback = new WatchPlaybackH5(this);
            } else if ("flash".equals(type)) {
                playback = new WatchPlaybackFlash(this);
            } else {
                playback = new WatchPlaybackH5New(this);
            }
            return playback;
        }
    }

}
