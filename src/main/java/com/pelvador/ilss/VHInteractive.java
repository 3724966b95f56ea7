/*
 * Wraps the RTC room base class in a server-backed interactive room. init asks the room-info API
 * for the inav token, push URL and permission list, and stores them in fields that the other
 * methods read. Permission strings gate publishing, inviting, auditing, kicking and bypass
 * broadcast, and incoming Inav messages can add or remove the publish permission or make the room
 * leave. An inner delegate forwards room callbacks to the caller's delegate and reports publish
 * state to the server. enterRoom only joins the RTC room once a successful init has set the token,
 * and the bypass methods need the broadcast id and push URL that init saves.
 */
package com.pelvador.ilss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.rtc.PelvadorRTC;
import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动房间类
 * 支持直播、RTC 两种模式
 */
public class VHInteractive extends PelvadorRTC implements IVHService {
    private final static String TAG = "VHInteractive";
    /**
     * 房间角色-主持人
     */
    public final static String ROLE_HOST = "administrator";
    /**
     * 房间角色-观众
     */
    public final static String ROLE_AUDIENCE = "viewer";
    /**
     * 房间 模式，直播
     */
    public final static String MODE_LIVE = "live";
    /**
     * 房间 模式，RTC
     */
    public final static String MODE_RTC = "rtc";

    /**
     * These event names are used as permission names in mPermissions, as inav_event values in
     * onMessage, or both, so the availability checks and the switch depend on these exact strings.
     */
    public final static String apply_inav_publish = "apply_inav_publish";//请求连麦
    public final static String user_publish_callback = "user_publish_callback";//用户连麦回调
    public final static String askfor_inav_publish = "askfor_inav_publish";//邀请连麦
    public final static String audit_inav_publish = "audit_inav_publish";//用户审核-通过或拒绝
    public final static String force_leave_inav = "force_leave_inav";//强制离开房间
    public final static String kick_inav = "kick_inav";//踢出房间（按用户指定广播消息）
    public final static String kick_inav_stream = "kick_inav_stream";//踢出连麦（按用户指定广播消息）
    public final static String publish_inav_another = "publish_inav_another";//设置旁路
    public final static String publish_inav_stream = "publish_inav_stream";//发布流(连麦)
    public final static String inav_close = "inav_close";//关闭互动房间
    private PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;//服务连接状态回调
    private OnMessageListener mMessageListener;
    /**
     * Stays empty until init runs; getMembers returns without calling its callback while it is
     * empty.
     */
    private String mRoomId = "";
    private String mAccessToken = "";
    /**
     * The inav token from a successful init; enterRoom skips the RTC join while it is empty.
     */
    private String TOKEN = "";
    /**
     * Set only on a successful init and may be null when init was called without a broadcast id;
     * broadcastRoom treats null and empty alike and fails.
     */
    private String mBroadcastId = "";
    /**
     * Bound to the main looper, so init delivers its InitCallback results on the main thread even
     * though OkHttp calls back on a worker thread.
     */
    private Handler mHandler;
    private String mPushUrl = "";
    /**
     * Defaults used until init runs; init normalizes both before storing them.
     */
    private String mMode = MODE_RTC;
    private String mRole = ROLE_HOST;
    /**
     * Being a set, a permission listed twice by the server is kept once. init adds to it without
     * clearing, so permissions from an earlier successful init remain, and onMessage adds and
     * removes publish_inav_stream at runtime.
     */
    private CopyOnWriteArraySet<String> mPermissions = new CopyOnWriteArraySet<String>();
    /**
     * 外部传入的房间回调
     */
    private Room.RoomDelegate roomDelegate;
    /**
     * 内部房间回调，转发给外部回调，发布成功时上报连麦状态
     */
    private Room.RoomDelegate delegate = new Room.RoomDelegate() {
        @Override
        public void onDidAddStream(Room room, Stream stream) {
            if (roomDelegate != null) roomDelegate.onDidAddStream(room, stream);
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus status) {
            if (roomDelegate != null) roomDelegate.onDidChangeStatus(room, status);
        }

        @Override
        public void onDidConnect(Room room, JSONObject data) {
            if (roomDelegate != null) roomDelegate.onDidConnect(room, data);
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String message) {
            if (roomDelegate != null) roomDelegate.onDidError(room, status, message);
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            // Reports status 1 for the local stream id before forwarding; unpublish reports 2 and
            // refusePublish reports 3 for the same stream id.
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 1, null);
            if (roomDelegate != null) roomDelegate.onDidPublishStream(room, stream);
        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            if (roomDelegate != null) roomDelegate.onDidRemoveStream(room, stream);
        }

        @Override
        public void onDidSubscribeStream(Room room, Stream stream) {
            if (roomDelegate != null) roomDelegate.onDidSubscribeStream(room, stream);
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            if (roomDelegate != null) roomDelegate.onDidUnPublishStream(room, stream);
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            if (roomDelegate != null) roomDelegate.onDidUnSubscribeStream(room, stream);
        }

        @Override
        public void onDidUpdateOfStream(Stream stream, JSONObject data) {
            if (roomDelegate != null) roomDelegate.onDidUpdateOfStream(stream, data);
        }

        @Override
        public void onReconnect(int attempt, int maxAttempts) {
            if (roomDelegate != null) roomDelegate.onReconnect(attempt, maxAttempts);
        }

        @Override
        public void onStreamMixed(JSONObject data) {
            if (roomDelegate != null) roomDelegate.onStreamMixed(data);
        }
    };


    /**
     * 初始化回调
     */
    public interface InitCallback {
        /**
         * 初始化成功
         */
        void onSuccess();

        /**
         * 初始化失败
         *
         * @param code
         * @param msg
         */
        void onFailure(int code, String msg);
    }

    /**
     * 旁路推流清晰度，支持1080p/720p/540p/480p
     * 1080p  对应常量：
     * BROADCAST_VIDEO_PROFILE_1080P_0
     * BROADCAST_VIDEO_PROFILE_1080P_1
     * <p>
     * 720p 对应常量：
     * BROADCAST_VIDEO_PROFILE_720P_0
     * BROADCAST_VIDEO_PROFILE_720P_1
     * <p>
     * 540p 对应常量：
     * BROADCAST_VIDEO_PROFILE_540P_0
     * BROADCAST_VIDEO_PROFILE_540P_1
     * <p>
     * 480p 对应常量：
     * BROADCAST_VIDEO_PROFILE_480P_0
     * BROADCAST_VIDEO_PROFILE_480P_1
     */
    public static final int BROADCAST_VIDEO_PROFILE_1080P_0 = 8;
    /**
     * These values pass through Room.getProfile in the four-argument broadcastRoom, and its result
     * goes into the bypass config; the shorter overloads use 720P_1.
     */
    public static final int BROADCAST_VIDEO_PROFILE_1080P_1 = 9;
    public static final int BROADCAST_VIDEO_PROFILE_720P_0 = 4;
    public static final int BROADCAST_VIDEO_PROFILE_720P_1 = 5;
    public static final int BROADCAST_VIDEO_PROFILE_540P_0 = 2;
    public static final int BROADCAST_VIDEO_PROFILE_540P_1 = 3;
    public static final int BROADCAST_VIDEO_PROFILE_480P_0 = 0;
    public static final int BROADCAST_VIDEO_PROFILE_480P_1 = 1;

    public static final int BROADCAST_VIDEO_PROFILE_480P_1_VERTICAL = 10;//宽高会互换
    public static final int BROADCAST_VIDEO_PROFILE_540P_1_VERTICAL = 11;//宽高会互换
    public static final int BROADCAST_VIDEO_PROFILE_720P_1_VERTICAL = 12;//宽高会互换
    public static final int BROADCAST_VIDEO_PROFILE_1080P_1_VERTICAL = 13;//宽高会互换

    /**
     * 旁路直播画面布局模式
     * 普通九宫格布局
     */
    public static final int CANVAS_LAYOUT_PATTERN_GRID_1 = 0;
    /**
     * Layout values are passed on unchanged, as layoutMode in the bypass config or to
     * setMixLayoutMode.
     */
    public static final int CANVAS_LAYOUT_PATTERN_GRID_2_H = 1;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_3_E = 2;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_3_D = 3;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_4_M = 4;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_5_D = 5;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_6_E = 6;
    public static final int CANVAS_LAYOUT_PATTERN_GRID_9_E = 7;
    /**
     * 旁路直播画面布局模式
     * 讲师大窗模式
     */
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_2_1DR = 8;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_2_1DL = 9;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_3_2DL = 10;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_6_5D = 11;
    public static final int CANVAS_LAYOUT_PATTERN_FLOAT_6_5T = 12;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1T4D = 13;//讲师在上四人在下
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1D4T = 14;//讲师在下四人在上
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1L4R = 15;//讲师在左四人在右
    public static final int CANVAS_LAYOUT_PATTERN_TILED_5_1R4L = 16;//讲师在右四人在左
    public static final int CANVAS_LAYOUT_PATTERN_TILED_6_1T5D = 17;//讲师在上五人在下
    public static final int CANVAS_LAYOUT_PATTERN_TILED_6_1D5T = 18;//讲师在下五人在上
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1L8R = 19;//讲师在左八人在右
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1R8L = 20;//讲师在右八人在左
    public static final int CANVAS_LAYOUT_PATTERN_TILED_13_1L12R = 21;//讲师在左十二人在右
    public static final int CANVAS_LAYOUT_PATTERN_TILED_17_1TL16GRID = 22;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_9_1D8T = 23;//讲师在下八人在上
    public static final int CANVAS_LAYOUT_PATTERN_TILED_13_1TL12GRID = 24;
    public static final int CANVAS_LAYOUT_PATTERN_TILED_17_1TL16GRID_E = 25;
    public static final int CANVAS_LAYOUT_PATTERN_CUSTOM = 27;
    public static final int CANVAS_LAYOUT_EX_PATTERN_GRID_12_E = 28;
    public static final int CANVAS_LAYOUT_EX_PATTERN_GRID_16_E = 29;
    public static final int CANVAS_LAYOUT_EX_PATTERN_FLOAT_2_1TR = 30;
    public static final int CANVAS_LAYOUT_EX_PATTERN_FLOAT_2_1TL = 31;

    /**
     * 构造
     *
     * @param context
     * @param listener
     */
    public VHInteractive(Context context, Room.RoomDelegate listener) {
        // This constructor passes true as the capture flag. Both constructors install the internal
        // delegate, not the caller's, so publish reporting runs before each callback is forwarded.
        super(context, true);
        roomDelegate = listener;
        setListener(delegate);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * @param context
     * @param listener
     * @param isFrontCapture
     */
    public VHInteractive(Context context, Room.RoomDelegate listener, boolean isFrontCapture) {
        super(context, isFrontCapture);
        roomDelegate = listener;
        setListener(delegate);
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 初始化,获取视频互动房间的配置信息
     *
     * @param roomId      房间ID
     * @param accessToken 当前用户的空间ID
     * @param callback    初始化回调
     */
    public void init(String roomId, String accessToken, final InitCallback callback) {
        // With no broadcast id, bypass broadcasting stays unavailable after this init.
        init(roomId, accessToken, null, callback);
    }

    /**
     * 初始化,获取视频互动房间的配置信息
     *
     * @param roomId      房间ID
     * @param accessToken 当前用户的空间ID
     * @param callback    初始化回调
     */
    public void init(String roomId, String accessToken, final String broadcastid, final InitCallback callback) {
        // Defaults to RTC mode with the host role.
        init(roomId, accessToken, broadcastid, MODE_RTC, ROLE_HOST, callback);
    }

    /**
     * 初始化,获取视频互动房间的配置信息
     *
     * @param mRoomId     房间ID
     * @param accessToken 当前用户的空间ID
     * @param callback    初始化回调
     */
    public void init(String mRoomId, String accessToken, final String broadcastid, String mMode, String mRole, final InitCallback callback) {
        // Room id, mode and role are stored before the request, so getChannelId and the init
        // tracking see the new room id even if init fails; the access token is stored only on a
        // 200 result.
        this.mRoomId = mRoomId;
        this.mMode = mMode;
        this.mRole = mRole;

        // A null or empty mode falls back to RTC.
        if (TextUtils.isEmpty(mMode)) {
            this.mMode = MODE_RTC;
        }

        // Any mode other than live forces the host role. For example, init with mode "rtc" and
        // role "viewer" stores role administrator, so the audience restriction in isPushAvailable
        // applies only in live mode.
        if (!this.mMode.equals(MODE_LIVE)) {
            this.mRole = ROLE_HOST;
        }

        // The request receives the normalized mode and role, not the raw arguments.
        VHInteractiveApi.getRoomInfo(mRoomId, accessToken, broadcastid, this.mMode, this.mRole, new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, final IOException e) {
                // Network failure is tracked as "-1" and reported to the caller as code -1 on the
                // main thread.
                L.e(TAG, e.getMessage());
                // 埋点
                trackInitEvent("-1");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onFailure(-1, "error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // 此处为回调为子线程，handler回主线程处理
                final String content = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject ret = new JSONObject(content);
                            String mReason = ret.optString("msg");
                            int mCode = ret.optInt("code");
                            // Success is decided by the code field in the JSON body, not by the
                            // HTTP status.
                            if (mCode == 200) {
                                mAccessToken = accessToken;
                                mBroadcastId = broadcastid;
                                JSONObject mData = ret.optJSONObject("data");
                                // getString throws when inav_token or pushUrl is absent. Control
                                // then goes to the JSONException branch, but mAccessToken and
                                // mBroadcastId have already been assigned by then.
                                TOKEN = mData.getString("inav_token");
                                mPushUrl = mData.getString("pushUrl");
                                JSONObject log_Info = mData.optJSONObject("log_info");
                                org.json.JSONArray permissions = mData.optJSONArray("permission");
                                if (permissions != null && permissions.length() > 0) {
                                    for (int i = 0; i < permissions.length(); i++) {
                                        // Each array entry is cast to String and added to the
                                        // shared permission set.
                                        mPermissions.add((String) permissions.get(i));
                                    }
                                }
                                // The room id is copied into the LogInfo singleton before the
                                // server-supplied base data is applied.
                                LogInfo.getInstance().roomId = VHInteractive.this.mRoomId;
                                if (log_Info != null)
                                    LogInfo.getInstance().initBaseData(log_Info);
                                // LogInfo's string form is parsed back into a JSONObject. If it is
                                // not valid JSON, the catch below reports failure after the token,
                                // push URL and permissions were already saved.
                                setDataReport(new JSONObject(LogInfo.getInstance().toString()));
                                // The caller hears success before the success event is tracked.
                                if (callback != null) callback.onSuccess();
                                // 埋点
                                trackInitEvent();
                            } else {
                                // The server's code and message reach the caller unchanged and are
                                // tracked as "code:msg". For example, code 401 with msg "x" is
                                // tracked as "401:x".
                                if (callback != null) callback.onFailure(mCode, mReason);
                                // 埋点
                                trackInitEvent(mCode + ":" + mReason);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed data reaches the caller as code -1, like a network error,
                            // but is tracked as "-2" so the two cases can be told apart in logs.
                            if (callback != null) callback.onFailure(-1, "Request data exception");
                            // 埋点
                            trackInitEvent("-2");
                        }
                    }
                });

            }
        });
    }

    /**
     * 埋点
     */
    private void trackInitEvent(String otherErr) {
        // Failure variant: it sets the error text on the shared LogReporter, then collects the
        // init event with the false flag.
        JSONObject info = new JSONObject();
        try {
            info.put("inavId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(otherErr);
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITILSS, false, info);
    }

    /**
     * 埋点
     */
    private void trackInitEvent() {
        // Success variant: it sets no error text and uses the collection call without the flag.
        JSONObject info = new JSONObject();
        try {
            info.put("inavId", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection(LogReporter.LOG_EVENT_INITILSS, info);
    }

    public void addExtraLogParam(String param){
        // Stored on the LogInfo singleton, so it is shared with every other user of that instance.
        LogInfo.getInstance().setExtraData(param);
    }

    /**
     * 将房间加入到接收消息服务
     */
    public void enterRoom(String uid) {
        // The message service is joined even when the token is empty, so Inav messages can arrive
        // before the RTC room is entered.
        if (!TextUtils.isEmpty(TOKEN)) super.enterRoom(TOKEN, uid);
        PelvadorSDK.getInstance().join(this);
    }

    /**
     * 关闭房间
     */
    @Override
    public void leaveRoom() {
        // The order is local RTC leave, then message-service leave, then server notification;
        // release follows the same order after freeing resources.
        super.leaveRoom();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }

    /**
     * 关闭房间，释放资源
     */
    @Override
    public void release() {
        super.release();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(mRoomId, mAccessToken);
    }

    /**
     * IVHService identity: the room id from the latest init call, or empty before one.
     */
    @Override
    public String getChannelId() {
        return mRoomId;
    }

    @Override
    public String getAccessToken() {
        // Empty until init succeeds, because the access token is stored only on a 200 result.
        return mAccessToken;
    }

    /**
     * Forwards message-service connection changes to the listener set through
     * setOnConnectChangedListener; they are dropped when no listener is set.
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state, int reason) {
        if (mOnConnectChangedListener != null)
            mOnConnectChangedListener.onStateChanged(state, reason);
    }

    /**
     * onRefreshMemberState fires for every parseable message before dispatch, onMessage carries
     * the data of handled Inav events, and onRefreshMembers receives non-Inav messages.
     */
    public interface OnMessageListener {
        void onRefreshMembers(JSONObject msg);

        void onRefreshMemberState();

        void onMessage(JSONObject msg);
    }

    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener) {
        mOnConnectChangedListener = listener;
    }

    public void setOnMessageListener(OnMessageListener listener) {
        mMessageListener = listener;
    }

    public void getMembers(okhttp3.Callback callback) {
        if (TextUtils.isEmpty(mRoomId)) return;
        VHInteractiveApi.getRoomMember(mRoomId, mAccessToken, callback);
    }

    public void invitePublish(String oauth_uid, okhttp3.Callback callback) {
        // Like the other permission-gated requests below, the callback is never invoked when the
        // permission is absent.
        if (isInviteAvailable())
            VHInteractiveApi.invitePush(mRoomId, mAccessToken, oauth_uid, callback);
    }

    public void checkPublishRequest(String oauth_uid, int status, okhttp3.Callback callback) {
        if (isCheckReqAvailable())
            VHInteractiveApi.checkPushReq(mRoomId, mAccessToken, oauth_uid, status, callback);
    }


    public void kickoutRoom(String oauth_uid, okhttp3.Callback callback) {
        if (isKickoutRoomAvailable())
            VHInteractiveApi.kickoutRoom(mRoomId, mAccessToken, oauth_uid, 1, callback);
    }

    public void forceLeaveRoom(String oauth_uid, okhttp3.Callback callback) {
        // A null uid targets the current SDK user. Unlike kicking, this request has no permission
        // check.
        if (oauth_uid == null) oauth_uid = PelvadorSDK.getInstance().getmUserId();
        VHInteractiveApi.forceLeaveRoom(mRoomId, mAccessToken, oauth_uid, callback);
    }

    public void kickoutStream(String oauth_uid, okhttp3.Callback callback) {
        if (isKickoutStreamAvailable())
            VHInteractiveApi.kickoutPush(mRoomId, mAccessToken, oauth_uid, 1, callback);
    }

    public void requestPublish(okhttp3.Callback callback) {
        if (isReqPushAvailable())
            VHInteractiveApi.reqPush(mRoomId, mAccessToken, callback);
    }

    public void refusePublish() {
        // Reports status 3 for the local stream and does nothing when there is no local stream.
        if (mLocalStream != null)
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 3, null);
    }

    public Set<String> getPermissions() {
        // Returns the live set itself, so changes made by the caller affect every availability
        // check.
        return mPermissions;
    }

    public boolean isPushAvailable() {
        // A live-mode audience member can never publish, even when the server granted
        // publish_inav_stream.
        if (mMode.equals(MODE_LIVE) && mRole.equals(ROLE_AUDIENCE))
            return false;
        return mPermissions != null && mPermissions.contains(publish_inav_stream);
    }

    public boolean isInviteAvailable() {
        return mPermissions != null && mPermissions.contains(askfor_inav_publish);
    }

    public boolean isReqPushAvailable() {
        return mPermissions != null && mPermissions.contains(apply_inav_publish);
    }

    public boolean isCheckReqAvailable() {
        return mPermissions != null && mPermissions.contains(audit_inav_publish);
    }

    public boolean isKickoutRoomAvailable() {
        return mPermissions != null && mPermissions.contains(kick_inav);
    }

    public boolean isKickoutStreamAvailable() {
        return mPermissions != null && mPermissions.contains(kick_inav_stream);
    }

    public boolean isBrocastRoomAvailable() {
        return mPermissions != null && mPermissions.contains(publish_inav_another);
    }

    @Override
    public void publish() {
        // Without permission it only logs; no room callback fires.
        if (isPushAvailable())
            super.publish();
        else Log.e(TAG, "Do not have publish permission.");
    }

    @Override
    public void unpublish() {
        // The local stream is unpublished first, then status 2 is reported for its id when a local
        // stream exists.
        super.unpublish();
        if (mLocalStream != null)
            VHInteractiveApi.onStateChanged(mRoomId, mAccessToken, String.valueOf(mLocalStream.streamId), 2, null);
    }

    @Override
    public void onMessage(String msg) {
        // Empty messages are ignored without notifying any listener.
        if (TextUtils.isEmpty(msg)) return;
        Log.i(TAG, "onMsg:" + msg);
        try {
            JSONObject msgObj = new JSONObject(msg);
            String event = msgObj.optString("event");
            // Fires for every message that parses, Inav or not, before the event type is checked.
            if (mMessageListener != null) mMessageListener.onRefreshMemberState();
            //是群消息还是房间消息
            if (event.equals("Inav")) {
                JSONObject obj = msgObj.getJSONObject("data");
                // A missing data object or inav_event throws and ends up in the catch, which only
                // prints the stack trace.
                String event_type = obj.getString("inav_event");
                // optString yields "" when the id is absent, so the equals checks below cannot
                // throw and simply do not match the current user.
                String uid = obj.optString("third_party_user_id");
                switch (event_type) {
                    case kick_inav:
                        //判断是否是自己
                        if (uid.equals(PelvadorSDK.getInstance().mUserId)) {
                            mPermissions.remove(publish_inav_stream);
                            leaveRoom();
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    //接收邀请发布事件
                    case askfor_inav_publish:
                        if (uid.equals(PelvadorSDK.getInstance().mUserId)) {
                            // An invitation grants publish permission locally, without a server
                            // round trip.
                            mPermissions.add(publish_inav_stream);
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    //用户申请发布事件
                    case apply_inav_publish:
                        //判断是否是自己,如不是才发送消息
                        if (!uid.equals(PelvadorSDK.getInstance().mUserId)
                                && isCheckReqAvailable()) {
                            // Only hosts with audit permission are notified, and the echo of the
                            // user's own application is ignored.
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    //发布申请审核结果事件
                    case audit_inav_publish:
                        if (uid.equals(PelvadorSDK.getInstance().mUserId)) {
                            // Status 1 grants publish permission; any other status removes it.
                            int status = obj.getInt("status");
                            if (status == 1) {
                                mPermissions.add(publish_inav_stream);
                            } else {
                                mPermissions.remove(publish_inav_stream);
                            }
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    //主持人取消用户发布
                    case kick_inav_stream:
                        if (uid.equals(PelvadorSDK.getInstance().mUserId)) {
                            // unpublish reports status 2 to the server, then the permission is
                            // dropped so publish() refuses until permission is granted again.
                            unpublish();
                            mPermissions.remove(publish_inav_stream);
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    case user_publish_callback:
                        // Forwarded for every user, with no uid check.
                        if (mMessageListener != null) mMessageListener.onMessage(obj);
                        break;
                    //强制离开房间
                    case force_leave_inav:
                        if (uid.equals(PelvadorSDK.getInstance().mUserId)) {
                            // Leaves the room but keeps the permission set unchanged, unlike
                            // kick_inav.
                            leaveRoom();
                            if (mMessageListener != null) mMessageListener.onMessage(obj);
                        }
                        break;
                    case inav_close:
                        // Closing the room makes every client leave, whatever uid the message
                        // carries.
                        leaveRoom();
                        if (mMessageListener != null) mMessageListener.onMessage(obj);
                        break;
                    default:

                }
            } else {
                //群消息
                if (!TextUtils.isEmpty(msgObj.optString("text"))) {
                    // When a text field is present, it is URL-decoded and parsed as JSON, and that
                    // inner object replaces the envelope passed to the listener.
                    msgObj = new JSONObject(URLDecoder.decode(msgObj.optString("text")));
                }
                if (mMessageListener != null) mMessageListener.onRefreshMembers(msgObj);
            }
        } catch (JSONException e) {
            // Parse errors are only printed. The listener still got onRefreshMemberState if the
            // failure came after the outer parse.
            e.printStackTrace();
        }
    }

    /**
     * 开启、关闭旁路
     *
     * @param status   1开启 2停止
     * @param callback 回调
     */
    public void broadcastRoom(int status, okhttp3.Callback callback) {
        // Defaults to profile 720P_1 with the TILED_5_1T4D layout.
        broadcastRoom(status, BROADCAST_VIDEO_PROFILE_720P_1, CANVAS_LAYOUT_PATTERN_TILED_5_1T4D, callback);
    }

    /**
     * 开启、关闭旁路（旁路布局可在回调中设置）
     *
     * @param status     1开启 2停止
     * @param layoutMode 旁路直播画面布局模式
     * @param callback   回调
     */
    public void broadcastRoom(int status, int layoutMode, okhttp3.Callback callback) {
        broadcastRoom(status, BROADCAST_VIDEO_PROFILE_720P_1, layoutMode, callback);
    }

    /**
     * 开启、关闭旁路（旁路布局可在回调中设置）
     *
     * @param status     1开启 2停止
     * @param profile    开启旁路分辨率 {@link #BROADCAST_VIDEO_PROFILE_480P_0}
     * @param layoutMode 旁路直播画面布局模式
     * @param callback   回调
     */
    public void broadcastRoom(int status, int profile, int layoutMode, okhttp3.Callback callback) {
        broadcastRoom(status, profile, layoutMode, false, callback);
    }

    /**
     * 开启、关闭旁路（旁路布局可在回调中设置）
     *
     * @param status             1开启 2停止
     * @param profile            开启旁路分辨率 {@link #BROADCAST_VIDEO_PROFILE_480P_0}
     * @param layoutMode         旁路直播画面布局模式
     * @param precast_pic_exist  是否存在底图
     * @param callback           回调
     */
    public void broadcastRoom(int status, int profile, int layoutMode, boolean precast_pic_exist, okhttp3.Callback callback) {
        JSONObject config = new JSONObject();
        try {
            // A JSONException here reaches the caller as onFailure with a null Call.
            config.put("profile", Room.getProfile(profile));
            config.put("layoutMode", layoutMode);
            config.put("precast_pic_exist", precast_pic_exist);
            broadcastRoom(status, config, callback);
        } catch (JSONException e) {
            e.printStackTrace();
            if (callback != null) callback.onFailure(null, new IOException(e.getMessage()));
        }
    }

    /**
     * 开启、关闭旁路（旁路布局可在回调中设置）
     *
     * @param status   1开启 2停止
     * @param obj      配置旁路布局样式
     * @param callback 回调
     */
    public void broadcastRoom(final int status, final JSONObject obj, final okhttp3.Callback callback) {
        // Bypass info is checked before permission, and both failures pass a null Call to the
        // caller.
        if (TextUtils.isEmpty(mBroadcastId) || TextUtils.isEmpty(mPushUrl)) {
            if (callback != null) callback.onFailure(null, new IOException("未设置旁路信息"));
            return;
        }
        if (!isBrocastRoomAvailable()) {
            if (callback != null) callback.onFailure(null, new IOException("请开通设置旁路权限"));
            return;
        }
        // The server is told about the new state first; the local bypass is configured or stopped
        // only after a response arrives, whatever its HTTP status.
        VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, status, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(call, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // 开启
                if (status == 1) {
                    try {
                        // Adds the push URL from init to the caller's own JSON object, so that
                        // object is modified.
                        obj.put("publishUrl", mPushUrl);
                        configRoomBroadCast(obj, null, new FinishCallback() {
                            @Override
                            public void onFinish(int code, String mes) {
                                // If local configuration fails, the server is told status 2 to
                                // roll back, with no callback. The response is closed because the
                                // caller never receives it.
                                if (code != 200) {
                                    //主动通知关闭
                                    VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, 2, null);
                                    response.close();
                                    if (callback != null) {
                                        callback.onFailure(null, new IOException(mes));
                                    }
                                } else {
                                    if (callback != null) {
                                        try {
                                            // On success, the caller gets the server's original
                                            // Call and still-unread Response.
                                            callback.onResponse(call, response);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(call, new IOException(e.getMessage()));
                        }
                    }
                }
                // 停止
                else if (status == 2) {
                    // The stop path mirrors the start path: a local failure re-announces status 1
                    // to the server.
                    stopRoomBroadCast(null, new FinishCallback() {
                        @Override
                        public void onFinish(int code, String mes) {
                            if (code != 200) {
                                //主动通知开启
                                VHInteractiveApi.onBrocast(mRoomId, mAccessToken, mBroadcastId, 1, null);
                                response.close();
                                if (callback != null) {
                                    callback.onFailure(null, new IOException(mes));
                                }
                            } else {
                                if (callback != null) {
                                    try {
                                        callback.onResponse(call, response);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                } else {
                    // Any status other than 1 or 2 closes the response and never calls the
                    // callback.
                    response.close();
                }

            }
        });

    }

    /**
     * 旁路直播配置
     *
     * @param mixLayoutMode 旁路直播画面布局模式CANVAS_LAYOUT_PATTERN_*
     * @param callback      回调
     */
    public void broadcastLayout(int mixLayoutMode, final okhttp3.Callback callback) {
        // Checks only the permission; unlike broadcastRoom, no broadcast id or push URL is
        // required.
        if (!isBrocastRoomAvailable()) {
            if (callback != null) callback.onFailure(null, new IOException("请开通设置旁路权限"));
            return;
        }
        setMixLayoutMode(mixLayoutMode, null, new FinishCallback() {
            @Override
            public void onFinish(int code, String mes) {
                if (code != 200) {
                    if (callback != null) {
                        callback.onFailure(null, new IOException(mes));
                    }
                } else {
                    if (callback != null) {
                        try {
                            // Success passes a null Call and a null Response, so callbacks must
                            // handle both being null.
                            callback.onResponse(null, null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取房间token
     *
     * @return
     */
    public String getToken() {
        // Returns the inav token, which stays empty until init succeeds.
        return TOKEN;
    }

}
