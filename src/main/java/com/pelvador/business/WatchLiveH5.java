/*
 * Runs an H5-style live watch session: setWebinarInfo, once VssRoomManager has entered a room,
 * caches that room's info, reports whether it is live, installs the room's message and connection
 * listeners and joins a VHOPS session built from the room's channel, id and token. start then
 * builds a VHLivePlayer lazily and plays the room with the same id and token, so setWebinarInfo
 * must run first. Chat history, hand raising, invitation replies, chat and custom messages go to
 * the shared Vss singletons, and each result is passed to the caller's callback. Player events
 * feed back into the webinar's definition flags and the OPS timing, and destroy tears down the
 * player, the OPS session and the room, in that order.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.rtc.VssRtcManager;

class WatchLiveH5 extends Live {
    private static final String TAG = "WatchLiveH5";
    /**
     * Filled only once, from VssRoomManager, on the first setWebinarInfo call after the room is
     * entered. Because it is non-null afterwards, later calls neither rejoin OPS nor re-register
     * listeners; start reads its room id and access token.
     */
    private ResponseRoomInfo roomInfo;

    /**
     * Registered on the room manager in setWebinarInfo; it turns room connection changes into
     * chatCallback calls. States other than connected and disconnect are ignored, and any error
     * becomes onConnectFailed, with the code and message dropped.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {

        @Override
        public void onError(int code, String msg) {
            if (chatCallback != null) {
                chatCallback.onConnectFailed();
            }
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int code) {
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
            }
        }
    };

    /**
     * Only copies the builder's settings; no player, room or OPS connection is created until
     * setWebinarInfo and start run.
     */
    WatchLiveH5(WatchLive.Builder builder) {
        this.context = builder.context;
        this.videoContainer = builder.videoContainer;
        this.listener = builder.listener;
        this.videoView = builder.videoView;
        this.buffSeconds = builder.buffSeconds;
        this.connectTimeout = builder.connectTimeout;
        this.messageCallback = builder.messageCallback;
        this.chatCallback = builder.chatCallback;
    }

    @Override
    public void connectMsgServer() {
    }

    @Override
    public void connectChatServer() {
    }

    @Override
    public void disconnectMsgServer() {
    }

    @Override
    public void disconnectChatServer() {
    }

    @Override
    public void acquireChatRecord(boolean isAll, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // With isAll the request asks for 200 records, otherwise 20, always from page "1". The
        // records are converted with chatHistoryOld before reaching onDataLoaded.
        String pos = isAll ? "200" : "20";
        VssChatManager.getInstance().chatLists("1", pos, "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void acquireChatRecord(int page, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // The page number is sent as a string with a fixed page size of 20, e.g. page 3 requests
        // ("3", "20").
        VssChatManager.getInstance().chatLists(String.valueOf(page), "20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        super.setWebinarInfo(webinarInfo);
        // The first call after the room is entered takes this branch. A room status of 1 reports
        // event -273 (play init success); any other status reports error -17 with the "no playing"
        // text. If the room was never entered and nothing is cached, event 20202 is sent through
        // onEvent rather than onError.
        if (roomInfo == null && VssRoomManager.enter) {
            roomInfo = VssRoomManager.getInstance().getRoomInfo();
            if (listener != null) {
                if (roomInfo.getStatus() == 1) {
                    listener.onEvent(-273, context.getString(R.string.event_init_play_success));
                } else {
                    listener.onError(-17, -17, context.getString(R.string.no_playing));
                }
            }
                // When a room message changes the webinar data, dataChange calls setWebinarInfo
                // again. Since roomInfo is set by then, that call skips this block and only
                // refreshes the base info, the VR flag and the watermark fields.
                VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo webinarInfo) {
                        setWebinarInfo(webinarInfo);
                    }

                    @Override
                    public void kickedOut() {

                    }
                }));
                VssRoomManager.getInstance().setVssCallBackListener(iVssCallBackListener);
            // The listener is attached before join so that any events raised while joining reach
            // opsListener.
            vhops = new VHOPS(context,
                    roomInfo.getChannel_id(),
                    roomInfo.getRoom_id(),
                    roomInfo.getPaas_access_token());
            vhops.setListener(opsListener);
            vhops.join();
        } else if (roomInfo == null) {
            if (listener != null) {
                listener.onEvent(20202, PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }
        // These run on every call, whichever room branch was taken, so the watermark values used
        // by start always come from the latest webinarInfo; a null watermark object throws a
        // NullPointerException here.
        VR = webinarInfo.is_publish_vr == 1;
        waterMarkUrl = webinarInfo.watermark.imgUrl;
        waterMarkGravity = webinarInfo.watermark.imgPosition;
        waterMarkAlpha = webinarInfo.watermark.imgAlpha;
    }

    @Override
    public void onRaiseHand(String account, int type, final RequestCallback callback) {
        // Checks run in order: login (20004), then a non-empty join_id (20003), then context
        // (20001). type 1 sends a raise-hand apply; any other value cancels the apply.
        if (!PelvadorSDK.isLogin()){
            if (callback != null) {
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }

        if (context == null) {
            if (callback != null) {
                callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
            return;
        }
        if (type == 1) {
            VssRtcManager.getInstance().apply(new CallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }

                }
            });
        } else {
            VssRtcManager.getInstance().cancelApply(new CallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }

                }
            });
        }
    }

    @Override
    public void replyInvitation(String account, int type, final RequestCallback callback) {
        if (!PelvadorSDK.isLogin()){
            callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        // type 1 accepts and type 2 rejects the invitation; any other type makes no request, and
        // the callback is never called.
        if (type == 1) {//agree
            VssRtcManager.getInstance().agreeInvite(new CallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }

                }
            });
        } else if (type == 2) {//reject
            VssRtcManager.getInstance().rejectInvite(new CallBack() {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onError(errorCode, errorMsg);
                    }

                }
            });
        }
    }

    @Override
    public void sendChat(String text, final RequestCallback callback) {
        // An empty type string sends plain chat, while sendCustom sends the JSON text tagged
        // "service_custom" through the same room call.
        VssRoomManager.getInstance().sendMsg(text, "", new CallBack() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void sendCustom(JSONObject custom, final RequestCallback callback) {
        VssRoomManager.getInstance().sendMsg(custom.toString(), "service_custom", new CallBack() {
            @Override
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void sendQuestion(String content, RequestCallback callback) {
        // When not logged in this reports an error to the callback and returns. webinarInfo must
        // be set before the call.
        if(!PelvadorSDK.isLogin()){
            if (callback != null) {
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        // The repository is built from the remote and local user-info sources; the question goes
        // out under the logged-in user's id and the current webinar id.
        UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance())
                .sendQuestion(PelvadorSDK.user.user_id, webinarInfo.webinar_id, content, callback);
    }

    @Override
    public void destroy() {
        // The player is released first, then the OPS session is left, then the room. Without the
        // vhops null check, a session that never joined would throw here.
        releasePlayer();
        if (vhops != null) {
            vhops.leave();
        }
        VssRoomManager.leaveRoom();
    }


    /**
     * Null until setWebinarInfo joins a room. opsListener and the player's START handling both
     * read it.
     */
    protected VHOPS vhops;
    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {
        @Override
        public void onEvent(String service, String type, String data) {
            // Only the operate service is handled. Active becomes event 65 carrying the OPS active
            // view; switch off and switch on both become event 64, with watchType 0 and 1. Any
            // other type builds no message, so nothing is sent.
            if (service.equals(VHOPS.KEY_OPERATE)) {
                MessageServer.MsgInfo msgInfo = null;
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 65;
                    msgInfo.h5DocView = vhops.getActiveView();
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 0;
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 1;
                }
                if (msgInfo != null && messageCallback != null) {
                    messageCallback.onEvent(msgInfo);
                }
            }
        }

        @Override
        public void onError(int code, int second, String data) {
            // Only code 101 is parsed; every other code is ignored.
            switch (code) {
                // the error data is parsed for its msg and cid, which are not used further
                case 101:
                    try {
                        JSONObject json = new JSONObject(data);
                        json.optString("msg");
                        json.optString("cid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private VHLivePlayer mPlayer;
    /**
     * Given to the player when start builds it. It passes errors, events and state changes to the
     * public listener and adds its own handling for definitions and playback start.
     */
    private VHPlayerListener innerListener = new VHPlayerListener() {
        @Override
        public void onError(int code, int extra, String msg) {
            if (listener != null) {
                listener.onError(code, extra, msg);
            }
        }

        @Override
        public void onEvent(int event, String msg) {
            // the message lists the definitions the stream offers
            if (event == -261) {
                try {
                    JSONArray protocol = new JSONArray(msg);
                    if (protocol.length() > 0) {
                        for (int i = 0; i < protocol.length(); i++) {
                            switch ((String) protocol.opt(i)) {
                                case "360p":
                                case "SD":
                                    webinarInfo.SD.valid = 1;
                                    break;
                                case "480p":
                                case "HD":
                                    webinarInfo.HD.valid = 1;
                                    break;
                                case "720p":
                                case "UHD":
                                    webinarInfo.UHD.valid = 1;
                                    break;
                                case "A":
                                case "a":
                                    webinarInfo.A.valid = 1;
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The event is forwarded after parsing, so a listener reacting to -261 already sees
            // the updated valid flags.
            if (listener != null) {
                listener.onEvent(event, msg);
            }
        }

        @Override
        public void onStateChanged(Constants.State state) {
            if (listener != null) {
                // The OPS deal time is updated only when a listener is set and the state is START.
                // It is the player's real buffer time plus 2500; a buffer time of 3000 gives 5500.
                if (state == Constants.State.START) {
                    if (vhops != null) {
                        vhops.setDealTime(mPlayer.getRealityBufferTime() + 2500);
                    }
                }
                listener.onStateChanged(state);
            }
        }
    };

    @Override
    public void start() {
        // The player is built once and then reused by later start calls. initWH takes the
        // container's current size before the build; a container that is not laid out yet reports
        // zero.
        if (mPlayer == null) {
            if (videoContainer != null) {
                initWH(videoContainer.getWidth(), videoContainer.getHeight());
            }
            mPlayer = new VHLivePlayer.Builder()
                    .videoPlayer(videoView)
                    .bufferSeconds(buffSeconds)
                    .connectTimeout(connectTimeout)
                    .listener(innerListener).build();
        }
        // A call while already playing returns without error and without reapplying the watermark.
        if (mPlayer.isPlaying()) return;
        if (!isAvaliable()) {
            //播放器初始化失败
            if (listener != null) {
                listener.onError(20202, 0, context.getString(R.string.error_video_msg_init));
            }
            return;
        }

        // Only status 1 may play; any other status reports 20209 with the status text filled into
        // the message.
        if (webinarInfo.status != 1) {
            //调用start()时,status不在直播中
            if (listener != null) {
                listener.onError(20209, 0, String.format(context.getString(R.string.playing_status), webinarInfo.getStatusStr()));
            }
            return;
        }
        // Plays the room cached by setWebinarInfo, then applies the watermark taken from the
        // latest webinarInfo.
        mPlayer.start(roomInfo.getRoom_id(), roomInfo.getPaas_access_token());
        mPlayer.setWaterMark(waterMarkUrl, waterMarkGravity, waterMarkAlpha);
    }

    @Override
    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    @Override
    public void releasePlayer() {
        // Nulling the field makes the next start build a fresh player.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void setScaleType(int type) {
        // super records the type, and it is also applied to the view's draw mode when a view
        // exists.
        super.setScaleType(type);
        if (videoView != null) {
            videoView.setDrawMode(type);
        }
    }

    @Override
    public void startPlay(String url) {
        if (mPlayer != null) {
            mPlayer.startPlay(url);
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports false while no player has been built, or after releasePlayer.
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    /**
     * 支持清晰度
     */
    @Override
    public void setDefinition(String definition) {
        // Has no effect until start has built the player.
        if (mPlayer != null) {
            mPlayer.setDPI(definition);
        }
    }

    /**
     * 切换到PC观看
     */
    @Override
    public void setPCSwitchDefinition() {
        if (mPlayer != null) {
            mPlayer.pushMsgInfo();
        }
    }

    @Override
    public String getDefinition() {
        // Returns an empty string, not null, when there is no player.
        if (mPlayer != null) {
            return mPlayer.getDpi();
        }
        return "";
    }

    /**
     * 获取直播原路流地址
     */
    @Override
    public String getOriginalUrl() {
        // A URL is returned only when cast_screen is 1 and a player exists; otherwise the result
        // is null.
        if (webinarInfo.getCast_screen() == 1 && mPlayer != null) {
            return mPlayer.getOriginalUrl();
        }
        return null;
    }
}
