/*
 * Wraps an interactive live room of the H5 kind. It keeps the room details read from the webinar
 * info and drives the realtime SDK instance through init, enter, publish, unpublish, broadcast and
 * release. Room-management calls go to an interactive network API keyed by the room id.
 * initWebinarInfo must run first, because it fills roomInfo, mRoomId, mChannelId and mWebinarId,
 * which nearly every other method reads. SDK room events arrive through RoomListener and are
 * passed to two room callbacks, with every roomCallbackV2 call posted through a Handler.
 * Document-operation events from VHOPS become MessageServer events. Before a new local stream is
 * created, the old one is stopped and disposed.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.pelvador.business.ChatServer;
import com.pelvador.business.ErrorCode;
import com.pelvador.business.H5MessageChange;
import com.pelvador.business.MessageServer;
import com.pelvador.business.NewH5ImManager;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IInteractiveNetApi;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.business.support.VHSupportUtils;
import com.pelvador.business.utils.VHInternalUtils;
import com.pelvador.ilss.VHInteractive;
import com.pelvador.logmanager.L;
import com.pelvador.ops.VHOPS;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.network.ActivityNetworkRequest;
import com.pelvador.vhss.network.ChatNetworkRequest;
import com.pelvador.vhss.network.InteractNetworkRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, webinarInfo, roomCallback, roomCallbackV2, messageCallback, mChatCallback, mDefinition
 * and localStreamOption are not declared here and come from Rtc. The constructor and
 * initWebinarInfo assign several of them.
 */
class InterActiveH5New extends Rtc {
    /**
     * Log tag used with L.e for each room event and for a publish failure.
     */
    private static final String TAG = "VHILSSH5";


    /**
     * Adapts an OkHttp callback to the SDK CallBack. A transport failure becomes onError(-1,
     * message). The base onResponse only closes the body, so the anonymous subclasses call super
     * first and then look only at the status line and the status argument.
     */
    private class SimpleCallback implements okhttp3.Callback {
        private CallBack mOriginCallback;

        public SimpleCallback(CallBack callBack) {
            mOriginCallback = callBack;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // If the IOException is null, a fixed text is sent in place of its message, so the
            // caller always gets a non-null message string.
            if (mOriginCallback != null)
                mOriginCallback.onError(-1, e != null ? e.getMessage() : "broadcast is error,but not catch the error");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Closing the body frees the connection. No code that runs after this may read the
            // body.
            if (response != null && response.body() != null)
                response.body().close();
        }
    }

    /**
     * 直播房间信息类
     */
    private WebinarInfoData roomInfo;

    /**
     * 直播房间ID
     */
    private String mRoomId;
    /**
     * Channel id from roomInfo.interact. setBanned and setKickOut send it together with the room
     * id.
     */
    private String mChannelId;
    /**
     * 直播ID
     */
    private String mWebinarId;
    /**
     * 本地预览视图
     */
    private VHRenderView mLocalView;

    /**
     * new Handler() binds to the Looper of the thread that runs the constructor. Every
     * roomCallbackV2 call, and the render-view setup in onDidSubscribeStream, run on that thread.
     */
    private Handler handler;
    /*
     *直播模式
     */
    private boolean noDelay;
    /*
     *是否离开房间
     */

    protected boolean leaveRoom = false;

    /**
     * The one local stream owned by this object. Both initLocalStream forms stop and dispose the
     * previous stream before they replace it.
     */
    protected Stream mLocalStream;

    /**
     * SDK 互动接口实例
     */
    private VHInteractive vhilss;
    /**
     * Assigned only in the noDelay init success path, and only when the join role_name is "2".
     * Otherwise it stays null, and leaveRoom skips it.
     */
    protected VHOPS vhops;

    /**
     * Built once in initData and reused by later initData calls. It is registered with
     * NewH5ImManager there and removed again in onDestroy.
     */
    private H5MessageChange vssMessageLister;

    /**
     * The SDK instance is given a RoomListener bound to this object, so all room events from it
     * reach the callbacks passed in here. preview is passed on to the SDK unchanged.
     */
    public InterActiveH5New(Context context, boolean preview, boolean noDelay, RoomCallback roomCallback, MessageServer.Callback callback, ChatServer.Callback mChatCallback) {
        vhilss = new VHInteractive(context, new RoomListener(), preview);
        this.mContext = context;
        handler = new Handler();
        this.noDelay = noDelay;
        this.roomCallback = roomCallback;
        this.messageCallback = callback;
        this.mChatCallback = mChatCallback;
        // Each moderation call on this API sends mRoomId. Those calls therefore depend on
        // initWebinarInfo having filled that field.
        mInteractiveApi = PelvadorNetApiFactory.createInteractiveApi();
    }

    private IInteractiveNetApi mInteractiveApi;

    /**
     * Builds the broadcast config with the 1080P profile, the given layoutMode and
     * precast_pic_exist set to false, then asks the SDK to broadcast. If building the JSON throws,
     * the error is sent to callback.onFailure as an IOException. Through SimpleCallback this
     * reaches the caller as onError(-1, message).
     */
    private void broadcastRoomInternal(int status, int layoutMode, final SimpleCallback callback) {
        JSONObject data = new JSONObject();
        try {
            //推流分辨率
            data.put("profile", Room.getProfile(VHInteractive.BROADCAST_VIDEO_PROFILE_1080P_1));
            //房间模式
            data.put("layoutMode", layoutMode);
            //是否使用预约背景图
            data.put("precast_pic_exist", false);
            vhilss.broadcastRoom(status, data, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Sending the failure through onFailure lets the caller get the same onError(-1, ...)
            // shape as a network failure.
            if (callback != null)
                callback.onFailure(null, new IOException(e.getMessage()));
        }
    }

    /**
     * Copies the ids from the webinar data into fields, and the join user id and role into
     * webinarInfo. It then starts SDK init, registers the H5 message listener and enters the IM
     * room. The IM steps run at once and do not wait for the init callback.
     */
    private void initData(final RequestCallback callback) {
        roomInfo = webinarInfo.getWebinarInfoData();

        // user_id is overwritten with the third-party user id from the join info.
        webinarInfo.user_id = roomInfo.join_info.third_party_user_id;
        webinarInfo.role_name = roomInfo.join_info.role_name;
        mRoomId = roomInfo.interact.room_id;
        mChannelId = roomInfo.interact.channel_id;
        mWebinarId = roomInfo.webinar.id;


        //初始化互动
        if (noDelay) {
            // The noDelay form. On success the caller is told first, and only after that may VHOPS
            // be created and joined.
            vhilss.init(roomInfo.interact.inav_id, roomInfo.interact.paas_access_token, mRoomId, "live", "administrator", new VHInteractive.InitCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null)
                        callback.onSuccess();
                    // Only role "2" gets a VHOPS session. It uses the same channel id, room id and
                    // token as the room.
                    if (roomInfo.getJoin_info() != null && TextUtils.equals(roomInfo.getJoin_info().role_name, "2")) {
                        vhops = new VHOPS(mContext, roomInfo.interact.channel_id, roomInfo.interact.room_id, roomInfo.interact.paas_access_token);
                        vhops.setListener(opsListener);
                        vhops.join();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {

                    if (callback != null) {
                        callback.onError(code, msg);
                    }

                }
            });
        } else {
            // Low-latency init with no extra mode arguments. VHOPS is never created on this path.
            vhilss.init(roomInfo.interact.inav_id, roomInfo.interact.paas_access_token, mRoomId, new VHInteractive.InitCallback() {
                @Override
                public void onSuccess() {
                    if (callback != null)
                        callback.onSuccess();
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }
            });
        }
        //初始化消息监听
        if (null == vssMessageLister) {
            // The listener is created only if none exists yet. It keeps the message and chat
            // callbacks, and the webinarInfo, as they were on the first initData call.
            vssMessageLister = new H5MessageChange(messageCallback, mChatCallback, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
                @Override
                public void dataChange(WebinarInfo webinarInfo) {
                    // Swaps in the updated webinar info. Later reads such as injectAttributes,
                    // onRaiseHand and replyInvitation see the new value, while roomInfo keeps the
                    // data read during initData.
                    InterActiveH5New.this.webinarInfo = webinarInfo;
                }

                @Override
                public void kickedOut() {

                }
            });
        }

        //监听H5 信令
        NewH5ImManager.getInstance().enterRoom(roomInfo);
        // The listener is attached right after entering the IM room for roomInfo.
        NewH5ImManager.getInstance().setMessageListener(vssMessageLister);

    }

    /**
     * 创建本地流
     *
     * @param pelvadorStreamType 流类型
     * @param custom          自定义属性
     */
    private void initLocalStream(Stream.PelvadorStreamType pelvadorStreamType, String custom) {
        // Maps the definition level in mDefinition to a capture size. Levels 3 to 5 also get a
        // bitrate window of 200, 400 and 600 kbps. A localStreamOption that names a
        // frameResolutionType overrides the whole mapping. The stream attributes come from
        // injectAttributes, and a video stream is then bound to mLocalView.
        if (null != mLocalStream) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        // This default covers any mDefinition outside 0 to 5, and such values get no bitrate keys.
        int value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
        JSONObject jsonObject = new JSONObject();
        try {
            // Example: mDefinition 4 gives 570x432 with a minimum of 200, a current value of 400
            // and a maximum of 600 kbps. mDefinition 1 gives 240x160 with no bitrate keys.
            switch (mDefinition) {
                case 0:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                case 1:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution240x160.getValue();
                    break;
                case 2:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution320x240.getValue();
                    break;
                case 3:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue();
                    jsonObject.put("minBitrateKbps", 200);
                    jsonObject.put("currentBitrateKbps", 400);
                    jsonObject.put("maxBitrateKbps", 600);
                    break;
                case 4:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution570x432.getValue();
                    jsonObject.put("minBitrateKbps", 200);
                    jsonObject.put("currentBitrateKbps", 400);
                    jsonObject.put("maxBitrateKbps", 600);
                    break;
                case 5:
                    value = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue();
                    jsonObject.put("minBitrateKbps", 200);
                    jsonObject.put("currentBitrateKbps", 400);
                    jsonObject.put("maxBitrateKbps", 600);
                    break;
            }
            jsonObject.put("streamType", pelvadorStreamType.getValue());
            jsonObject.put("frameResolutionType", value);
            // This path always asks for one spatial layer. The default in the public
            // initLocalStream asks for two.
            jsonObject.put("numSpatialLayers", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optString returns an empty string when the key is missing, so the option is used only
        // when it names a resolution type. In that case the definition-based JSON built above is
        // not used.
        if (localStreamOption != null && !TextUtils.isEmpty(localStreamOption.optString("frameResolutionType"))) {
            //采用分辨率参数设置本地采集分辨率。
            this.mLocalStream = vhilss.createLocalStream(localStreamOption, injectAttributes(custom));
        } else {
            //采用清晰度设置本地采集分辨率。
            this.mLocalStream = vhilss.createLocalStream(jsonObject, injectAttributes(custom));
        }

        // Only a stream with video gets a view. Existing views are removed first, so mLocalView is
        // the only target.
        if (this.mLocalStream.hasVideo()) {
            this.mLocalStream.removeAllRenderView();
            this.mLocalStream.addRenderView(mLocalView);
        }
    }

    /**
     * Adds avatar, nickName and role to the custom attribute JSON, but only where the caller left
     * them out. Example: {"role":"x"} keeps role "x" and gains an avatar and a nickName. An empty
     * or null input starts from {} and gains all three. Invalid JSON, or any other exception, is
     * printed and the string is returned without changes.
     */
    private String injectAttributes(String custom) {
        String data = custom;
        if (TextUtils.isEmpty(data)) {
            data = new JSONObject().toString();
        }
        try {
            JSONObject customJson = new JSONObject(data);

            if (!customJson.has("avatar")) {
                // The avatar is read from the current webinarInfo, while nickName and role come
                // from roomInfo's join info.
                String icon = VHSupportUtils.getHeaderIcon(webinarInfo.getWebinarInfoData());
                customJson.put("avatar", icon);
            }
            if (!customJson.has("nickName")) {
                customJson.put("nickName", roomInfo.getJoin_info().getNickname());
            }
            if (!customJson.has("role")) {
                customJson.put("role", roomInfo.getJoin_info().getRole_name());
            }
            data = customJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * Reports the live start for the webinar id with the arguments "" and "3". A success is passed
     * on as onSuccess(null), so the server's result object is not handed to the caller.
     */
    private void liveStart(final CallBack callback) {
        ActivityNetworkRequest.liveStart(roomInfo.webinar.id, "", "3", new CallBack() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) callback.onError(code, msg);
            }

            @Override
            public void onSuccess(Object o) {
                if (callback != null) callback.onSuccess(null);
            }
        });
    }

    @Override
    public void acquireChatRecord(int page, final ChatServer.ChatRecordCallback chatRecordCallback) {
        // Fetches the given page with a fixed page size of 20. The raw ChatListData is converted
        // by chatHistoryNew before onDataLoaded receives it.
        ChatNetworkRequest.chatGetList(roomInfo.interact.room_id, page, 20, new CallBack<ChatListData>() {
            @Override
            public void onError(int code, String msg) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(ChatListData chatListData) {
                if (chatRecordCallback != null) {
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(chatListData));
                }
            }
        });
    }

    @Override
    public void agreeApply(String thirdPartyId, final RequestCallback callback) {
        mInteractiveApi.agreeApply(mRoomId, thirdPartyId, callback);
    }

    @Override
    public void agreeInvite(final RequestCallback callback) {
        mInteractiveApi.agreeInvite(mRoomId, callback);
    }

    @Override
    public void apply(final RequestCallback callback) {
        mInteractiveApi.apply(mRoomId, callback);
    }

    /**
     * Broadcasts with the given layout. A non-2xx HTTP status is passed on as onError(code,
     * message). A success with status 1 goes on to liveStart, so the caller then gets liveStart's
     * result. A success with any other status calls onSuccess(null).
     */
    @Override
    public void broadCastRoom(int status, int layoutMode, final CallBack callback) {

        if (vhilss == null) {
            if (callback != null)
                callback.onError(-1, "no ");
            return;
        }
        final SimpleCallback simpleCallback = new SimpleCallback(callback) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                super.onResponse(call, response);
                // isSuccessful covers codes 200 to 299. For example, a 500 reaches the caller as
                // onError(500, message).
                if (!response.isSuccessful()) {
                    if (callback != null)
                        callback.onError(response.code(), response.message());
                } else if (status == 1)
                    InterActiveH5New.this.liveStart(callback);
                else if (callback != null)
                    callback.onSuccess(null);

            }


        };


        broadcastRoomInternal(status, layoutMode, simpleCallback);

    }

    @Override
    public void cancelApply(final RequestCallback callback) {
        mInteractiveApi.cancelApply(mRoomId, callback);
    }

    @Override
    public void downMic(String thirdPartyId, final RequestCallback callback) {
        mInteractiveApi.downMic(mRoomId, thirdPartyId, callback);
    }

    /**
     * 引导进入房间 需要在 SDK 初始化后
     */
    @Override
    public void enterRoom() {
        // Returns without doing anything until initWebinarInfo has set roomInfo. A JSON error
        // while building the join details is printed, and the room is still entered with whatever
        // fields were added.
        if (webinarInfo == null || roomInfo == null || vhilss == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("join_uid", roomInfo.join_info.getJoin_id());
            json.put("join_uname", roomInfo.join_info.nickname);
            json.put("join_role", roomInfo.join_info.role_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vhilss.enterRoom(json.toString());
    }

    @Override
    public void getDocList(int page, int pageSize, String keyword, final RequestDataCallbackV2<DocListInfoData> callback) {
        // Document listing is the one call here that sends both the webinar id and the room id.
        mInteractiveApi.getDocList(mWebinarId, mRoomId, page, pageSize, keyword, callback);
    }

    @Override
    public void getLimitUserList(int pos, int count, RequestDataCallbackV2<UserStateListData> callback) {
        mInteractiveApi.getLimitUserList(mRoomId, pos, count, callback);

    }

    @Override
    public Stream getLocalStream() {
        return mLocalStream;
    }

    @Override
    public void getOnlineUserList(int pos, int count, RequestDataCallbackV2<UserStateListData> callback) {
        mInteractiveApi.getOnlineUserList(mRoomId, pos, count, callback);
    }

    /**
     * 获取当前 webinarInfo 和 join_id 对应的 userId
     *
     * @return userId
     */
    String getUserId() {
        // Looks for a user id in this order: the webinar's user info, then the join id, then the
        // third-party user id, moving on only when the previous value is empty. Any exception, for
        // example from a null webinar or user info, stops the search and returns what was found so
        // far, which is usually the empty string.
        String userId = "";
        try {
            if (null != roomInfo) {
                userId = roomInfo.getWebinar().getUserinfo().user_id;
                if (TextUtils.isEmpty(userId)) {
                    userId = roomInfo.getJoin_info().getJoin_id();
                }
                if (TextUtils.isEmpty(userId))
                    userId = roomInfo.getJoin_info().getThird_party_user_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userId;
    }

    @Override
    public void initWebinarInfo(WebinarInfo webinarInfo, RequestCallback callback) {
        // The field is assigned even when the argument is null or has no data. In those cases the
        // method returns without calling initData or the callback.
        this.webinarInfo = webinarInfo;
        if (webinarInfo == null || webinarInfo.getWebinarInfoData() == null)
            return;

        initData(callback);
    }

    @Override
    public void invite(String thirdPartyId, final RequestCallback callback) {
        mInteractiveApi.inviteUserSpeak(mRoomId, thirdPartyId, callback);
    }

    /**
     * 退出房间
     */
    @Override
    public void leaveRoom() {
        // Leaves the SDK room, and the VHOPS session if one was joined. The SDK and the local
        // stream are released only by onDestroy.
        if (vhilss != null) {
            vhilss.leaveRoom();
        }
        if (vhops != null) {
            vhops.leave();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {

        // Releases the SDK, stops and disposes the local stream, detaches the IM listener, leaves
        // the IM room when leaveRoom is set, and finally releases the local view.
        if (null != vhilss) vhilss.release();
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
        }
        if (null != vssMessageLister) {
            NewH5ImManager.getInstance().removeMessageListener(vssMessageLister);
        }
        if (leaveRoom) {
            NewH5ImManager.getInstance().leaveRoom();
        }

        if (mLocalView != null) {
            mLocalView.release();
            mLocalView = null;
        }


    }

    /**
     * Checks login first (20004), then webinarInfo and join_id (20003), then context (20001). type
     * 1 sends a hand-raise apply for the room. Any other type cancels it.
     */
    @Override
    public void onRaiseHand(String third_party_id, final int type, final RequestCallback callback) {
        if (PelvadorSDK.isLogin()) {
            if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
                callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
                return;
            }
            if (null != mContext) {
                if (type == 1) {
                    //进行举手
                    InteractNetworkRequest.apply(roomInfo.interact.room_id, new CallBack() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            if (callback != null) {
                                callback.onError(errorCode, msg);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } else {
                    //主动取消举手
                    InteractNetworkRequest.cancelApply(roomInfo.interact.room_id, new CallBack() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            if (callback != null) {
                                callback.onError(errorCode, msg);
                            }
                        }

                        @Override
                        public void onSuccess(Object o) {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                }
            } else {
                if (callback != null)
                    callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
        } else {
            if (callback != null)
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
        }
    }

    /**
     * 推流
     */
    @Override
    public void publish() {
        // A host publishes through the SDK straight away. Any other role first tells the server it
        // is going on mic, and publishes only when that call succeeds. If that call fails, the
        // failure is only logged.
        if (vhilss == null) {
            return;
        }
        if (roomInfo == null) {
            L.e(TAG, "sorry you have not init");
            return;
        }
        // With no join info the role check does not pass, so the speak request path is taken.
        if (roomInfo.getJoin_info() != null && VHInternalUtils.isHost(roomInfo.getJoin_info().role_name)) {
            //只有主持人可以直接用VHILSS能力推流
            vhilss.publish();
        } else {
            // 非主持人调用SDK推流方法前，需要先调用 上麦 接口告知服务端自己即将推流上麦。

            InteractNetworkRequest.speak(roomInfo.interact.room_id, new CallBack() {

                @Override
                public void onError(int code, String msg) {
                    L.e(TAG, "publish  onError");
                }

                @Override
                public void onSuccess(Object o) {
                    vhilss.publish();
                }
            });
        }
    }

    @Override
    public void rejectApply(String thirdPartyId, final RequestCallback callback) {
        mInteractiveApi.rejectApply(mRoomId, thirdPartyId, callback);
    }


    @Override
    public void rejectInvite(final RequestCallback callback) {
        mInteractiveApi.rejectInvite(mRoomId, callback);
    }

    @Override
    public void replyInvitation(String inviteId, int reply, final RequestCallback callback) {
        // After the login and join_id checks, reply 1 accepts the invitation and reply 2 rejects
        // it. Any other reply sends no request and calls no callback.
        if (PelvadorSDK.isLogin()) {

            if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
                callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
                return;
            }
            if (reply == 1) {//同意邀请
                InteractNetworkRequest.agreeInvite(roomInfo.interact.room_id, new CallBack() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        if (callback != null) {
                            callback.onError(errorCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            } else if (reply == 2) {
                //进行拒绝邀请
                InteractNetworkRequest.rejectInvite(roomInfo.interact.room_id, new CallBack() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        if (callback != null) {
                            callback.onError(errorCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });

            }
        } else {
            if (callback != null)
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
        }
    }

    @Override
    public void sendCustom(final JSONObject data, final RequestCallback callback) {
        // Needs roomInfo and its interact block for the room and channel ids. The payload is sent
        // as data.toString().
        if (null == roomInfo || null == roomInfo.interact) {
            callback.onError(-1, "no roomInfo");
            return;
        }
        ChatNetworkRequest.sendCustomMessage(roomInfo.interact.room_id, roomInfo.interact.channel_id, data.toString(), new CallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
    @Override
    public void sendMsg(String msg, String client_msg_id, CallBack callBack) {
        // Goes through the shared IM manager singleton and does not read any field of this object.
        NewH5ImManager.getInstance().sendMsg(msg, client_msg_id, callBack);
    }

    @Override
    public void sendQuestion(String content, final RequestCallback callback) {
        // Needs a logged-in SDK and submits the question to the room's id.
        if (!PelvadorSDK.isLogin()) {
            if (callback != null)
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            return;
        }
        ChatNetworkRequest.submitQuestion(roomInfo.interact.room_id, content, new CallBack() {
            @Override
            public void onError(int errorCode, String msg) {
                if (callback != null) {
                    callback.onError(errorCode, msg);
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void setBanned(String channelId, String thirdPartyId, final RequestCallback callback) {
        // Sends this room's own channel id along with the channelId passed by the caller.
        mInteractiveApi.setBanned(mRoomId, mChannelId, channelId, thirdPartyId, callback);
    }

    @Override
    public void setBeautifyLevel(int level) {
        // Does nothing until a local stream exists, and acts only on the current stream.
        if (vhilss != null && mLocalStream != null) {
            mLocalStream.setBeautifyLevel(level);
        }
    }

    @Override
    public void setEnableBeautify(boolean isBeautify) {
        if (vhilss != null && mLocalStream != null) {
            mLocalStream.setEnableBeautify(isBeautify);
        }
    }

    @Override
    public void setHandsUp(String third_party_id, final RequestCallback callback) {
        mInteractiveApi.setHandsUp(mRoomId, third_party_id, callback);
    }

    @Override
    public void setKickOut(String channelId, String thirdPartyId, final RequestCallback callback) {
        mInteractiveApi.setKickOut(mRoomId, mChannelId, channelId, thirdPartyId, callback);
    }

    @Override
    public void setLocalView(VHRenderView localView, Stream.PelvadorStreamType reminderType, String userData) {
        // The view has to be stored before initLocalStream, because that method attaches
        // mLocalView to the new stream. userData becomes the custom attributes.
        mLocalView = localView;
        initLocalStream(reminderType, userData);
    }

    @Override
    public void setMainSpeaker(String third_party_id, final RequestCallback callback) {
        mInteractiveApi.setMainSpeaker(mRoomId, third_party_id, callback);
    }

    @Override
    public void setUserNoSpeak(final RequestCallback callback) {
        mInteractiveApi.setUserNoSpeak(mRoomId, callback);
    }

    @Override
    public void switchCamera() {
        if (vhilss != null && mLocalStream != null) {
            mLocalStream.switchCamera();
        }
    }

    @Override
    public void switchDevice(int devicetype, int deviceStatus, final RequestCallback callback) {
        // Targets the user's own third-party id and turns the ints into strings. For example, 1
        // and 0 become "1" and "0".
        switchDevice(roomInfo.join_info.third_party_user_id, String.valueOf(devicetype), String.valueOf(deviceStatus), callback);
    }

    @Override//设备状态
    public void switchDevice(String third_party_id, String devicetype, String deviceStatus, final RequestCallback callback) {
        mInteractiveApi.setDeviceStatus(mRoomId, third_party_id, devicetype, deviceStatus, callback);
    }

    @Override
    public void unpublish(final RequestCallback callback) {
        if (vhilss == null) {
            return;
        }

        // A host stops publishing locally and gets success at once. Any other role first asks the
        // server to end its speaking. It stops publishing only when that call succeeds, so after a
        // failure the local stream keeps publishing.
        if (VHInternalUtils.isHost(roomInfo.getJoin_info().role_name)) {

            vhilss.unpublish();

            if (callback != null)
                callback.onSuccess();
        } else {

            InteractNetworkRequest.ownerNoSpeak(roomInfo.interact.room_id, new CallBack() {

                @Override
                public void onError(int code, String msg) {
                    if (callback == null)
                        return;
                    callback.onError(code, msg);
                }

                @Override
                public void onSuccess(Object o) {
                    if (vhilss != null)
                        vhilss.unpublish();
                    if (callback == null)
                        return;
                    callback.onSuccess();
                }
            });
        }
    }

    @Override
    public void unpublished() {
        // Stops publishing locally, with no server request and no callback.
        if (vhilss != null) vhilss.unpublish();
    }

    @Override
    public void acquireChatRecord(boolean loadMore, final ChatServer.ChatRecordCallback chatRecordCallback) {


        // Always asks for page 1, with a page size of 100 when loadMore is true and 20 when it is
        // false.
        ChatNetworkRequest.chatGetList(roomInfo.interact.room_id, 1, loadMore ? 100 : 20, new CallBack<ChatListData>() {
            @Override
            public void onError(int code, String msg) {
                if (chatRecordCallback != null)
                    chatRecordCallback.onFailed(code, msg);
            }

            @Override
            public void onSuccess(ChatListData chatListData) {

                if (chatRecordCallback != null) {
                    chatRecordCallback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryNew(chatListData));
                }

            }
        });
    }

    @Override
    public void broadCastRoom(int status, JSONObject data, final CallBack callback) {
        if (vhilss == null) {
            if (callback != null)
                callback.onError(-1, "no ");
            return;
        }
        final SimpleCallback simpleCallback = new SimpleCallback(callback) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                super.onResponse(call, response);
                if (status == 1)
                    InterActiveH5New.this.liveStart(callback);
            }


        };


        vhilss.broadcastRoom(status, data, simpleCallback);
    }

    @Override
    public Stream initLocalStream(JSONObject params, String attributes) {
        if (vhilss == null) {
            return null;
        }
        String userId = "";
        if (null != mLocalStream) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        if (params == null) {
            params = new JSONObject();
            try {
                userId = getUserId();
                if ("1".equals(roomInfo.getJoin_info().getRole_name())) {
                    params.put("minBitrateKbps", 400);
                    params.put("currentBitrateKbps", 700);
                    params.put("maxBitrateKbps", 1000);
                    params.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue());
                } else {
                    params.put("frameResolutionType", Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue());
                }
                params.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
                params.put("numSpatialLayers", 2);
            } catch (Exception e) {
                e.printStackTrace();
                return mLocalStream;
            }

        }


        this.mLocalStream = vhilss.createLocalStream(params, attributes);
        // userId holds a value only when the defaults were built. With caller params it stays
        // empty, and the stream's own userId is overwritten only when the SDK left it empty.
        if (TextUtils.isEmpty(mLocalStream.userId))
            mLocalStream.userId = userId;
        return mLocalStream;
    }

    /**
     * Passes SDK room events on. The roomCallback calls for change status, error, connect, publish
     * and unpublish run on the calling thread. The remove-stream and subscribe calls are posted.
     * Each roomCallbackV2 call is posted to handler. Remote streams are subscribed here on connect
     * and on add.
     */
    private class RoomListener implements Room.RoomDelegate {

        /**
         * 用户收到房间状态改变通知。
         *
         * @param room   当前状态改变的Room实例
         * @param status 提供给用户的房间状态。
         */
        @Override
        public void onDidChangeStatus(final Room room, final Room.VHRoomStatus status) {
            // roomCallback and roomCallbackV2 are used without null checks, so both must be set
            // before any room event arrives.
            roomCallback.onDidRoomStatus(room, status);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidChangeStatus(room, status);
                }
            });
            L.e(TAG, "onDidChangeStatus");
        }

        /**
         * 监听房间重连事件
         *
         * @param state 重连状态
         */
        @Override
        public void onReconnect(final int state, final int second) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onReconnect(state, second);
                }
            });
            L.e(TAG, "onReconnect");
        }

        /**
         * 用户收到房间错误的通知。
         *
         * @param room   当前回调的SDK Room实例
         * @param status 错误状态。
         * @param msg    错误信息字符串
         */
        @Override
        public void onDidError(final Room room, final Room.VHRoomErrorStatus status, final String msg) {
            roomCallback.onDidError();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidError(room, status, msg);
                }
            });
            L.e(TAG, "onDidError");
        }

        /**
         * 房间连接成功，订阅房间中已有的远端流。
         */
        @Override
        public void onDidConnect(final Room room, final JSONObject codec) {
            // Every remote stream already in the room is subscribed before the connect is
            // reported.
            for (Stream stream : room.getRemoteStreams()) {
                room.subscribe(stream);
            }
            roomCallback.onDidConnect();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidConnect(room, codec);
                }
            });
            L.e(TAG, "onDidConnect");
        }

        /**
         * 直播开始事件。
         *
         * @param room   当前推流的Room 实例
         * @param stream 刚创建的可用stream 实例
         */
        @Override
        public void onDidPublishStream(final Room room, final Stream stream) {
            roomCallback.onDidPublishStream();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidPublishStream(room, stream);
                }
            });
            L.e(TAG, "onDidPublishStream");
        }

        /**
         * 直播被其他人连线。
         *
         * @param room   当前推流的Room 实例
         * @param stream 自动订阅的远端的stream对象实例。
         */
        @Override
        public void onDidAddStream(final Room room, final Stream stream) {
            // Each newly added remote stream is subscribed at once, without asking the callbacks
            // first.
            room.subscribe(stream);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidAddStream(room, stream);
                }
            });
            L.e(TAG, "onDidAddStream");
        }

        /**
         * 合流事件
         *
         * @param streamInfo 合流信息
         */
        @Override
        public void onStreamMixed(final JSONObject streamInfo) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onStreamMixed(streamInfo);
                }
            });
            L.e(TAG, "onStreamMixed");
        }

        /**
         * 直播停止事件。
         *
         * @param room   当前推流stream 已移除的Room 实例
         * @param stream 刚移除的远端stream 实例
         */
        @Override
        public void onDidRemoveStream(final Room room, final Stream stream) {
            // Both posts go to the same Handler queue, so roomCallback runs before roomCallbackV2
            // for the same removal.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallback.onDidRemoveStream(room, stream);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidRemoveStream(room, stream);
                }
            });
            L.e(TAG, "onDidRemoveStream");
        }

        /**
         * 流信息更新通知
         *
         * @param stream 更新的stream 实例
         * @param params 更新的信息
         */
        @Override
        public void onDidUpdateOfStream(final Stream stream, final JSONObject params) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidUpdateOfStream(stream, params);
                }
            });
            L.e(TAG, "onDidUpdateOfStream");
        }

        /**
         * 用户收到停止远端stream 通知。
         *
         * @param room   当前停止远端stream 的Room 实例
         * @param stream 取消订阅的stream 实例。
         */
        @Override
        public void onDidUnSubscribeStream(final Room room, final Stream stream) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidUnSubscribeStream(room, stream);
                }
            });
            L.e(TAG, "onDidUnSubscribeStream");
        }

        /**
         * 用户收到远端stream 已订阅回调。
         *
         * @param room 当前订阅远端stream 的Room 实例
         */
        @Override
        public void onDidSubscribeStream(final Room room, final Stream stream) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A new render view is created on the handler thread for each subscribed
                    // stream and replaces any views the stream had. Because this post is queued
                    // first, roomCallbackV2 sees the stream with this view already attached.
                    VHRenderView surfaceView = new VHRenderView(mContext);
                    surfaceView.init(null, null);
                    stream.removeAllRenderView();
                    stream.addRenderView(surfaceView);
                    roomCallback.onDidSubscribeStream(stream, surfaceView);
                }
            });
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidSubscribeStream(room, stream);
                }
            });
            L.e(TAG, "onDidSubscribeStream");
        }

        /**
         * 用户收到该停止推流通知。
         *
         * @param room   当前停止推流stream 的Room 实例
         * @param stream 停止推送stream 实例。
         */
        @Override
        public void onDidUnPublishStream(final Room room, final Stream stream) {
            roomCallback.onDidUnPublishStream();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallbackV2.onDidUnPublishStream(room, stream);
                }
            });
            L.e(TAG, "onDidUnPublishStream");
        }

    }

    private VHOPS.EventListener opsListener = new VHOPS.EventListener() {

        // For connect and document-info errors, s is parsed as JSON. A malformed string is only
        // printed.
        @Override
        public void onError(int errorCode, int i1, String s) {
            if (errorCode == VHOPS.ERROR_CONNECT || errorCode == VHOPS.ERROR_DOC_INFO) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    jsonObject.optString("msg");
                    jsonObject.optString("cid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onEvent(String key, String type, String s1) {
            // Only KEY_OPERATE events are handled. TYPE_ACTIVE sends event 65 with the active
            // document view. TYPE_SWITCHOFF and TYPE_SWITCHON send event 64 with watchType 0 and
            // 1. Other types are dropped, and key must be non-null.
            if (key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 65;
                    // The listener is set only on vhops, so vhops is assigned by the time this
                    // event arrives.
                    msgInfo.h5DocView = vhops.getActiveView();
                    if (messageCallback != null) {
                        messageCallback.onEvent(msgInfo);
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 0;
                    if (messageCallback != null) {
                        messageCallback.onEvent(msgInfo);
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    MessageServer.MsgInfo msgInfo = new MessageServer.MsgInfo();
                    msgInfo.event = 64;
                    msgInfo.watchType = 1;
                    if (messageCallback != null) {
                        messageCallback.onEvent(msgInfo);
                    }
                }
            }

        }
    };
}
