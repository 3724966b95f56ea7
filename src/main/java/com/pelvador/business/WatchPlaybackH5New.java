/*
 * Drives playback of a recorded webinar for an H5-style room. setWebinarInfo takes the room data
 * once, builds a document sync object when a document callback exists, joins chat through
 * NewH5ImManager and prepares a VHVodPlayer with display, definition, draw mode and watermark.
 * Player callbacks pass through innerListener. On START it runs a 150 ms timer that posts message
 * 0 to mDelivery, whose handler pushes the player position into the document while playing. start,
 * startPlay, seekTo and releasePlayer all share the mPlayer field, and destroy tears down the
 * player, timer, queued messages and chat room.
 */
package com.pelvador.business;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.vod.VodPlayerView;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vod.VHVodPlayer;

import java.util.Timer;
import java.util.TimerTask;

public class WatchPlaybackH5New extends Playback {
    /**
     * Created only in setWebinarInfo and only when docEventCallback is set, so every use below
     * checks it for null.
     */
    VHOPS document;
    private static final String TAG = "WatchPlaybackNew";
    /**
     * Set once, by the first setWebinarInfo call that carries data; start and startPlay report
     * error 20202 while it is still null.
     */
    private WebinarInfoData roomInfo = null;
    private VHVodPlayer mPlayer;//新版播放器类
    /**
     * Tracks START versus PAUSE, STOP and END as reported through innerListener, rather than
     * asking the player.
     */
    private boolean isPlaying = false;
    private H5MessageChange iMessageListener;
    private Timer timer;

    /**
     * A surfaceView takes priority; vodPlayerView is kept only when no surfaceView is given, so at
     * most one display target is stored.
     */
    WatchPlaybackH5New(Builder builder) {
        this.context = builder.context;
        if (builder.surfaceView != null) {
            this.surfaceView = builder.surfaceView;
        } else if (builder.vodPlayerView != null) {
            this.vodPlayerView = builder.vodPlayerView;
        }
        this.listener = builder.listener;
        this.docEventCallback = builder.docCallback;
        this.chatCallback = builder.chatCallback;
        mDelivery = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case 0:
                        // The player is checked again here because a queued message can arrive
                        // after playback has paused or the player has been released.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            if (document != null) {
                                document.setTime(mPlayer.getPosition());
                            }
                        }
                        break;
                }
                return false;
            }
        });
    }

    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onError(int i, int i1, String s) {
            if (listener != null) {
                listener.onError(i, i1, s);
            }
        }

        @Override
        public void onEvent(int state, String s) {
            // For event -273, the player's cue points are copied into the document before the
            // event is forwarded. If a document exists but the player is gone, the method returns
            // early and the listener is not told.
            if (state == -273) {
                if (document != null) {
                    if (mPlayer == null) {
                        return;
                    } else {
                        document.setCue_point(mPlayer.getCurePoint());
                    }
                }
            }
            if (listener != null) {
                listener.onEvent(state, s);
            }

        }

        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                // Starting playback (re)starts the position timer so the document follows the
                // video.
                case START:
                    isPlaying = true;
                    handlePosition();
                    break;
                case PAUSE:
                case STOP:
                case END:
                    isPlaying = false;
                    // A cancelled Timer cannot be rescheduled, which is why handlePosition creates
                    // a new one on each START.
                    if (timer != null) {
                        timer.cancel();
                    }
                    break;

            }
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
    };
    /**
     * Only KEY_OPERATE events reach docEventCallback; all other events are dropped. TYPE_ACTIVE
     * passes the document's active view, and the switch-off and switch-on types notify first, then
     * set document use to 0 or 1.
     */
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onError(int i, int i1, String s) {
            if(docEventCallback != null){
                docEventCallback.onError(i,i1,s);
            }
        }

        @Override
        public void onEvent(String event, String s1, String s2) {
            if(docEventCallback != null){
                if(event.equals(VHOPS.KEY_OPERATE)){
                    if(s1.equals(VHOPS.TYPE_ACTIVE)){
                        docEventCallback.onEvent(event,s1,document.getActiveView());
                    }else if(s1.equals(VHOPS.TYPE_SWITCHOFF)){
                        docEventCallback.onEvent(event,s1,null);
                        setIsUseDoc(0);
                    }else if(s1.equals(VHOPS.TYPE_SWITCHON)){
                        docEventCallback.onEvent(event,s1,null);
                        setIsUseDoc(1);
                    }else{
                        docEventCallback.onEvent(event,s1,null);
                    }
                }
            }
        }
    };

    public void setScaleType(int scaleType) {//填充方式设置
        super.setScaleType(scaleType);
        if (mPlayer != null) {
            mPlayer.setDrawMode(scaleType);
        }
    }

    public void setDefinition(String definition) {//多码率切换
        // The definition is stored first so that a player built by start() picks it up through
        // setDPI.
        mCurrentDpi = definition;
        if (mPlayer == null) {//未初始化
            start();
        } else {
            mPlayer.setDPI(definition);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    @Override
    public void start() {//开始播放
        // Without room data there is no record id or token to init the player with, so the error
        // is reported instead.
        if (roomInfo == null) {//若设置webinar_id==null，播放器没有初始化
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // setWebinarInfo normally builds the player already; this branch rebuilds it after
        // releasePlayer or destroy has cleared it.
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.paas_record_id, roomInfo.interact.paas_access_token);
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            }else if (vodPlayerView != null) {
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(innerListener);
            mPlayer.setDPI(mCurrentDpi);
            mPlayer.setDrawMode(scaleType);
            mPlayer.setWaterMark(waterMarkUrl,waterMarkGravity,waterMarkAlpha);
            mPlayer.start();
        } else {
            mPlayer.start();
        }
    }

    public void startPlay(String url) {//预览和回放
        if (roomInfo == null) {//若设置webinar_id==null，播放器没有初始化
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }
        // releasePlayer saves the current position and nulls mPlayer, so a fresh player is always
        // built below.
        releasePlayer();
        if (mPlayer == null) {
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.paas_record_id, roomInfo.interact.paas_access_token);
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else {
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(innerListener);
        }
        mPlayer.setWaterMark(waterMarkUrl,waterMarkGravity,waterMarkAlpha);
        mPlayer.startPlay(url);
        // For example, if the old player was at position 42000 when released, the new url starts
        // and then both the player and the document seek to 42000; a saved 0 skips the seek.
        if (mSavePlayerPoint != 0) {//播放下文档到保存位置
            mPlayer.seekto(mSavePlayerPoint);
            if (document != null) {
                document.seekTo(mSavePlayerPoint);
            }
        }
    }

    public void stop() {//停止播放
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void onResume() {//继续播放
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    public void onPause() {//暂停播放
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void releasePlayer() {//销毁播放
        try {
            if (mPlayer != null) {
                // The position is read before release so the next startPlay can resume from it.
                mSavePlayerPoint = mPlayer.getPosition();
                mPlayer.release();
                mPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Constants.State getPlayerState() {
        return mPlayer != null ? mPlayer.getState() : Constants.State.NONE;
    }

    public boolean isPlaying() {
        // Returns false once the player is gone, even if the flag was left true.
        return mPlayer != null ? isPlaying : false;
    }

    public float setSpeed(float speed) {
        return mPlayer != null ? mPlayer.setSpeed(speed) : 0;
    }

    /**
     * 获取原始码流地址，仅在cast_screen为1且播放器存在时返回地址,否则返回null
     *
     * @return 原始码流地址
     */
    public String getOriginalUrl() {
        // Both conditions are needed: cast_screen must equal 1 and a player must exist; otherwise
        // the result is null.
        return webinarInfo.getCast_screen() == 1 ? mPlayer!=null?mPlayer.getOriginalUrl():null : null;
    }

    @Override
    public void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        // Qualities are refreshed on every call, even after roomInfo has been set.
        this.qualities = webinarInfo.qualities;
        // Only the first call with data does the full setup. The dataChange callback below calls
        // this method again, and with roomInfo already set that call only refreshes the superclass
        // info and qualities.
        if (this.roomInfo == null && webinarInfo.getWebinarInfoData() != null) {
            roomInfo = webinarInfo.getWebinarInfoData();
            if (this.docEventCallback != null) {
                document = new VHOPS(context,roomInfo.interact.room_id,roomInfo.interact.channel_id,roomInfo.interact.paas_access_token);
                document.setListener(opsListener);
            }
            //水印设置
            waterMarkUrl = webinarInfo.watermark.imgUrl;
            waterMarkGravity = webinarInfo.watermark.imgPosition;
            waterMarkAlpha = webinarInfo.watermark.imgAlpha;
            // The chat listener is built once and reused across calls.
            if(iMessageListener == null){
                iMessageListener = new H5MessageChange(messageCallback,chatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo webinarInfo) {
                        WatchPlaybackH5New.this.setWebinarInfo(webinarInfo);
                    }

                    @Override
                    public void kickedOut() {

                    }
                });
            }
            // Joins the chat room before attaching the listener that converts its messages.
            NewH5ImManager.getInstance().enterRoom(this.roomInfo);
            NewH5ImManager.getInstance().setMessageListener(iMessageListener);
            mPlayer = new VHVodPlayer(context);
            mPlayer.init(roomInfo.paas_record_id,roomInfo.interact.paas_access_token);
            if (surfaceView != null) {
                mPlayer.setDisplay(surfaceView);
            } else if (vodPlayerView != null) {
                mPlayer.setDisplay(vodPlayerView);
            }
            mPlayer.setListener(innerListener);
            mPlayer.setDPI(mCurrentDpi);
            mPlayer.setDrawMode(scaleType);
            mPlayer.setWaterMark(waterMarkUrl,waterMarkGravity,waterMarkAlpha);
        } else if (this.roomInfo == null) {//若设置webinar_id==null，播放器没有初始化
            if (listener != null) {
                listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }
    }

    @Override
    public void sendComment(String msg, RequestCallback requestCallback) {
        // Failures pass their code and message through unchanged; on success the result object is
        // dropped and only onSuccess is called.
        NewH5ImManager.getInstance().sendMsg(msg, "", new CallBack() {
            @Override
            public void onError(int i, String s) {
                if (requestCallback != null) {
                    requestCallback.onError(i, s);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (requestCallback != null) {
                    requestCallback.onSuccess();
                }
            }
        });
    }

    /**
     * The timer is cancelled and queued message 0 is removed so no document update runs after the
     * player is released; the chat listener is detached before leaving the room.
     */
    public void destroy() {//销毁
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
        if (timer != null) {
            timer.cancel();
        }
        mDelivery.removeMessages(0);
        flag = false;
        NewH5ImManager.getInstance().removeMessageListener(iMessageListener);
        NewH5ImManager.getInstance().leaveRoom();
    }


    /**
     * The first tick comes after 150 ms and then every 150 ms on the Timer's own thread; posting
     * to mDelivery moves the document update onto the handler's looper thread.
     */
    private void handlePosition() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                mDelivery.sendEmptyMessage(0);
            }
        }, 150, 150);
    }

    @Override
    public void requestCommentHistory(String roomId, int page, int pageSize, ChatServer.ChatRecordCallback callback) {
        // The room id is taken from roomInfo, not from the roomId argument, so setWebinarInfo must
        // have set roomInfo first. pageSize is passed before page.
        ChatNetworkRequest.chatGetList(this.roomInfo.interact.room_id, pageSize, page, new CallBack<ChatListData>() {
            @Override
            public void onSuccess(ChatListData messageListEntity) {
                if (callback != null) {
                    callback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(messageListEntity));
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }
        });
    }

    @Override
    public void seekTo(long l) {
        if (mPlayer != null) {
            mPlayer.seekto(l);
        }
        if (document != null) {
            document.seekTo(l);
        }
    }

    @Override
    public void initWH(int width, int height) {

    }
}
