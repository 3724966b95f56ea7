/*
 * Streams pushed H.264 and AAC frames to a live room and relays that room's chat. Media goes to a
 * VHLivePusher, and room and chat work goes to the VssRoomManager and VssChatManager singletons.
 * The constructor always builds the pusher, but it wires the capture sources, listener and noise
 * cancelling only when streamOnly is false. setWebinarInfo must run before start: it takes the
 * room info from an already entered VssRoomManager and installs the message and connection
 * listeners, and start refuses to push while that room info is null. onStart starts the pusher and
 * tells the room that live has begun, and destroy releases the pusher and leaves the room.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.lss.push.VHLivePusher;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;

import java.util.List;

import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;

/**
 * VssSDK h5直播时的 业务实现类
 */
class BroadcastH5 extends Push {

    private static final String TAG = "BroadcastH5";
    /**
     * Built once in the constructor; every media, volume and state call in this class is forwarded
     * to it.
     */
    private VHLivePusher mPelvadorPushLive;

    //vss房间信息
    private ResponseRoomInfo roomInfo;

    /**
     * streamOnly and chatCallback are copied in every case; when streamOnly is true the capture
     * fields and listener are not copied, so the pusher gets no listener and noise cancelling is
     * left unconfigured.
     */
    public BroadcastH5(Push.Builder builder) {
        mPelvadorPushLive = new VHLivePusher(builder.videoCapture,builder.audioCapture,builder.config);
        this.streamOnly = builder.streamOnly;
        this.chatCallback = builder.chatCallback;
        if (!streamOnly) {
            this.videoCapture = builder.videoCapture;
            this.mAudioCapture = builder.audioCapture;
            this.listener = builder.listener;
            mPelvadorPushLive.openNoiseCancelling(builder.denoise);
            mPelvadorPushLive.setListener(this.listener);
        }
    }

    // vss真正开始直播传流
    private void onStart() {
        if (mPelvadorPushLive == null){listener.onError(20102,0,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));return;}
        // Uses the room id from webinarInfo and the token from roomInfo, so both must already be
        // set by setWebinarInfo. The room is told about the start only after the pusher starts,
        // and a failure of that notice goes to listener as 20102 with the server code and message
        // while the pusher keeps running.
        mPelvadorPushLive.start(webinarInfo.vss_room_id, roomInfo.getPaas_access_token());
        // 告诉vss 直播开始
        VssRoomManager.getInstance().roomStartLive(new CallBack<String>() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) listener.onError(20102, i, s);
            }
            @Override
            public void onSuccess(String result) { }
        });
    }

    @Override
    public int PushAACDataTs(byte[] mediaData, int index, int length, long timestamp) {
        // Buffer, offset, length and timestamp pass through unchanged; -1 means there is no
        // pusher, otherwise the pusher's own return value is returned.
        if (mPelvadorPushLive != null) {
            return mPelvadorPushLive.pushAACDataTs(mediaData, index,  length, timestamp);
        }
        return -1;
    }

    @Override
    public int PushH264DataTs(byte[] mediaData, int index, int length, long timestamp) {
        if (mPelvadorPushLive != null) {
            return mPelvadorPushLive.pushH264DataTs(mediaData,index,  length, timestamp);
        }
        return -1;
    }

    @Override
    public void acquireChatRecord(boolean isAll, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // Passes "1", then "200" when isAll is true or "20" otherwise, then an empty string. On
        // success the raw ResponseChatInfo list is converted by chatHistoryOld before it reaches
        // the callback.
        VssChatManager.getInstance().chatLists("1", isAll?"200":"20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onError(int i, String s) {
                if (chatRecordCallback!=null) chatRecordCallback.onFailed(i, s);
            }
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (chatRecordCallback!=null)
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi()
                            .chatHistoryOld(responseChatInfos));
            }
        });
    }

    @Override
    public void destroy() {
        if (mPelvadorPushLive != null){
            mPelvadorPushLive.release();
        }
        // The pusher is released first, then the static leaveRoom runs whether or not a pusher
        // existed.
        VssRoomManager.leaveRoom();
    }

    @Override
    public void connectChatServer() {

    }
    @Override
    public void disconnectChatServer() {

    }

    // vss服务器连接状态回调
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {
        @Override
        public void onError(int i, String s) {
            // Any connection error is reduced to onConnectFailed; the code and message are
            // dropped.
            if (chatCallback != null) chatCallback.onConnectFailed();
        }
        @Override
        public void onStateChanged(final ConnectServer.State state, int reconnect) {
            // Only the connected and disconnected states are forwarded to chatCallback; other
            // states and the reconnect count are ignored.
            switch (state) {
                case STATE_CONNECTED: {
                    if (chatCallback != null) chatCallback.onChatServerConnected();
                    break;
                }
                case STATE_DISCONNECT: {
                    if (chatCallback != null) chatCallback.onChatServerClosed();
                    break;
                }
            }
        }
    };

    @Override
    public void sendChat(String msg, final RequestCallback callback) {
        // Plain chat is sent with an empty second argument, and success is reduced to a
        // no-argument onSuccess while errors keep their code and message.
        VssRoomManager.getInstance().sendMsg(msg, "", new CallBack() {
            @Override
            public void onError(int i, String s) {
                if (callback != null) callback.onError(i, s);
            }
            @Override
            public void onSuccess(Object o) {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    @Override
    public void sendCustom(JSONObject js, final RequestCallback callback) {
        // Sends the JSON text with the "service_custom" type, so js must be non-null because its
        // toString is taken before sending.
        VssRoomManager.getInstance().sendMsg(js.toString(), "service_custom", new CallBack() {
            @Override
            public void onError(int i, String s) {
                if (callback != null) callback.onError(i, s);
            }
            @Override
            public void onSuccess(Object o) {
                if (callback != null) callback.onSuccess();
            }
        });
    }

    @Override
    public int setVolumeAmplificateSize(float sizeScale) {
        if (mPelvadorPushLive != null) {
            return  mPelvadorPushLive.setVolumeAmplificateSize(sizeScale);
        }
        return -1;
    }

    @Override
    public void setWebinarInfo(WebinarInfo webinarInfos) {
        webinarInfo = webinarInfos;
        // Room info and listeners are installed only while roomInfo is still null; later calls,
        // including those from dataChange, only replace webinarInfo.
        if (roomInfo == null) {
            // The room must already have been entered; otherwise listener receives event 20102 and
            // roomInfo stays null, so start will refuse.
            if (VssRoomManager.enter) {
                roomInfo = VssRoomManager.getInstance().getRoomInfo();
                //消息监听回调
                VssRoomManager.getInstance().setVssMessageListener(new H5MessageChange(messageCallback, chatCallback, webinarInfos, new H5MessageChange.WebinarInfoChangeCallBack() {
                    @Override
                    public void dataChange(WebinarInfo data) {
                        // Updated webinar data from room messages comes back here, and at that
                        // point it is only stored because roomInfo is already set.
                        setWebinarInfo(data);
                    }

                    @Override
                    public void kickedOut() {

                    }
                }));
                // Connection state changes are routed to iVssCallBackListener, which maps them
                // onto chatCallback.
                VssRoomManager.getInstance().setVssCallBackListener(iVssCallBackListener);
            } else {
                if (listener!=null) listener.onEvent(20102,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            }
        }
    }

    @Override
    public void start() {
        // If the pusher is already in START, this reports 20101 with the "living" string instead
        // of starting again.
        if (mPelvadorPushLive.getState() ==  Constants.State.START){
            listener.onError(20101,0,PelvadorSDK.mContext.getString(R.string.living));
            return;
        }
        if (roomInfo == null){
            if (listener != null) listener.onError(20102,0,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
            return;
        }
        onStart();
    }

    @Override
    public void stop() {
        if (mPelvadorPushLive == null) return;
        // stop acts only in START state, so calling it before start or twice has no effect.
        if (mPelvadorPushLive.getState() ==  Constants.State.START){
            mPelvadorPushLive.stop();
        }
    }
}
