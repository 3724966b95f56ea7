/*
 * Connects a live-room viewer to a video player, a chat/IM room and a VHOPS document channel.
 * setWebinarInfo must run before the other calls: only it sets roomInfo, and start, chat,
 * question, hand-raise, invitation and custom-message calls read room and channel ids from that
 * field. The first room data enters the IM room, installs a listener that feeds room updates back
 * into setWebinarInfo, and creates and joins VHOPS, whose events become MsgInfo events for
 * messageCallback. start builds a VHLivePlayer once; its innerListener updates definition flags
 * and the VHOPS delay before passing callbacks on to listener. destroy shuts down all three in
 * turn.
 */
package com.pelvador.business;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vhss.network.InteractNetworkRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.module.room.callback.IVssCallBackListener;

/**
 * 观看直播
 */
class WatchLiveH5New extends Live {

    /**
     * Built by start and set back to null by releasePlayer; every public method here checks it for
     * null before use.
     */
    private VHLivePlayer mPlayer;
    /**
     * Created and joined once, on the first setWebinarInfo that carries room data; it stays null
     * otherwise, which the checks in innerListener and destroy allow for.
     */
    protected VHOPS vhops;
    private static final String TAG = "WatchLiveH5";
    /**
     * Set from the first non-null room data and never replaced. Several methods dereference its
     * interact block without a null check, so they need setWebinarInfo to have stored room data
     * first.
     */
    private WebinarInfoData roomInfo;

    /**
     * Maps IM connection callbacks onto chatCallback; any IM error is reported as a failed chat
     * connection.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {

        @Override
        public void onError(int errCode, String error) {
            if (chatCallback != null) {
                chatCallback.onConnectFailed();
            }
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int cmd) {

            // Only connected and disconnected states are forwarded; other states and the cmd value
            // are ignored.
            switch (state) {
                case STATE_CONNECTED:
                    if (chatCallback != null) {
                        chatCallback.onChatServerConnected();
                    }
                    break;
                case STATE_DISCONNECT:
                    if (chatCallback != null) {
                        chatCallback.onChatServerClosed();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onError(int total, int detailCode, String errorMsg) {
            // Only document-info errors are examined: errorMsg is parsed as JSON to read its msg
            // and cid fields, and malformed JSON is only printed.
            if (total == VHOPS.ERROR_DOC_INFO) {
                try {
                    JSONObject jsonObject = new JSONObject(errorMsg);
                    String msg = jsonObject.optString("msg");
                    String code = jsonObject.optString("cid");
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEvent(String key, String type, String cid) {
            // Only the operate key is handled, and key and type must be non-null because equals is
            // called on them; unknown types leave msgInfo null, so nothing is sent.
            if (key.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo msgInfo = null;
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    /**
                     * h5文档
                     */
                    msgInfo = new MessageServer.MsgInfo();
                    // Event 65 carries the active document view taken from vhops at the moment of
                    // the event.
                    msgInfo.event = 65;
                    msgInfo.h5DocView = vhops.getActiveView();
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    /**
                     * h5切换关闭
                     */
                    msgInfo = new MessageServer.MsgInfo();
                    // Switch-off and switch-on share event 64 and differ only in watchType: 0
                    // here, 1 in the next branch.
                    msgInfo.event = 64;
                    msgInfo.watchType = 0;
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    /**
                     * h5切换开启
                     */
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 1;
                }
                if (msgInfo != null && messageCallback != null) {
                    messageCallback.onEvent(msgInfo);
                }
            }
        }
    };

    /**
     * Wraps the caller's listener: errors pass straight through, while events and state changes
     * are processed first and then forwarded when a listener is set.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onError(int what, int extra, String msg) {
            if (listener != null)
                listener.onError(what, extra, msg);
        }

        @Override
        public void onEvent(int what, String msg) {
            switch (what) {
                // For event -261, msg is a JSON array of definition names, and each recognised
                // name sets valid = 1 on the matching webinarInfo entry. Example: ["720p","360p"]
                // marks UHD and SD valid and leaves HD and A as they were; flags are only set
                // here, never cleared.
                case -261:
                    //分辨率切换状态
                    try {
                        JSONArray jsonArray = new JSONArray(msg);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String val = (String) jsonArray.get(i);
                                switch (val) {
                                    case "UHD":
                                    case "720p":
                                        webinarInfo.UHD.valid = 1;
                                        break;
                                    case "HD":
                                    case "480p":
                                        webinarInfo.HD.valid = 1;
                                        break;
                                    case "SD":
                                    case "360p":
                                        webinarInfo.SD.valid = 1;
                                        break;
                                    case "a":
                                    case "A":
                                        webinarInfo.A.valid = 1;
                                        break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A malformed array is printed and the event still reaches the caller
                        // below.
                        e.printStackTrace();
                    }
                    break;
            }
            // Every event, including -261, is forwarded after any processing above.
            if (listener != null)
                listener.onEvent(what, msg);
        }

        @Override
        public void onStateChanged(Constants.State state) {
            if (listener != null) {

                // 开始播放时获取实际缓冲时间，加上缓冲初始值设置给OPS
                if (state == Constants.State.START) {
                    if (vhops != null) {
                        int realityBufferTime = mPlayer.getRealityBufferTime();
                        // The measured buffer time plus 2500 becomes the VHOPS delay; for example,
                        // a buffer time of 1500 gives setDealTime(4000).
                        vhops.setDealTime(realityBufferTime + 2500);
                    }
                }

                listener.onStateChanged(state);
            }
        }
    };

    /**
     * Only copies builder settings into the inherited fields; no room or player work happens until
     * setWebinarInfo and start.
     */
    WatchLiveH5New(WatchLive.Builder builder) {
        context = builder.context;
        videoContainer = builder.videoContainer;
        listener = builder.listener;
        videoView = builder.videoView;
        buffSeconds = builder.buffSeconds;
        connectTimeout = builder.connectTimeout;
        messageCallback = builder.messageCallback;
        chatCallback = builder.chatCallback;
    }

    @Override
    public void start() {
        // Checks run in order: availability first (error 20202), then webinar status, where only
        // status 1 lets playback go ahead (error 20209 otherwise).
        if (!isAvaliable()) {
            if (listener != null)
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            return;
        }
        if (webinarInfo.status != 1) {
            if (listener != null)
                listener.onError(20209, 0, String.format(context.getString(R.string.playing_status), webinarInfo.getStatusStr()));
            return;
        }
        // The player is built once and reused by later start calls. initWH reads the container
        // size at this moment, and a container not yet laid out reports 0 for both.
        if (mPlayer == null) {
            if (videoContainer != null) {
                initWH(videoContainer.getWidth(), videoContainer.getHeight());

            }
            mPlayer = new VHLivePlayer.Builder().videoPlayer(videoView).bufferSeconds(buffSeconds).connectTimeout(connectTimeout).listener(innerListener).build();
        }
        // Calling start while already playing returns early, so the watermark is not re-applied.
        if (mPlayer.isPlaying()) return;
        // Room id and access token come from roomInfo, so this needs room data stored by
        // setWebinarInfo.
        mPlayer.start(roomInfo.interact.room_id, roomInfo.interact.paas_access_token);
        // The watermark is applied after start, from the values the latest setWebinarInfo stored.
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        // roomInfo is taken only on the first call. Later calls, including those from dataChange,
        // skip entering the room and joining OPS. They only refresh the VR and watermark fields at
        // the end.
        if (roomInfo == null) {
            roomInfo = webinarInfo.getWebinarInfoData();
            if (roomInfo != null) {
                if (listener != null) {
                    // Webinar type 1 reports event -273 and any other type reports error -17. Both
                    // depend on a listener being set, while entering the room below happens
                    // regardless.
                    final int type = roomInfo.webinar.type;
                    if (type == 1) {
                        listener.onEvent(-273, context.getString(R.string.event_init_play_success));
                    } else {
                        listener.onError(-17, -17, context.getString(R.string.no_playing));
                    }
                }
                NewH5ImManager.getInstance().enterRoom(roomInfo);
                // dataChange calls this method again; roomInfo is already set by then, so that
                // call only refreshes the trailing fields.
                NewH5ImManager.getInstance().setMessageListener(new H5MessageChange(messageCallback, chatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo webinarInfo) {
                        setWebinarInfo(webinarInfo);
                    }

                    @Override
                    public void kickedOut() {
                        if (listener != null) {
                            listener.onEvent(20023, PelvadorSDK.mContext.getString(R.string.error_login_more));
                        }
                    }
                }));
                NewH5ImManager.getInstance().setVssCallBackListener(iVssCallBackListener);
            } else {
                // Missing room data is reported through onEvent, not onError, with code 20202, and
                // neither the IM room nor VHOPS is set up.
                if (listener != null) {
                    listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
                }
            }
            if (roomInfo != null) {
                // VHOPS uses the same channel, room and access token as the IM room; join runs
                // only after its listener is attached, so no early event is missed by this class.
                vhops = new VHOPS(context, roomInfo.interact.channel_id, roomInfo.interact.room_id, roomInfo.interact.paas_access_token);
                vhops.setListener(opsListener);
                vhops.join();
            }

        }
        // These fields are refreshed on every call, and the watermark values reach the player at
        // the next start that is not skipped as already playing.
        VR = webinarInfo.is_publish_vr == 1;
        waterMarkUrl = webinarInfo.watermark.imgUrl;
        waterMarkGravity = webinarInfo.watermark.imgPosition;
        waterMarkAlpha = webinarInfo.watermark.imgAlpha;
    }

    @Override
    public void acquireChatRecord(int limit, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // The caller's limit goes in the slot that the boolean overload fixes at 1, and the third
        // argument is fixed at 20.
        ChatNetworkRequest.chatGetList(roomInfo.interact.room_id, limit, 20, new CallBack<ChatListData>() {
            @Override
            public void onSuccess(ChatListData dataBean) {
                if (chatRecordCallback != null) {
                    // The raw list is converted by the chat API's chatHistoryNew before delivery;
                    // the boolean overload converts it the same way.
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(dataBean));

                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Order is player, then VHOPS, then IM room. roomInfo and vhops are not reset, so a later
        // setWebinarInfo on this object does not enter the room or join VHOPS again.
        releasePlayer();
        if (vhops != null) {
            vhops.leave();
        }
        NewH5ImManager.getInstance().leaveRoom();
    }

    /**
     * Chat and message connections are opened by enterRoom in setWebinarInfo and closed by
     * leaveRoom in destroy; this method and the three after it do nothing.
     */
    @Override
    public void connectChatServer() {
    }

    @Override
    public void disconnectChatServer() {

    }

    @Override
    public void connectMsgServer() {
    }

    @Override
    public void disconnectMsgServer() {

    }

    @Override
    public void sendChat(String str, final RequestCallback requestCallback) {
        long time = System.currentTimeMillis();
        // Chat text goes through the IM manager with an empty second argument; only success or
        // failure is passed back, not the response data.
        NewH5ImManager.getInstance().sendMsg(str, "", new CallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (requestCallback != null) requestCallback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (requestCallback != null) {
                    requestCallback.onError(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void sendQuestion(String str, final RequestCallback requestCallback) {
        // When not logged in, this reports an error to requestCallback and returns.
        if (!PelvadorSDK.isLogin()) {
            if (requestCallback != null) {
                requestCallback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        // Questions go by room id through a network request rather than the IM manager, and they
        // need roomInfo to be set.
        ChatNetworkRequest.submitQuestion(roomInfo.interact.room_id, str, new CallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (requestCallback != null) requestCallback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (requestCallback != null) {
                    requestCallback.onError(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void releasePlayer() {
        // Clearing the field after release lets the next start build a fresh player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }


    @Override
    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        // Reports false when no player has been built or after releasePlayer.
        return false;
    }

    @Override
    public void acquireChatRecord(boolean all, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // all picks 100 instead of 20 for the third argument, while the second is fixed at 1.
        ChatNetworkRequest.chatGetList(roomInfo.interact.room_id, 1, all ? 100 : 20, new CallBack<ChatListData>() {
            @Override
            public void onSuccess(ChatListData dataBean) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(dataBean));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void startPlay(String url) {
        // Ignored until start has built the player; setDefinition below works the same way.
        if (mPlayer != null) {
            mPlayer.startPlay(url);
        }
    }

    @Override
    public void setDefinition(String definition) {
        if (mPlayer != null) mPlayer.setDPI(definition);
    }

    @Override
    public void onRaiseHand(String userId, int raiseHands, final RequestCallback callback) {

        // Checks run in order: login (20004), then a webinarInfo with a non-empty join_id (20003),
        // then a context (20001).
        if (!PelvadorSDK.isLogin()) {
            if (callback != null) {
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }

        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        if (context != null) {
            // Only raiseHands 1 applies; any other value, such as 0 or 2, cancels the application.
            // Both requests use the room id from roomInfo.
            if (raiseHands == 1) {
                InteractNetworkRequest.apply(roomInfo.interact.room_id, new CallBack() {
                    @Override
                    public void onSuccess(Object dataBean) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (callback != null) {
                            callback.onError(errorCode, msg);
                        }
                    }
                });
            } else {
                InteractNetworkRequest.cancelApply(roomInfo.interact.room_id, new CallBack() {
                    @Override
                    public void onSuccess(Object dataBean) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        if (callback != null) {
                            callback.onError(errorCode, msg);
                        }
                    }
                });
            }
        } else {
            if (callback != null) {
                callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
        }
    }

    @Override
    public void replyInvitation(String userId, int invite, final RequestCallback callback) {
        if (!PelvadorSDK.isLogin()) {
            callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }

        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }


        // invite 1 agrees and 2 rejects; any other value sends no request and never calls the
        // callback.
        if (invite == 1) {
            InteractNetworkRequest.agreeInvite(roomInfo.interact.room_id, new CallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                }
            });
        } else if (invite == 2) {
            InteractNetworkRequest.rejectInvite(roomInfo.interact.room_id, new CallBack() {
                @Override
                public void onSuccess(Object dataBean) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String msg) {
                    if (callback != null) {
                        callback.onError(errorCode, msg);
                    }
                }
            });
        }
    }

    @Override
    public void sendCustom(JSONObject data, final RequestCallback callback) {
        // The payload is sent as its JSON string together with the room and channel ids from
        // roomInfo.
        ChatNetworkRequest.sendCustomMessage(roomInfo.interact.room_id, roomInfo.interact.channel_id, data.toString(), new CallBack() {
            @Override
            public void onSuccess(Object dataBean) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }
        });
    }

    @Override
    public String getDefinition() {
        // Returns an empty string, not null, when no player exists.
        String dpi = "";
        if (mPlayer != null) dpi = mPlayer.getDpi();
        return dpi;
    }

    @Override
    public String getOriginalUrl() {
        String url = null;
        // A URL is returned only when cast_screen is 1 and a player exists; in every other case
        // the result is null.
        if (webinarInfo.getCast_screen() == 1) {
            if (mPlayer != null) {
                url = mPlayer.getOriginalUrl();
            }
        }

        return url;
    }

    @Override
    public void stop() {
        // Unlike releasePlayer, this keeps the instance, so a later start reuses it instead of
        // building a new one.
        if (null != mPlayer) {
            mPlayer.stop();
        }

    }

    @Override
    public void setPCSwitchDefinition() {
        if (mPlayer != null) {
            // Does nothing until start has built the player.
            mPlayer.pushMsgInfo();
        }
    }

    @Override
    public void setScaleType(int drawMode) {
        // The base class handles drawMode first; then it is applied to videoView directly, if one
        // was supplied through the builder.
        super.setScaleType(drawMode);
        if (videoView != null) {
            videoView.setDrawMode(drawMode);
        }
    }
}
