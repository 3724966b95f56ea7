/*
 * Pushes H.264 and AAC frames to a live room and carries its chat, using WebinarInfoData, the
 * NewH5ImManager singleton and static network request helpers. setWebinarInfo reads the room data
 * from the WebinarInfo, enters the IM room, and registers one reused H5MessageChange message
 * listener plus a connection state listener. start refuses to push until that room data exists.
 * onStart starts the pusher with the interact room id and token, then reports the live start
 * through ActivityNetworkRequest.liveStart. Chat history and custom messages go through
 * ChatNetworkRequest keyed by the interact ids, plain chat goes through NewH5ImManager, and
 * destroy releases the pusher, removes the message listener and leaves the room.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.lss.push.VHLivePusher;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.Constants;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.ChatNetworkRequest;

import org.json.JSONObject;

import pelvador.com.vss2.module.room.callback.IVssCallBackListener;

/**
 * 新版的直播
 */
class BroadcastH5new extends Push {

    private static final String TAG = "BroadcastH5";
    /**
     * Built once in the constructor; media, volume and state calls are forwarded to it.
     */
    private VHLivePusher mPelvadorPushLive;
    //vss房间信息
    private WebinarInfoData roomInfo;

    /**
     * streamOnly and chatCallback are always copied; capture fields, listener and noise cancelling
     * are set only when streamOnly is false.
     */
    public BroadcastH5new(Builder builder) {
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
        // Room id and token come from roomInfo.interact. The live start request then sends the
        // webinar id, an empty string and "3", and its failure is reported as 20101 with the
        // server code and message while the pusher keeps running.
        mPelvadorPushLive.start(roomInfo.interact.room_id, roomInfo.interact.paas_access_token);
        // 告诉vss 直播开始
        ActivityNetworkRequest.liveStart(webinarInfo.webinar_id, "", "3", new CallBack() {
            @Override
            public void onError(int i, String s) {
                if (listener != null) listener.onError(20101,i, s);
            }
            @Override
            public void onSuccess(Object o) { }
        });
    }

    @Override
    public int PushAACDataTs(byte[] mediaData, int index, int length, long timestamp) {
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
        // Reads history for the interact room, passing 1 and then 100 when isAll is true or 20
        // otherwise, so roomInfo must be non-null. The ChatListData is converted by chatHistoryNew
        // before it reaches the callback.
        ChatNetworkRequest.chatGetList(roomInfo.interact.room_id, 1, isAll ?100:20, new CallBack<ChatListData>(){
            @Override
            public void onError(int errorCode, String msg) {
                if (chatRecordCallback!=null) chatRecordCallback.onFailed(errorCode, msg);
            }
            @Override
            public void onSuccess(ChatListData object) {
                if (chatRecordCallback!=null)
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi()
                        .chatHistoryNew(object));
            }
        });
    }

    @Override
    public void destroy() {
        if (mPelvadorPushLive != null){
            mPelvadorPushLive.release();
        }
        // Unregisters the listener installed by setWebinarInfo before leaving the IM room.
        NewH5ImManager.getInstance().removeMessageListener(iMessageListener);
        NewH5ImManager.getInstance().leaveRoom();
    }

    @Override
    public void connectChatServer() {
    }

    @Override
    public void disconnectChatServer() {
    }


    /**
     * Created on the first setWebinarInfo call that has room data and reused afterwards, so
     * repeated calls register the same instance; it keeps the WebinarInfo passed when it was
     * created.
     */
    private H5MessageChange iMessageListener = null;
    /**
     * Maps connection errors to onConnectFailed and the connected and disconnected states to
     * chatCallback; other states and the reconnect count are ignored.
     */
    private IVssCallBackListener iVssCallBackListener = new IVssCallBackListener() {
        @Override
        public void onError(int i, String s) {
            if (chatCallback != null) chatCallback.onConnectFailed();
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int reconnect) {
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
        long userId = System.currentTimeMillis();
        // Plain chat goes through the IM manager with an empty second argument; success is reduced
        // to a no-argument onSuccess.
        NewH5ImManager.getInstance().sendMsg(msg,"", new CallBack() {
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
        // Uses the interact room and channel ids plus the JSON text, so roomInfo and js must both
        // be non-null.
        ChatNetworkRequest.sendCustomMessage(roomInfo.interact.room_id, roomInfo.interact.channel_id, js.toString(), new CallBack() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public int setVolumeAmplificateSize(float amplificate) {
        if (mPelvadorPushLive != null) {
            return mPelvadorPushLive.setVolumeAmplificateSize(amplificate);
        }
        return -1;
    }

    @Override
    public void setWebinarInfo(WebinarInfo data) {
        webinarInfo = data;
        // Each call re-reads room data from the new WebinarInfo, so an update that lacks
        // WebinarInfoData sets roomInfo to null and makes start refuse.
        roomInfo = webinarInfo.getWebinarInfoData();
        if (roomInfo != null) {
            // enterRoom runs on every call that has room data, including updates delivered through
            // dataChange.
            NewH5ImManager.getInstance().enterRoom(roomInfo);
            // Only the first call creates the listener; later calls keep the one built from the
            // earlier data.
            if (iMessageListener == null)
            iMessageListener = new H5MessageChange(messageCallback, chatCallback, data, new H5MessageChange.WebinarInfoChangeCallBack() {
                @Override
                public void dataChange(WebinarInfo data) {
                    // Webinar updates from messages loop back here, so the room is entered again
                    // and both listeners are set again.
                    setWebinarInfo(data);
                }
                @Override
                public void kickedOut() {

                }
            });
            NewH5ImManager.getInstance().setMessageListener(iMessageListener);
            NewH5ImManager.getInstance().setVssCallBackListener( iVssCallBackListener);
        }else {
            // Without room data, listener gets event 20102 with the init-error string.
            if (listener!=null) listener.onEvent(20102,PelvadorSDK.mContext.getString(R.string.error_video_msg_init));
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
