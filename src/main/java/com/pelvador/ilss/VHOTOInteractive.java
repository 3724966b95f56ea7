/*
 * Runs a one-to-one call on top of PelvadorRTC. init fetches room info and permissions from the
 * server, enterRoom joins the RTC room with the returned token, and invitations and answers arrive
 * as pushed messages parsed in onMessage. A caller invites with OTOCall; the peer receives
 * onOTOCall and replies with OTOPositiveAnswer or OTONegativeAnswer, and the caller learns the
 * reply through the listener. The shared targetId names the one remote user whose stream is
 * subscribed and whose answers are accepted, and roomDelegate publishes the local stream once that
 * user's stream appears. mRoomId, mAccessToken, TOKEN and mPermissions are filled only by a
 * successful init, so the room and server calls depend on it.
 */
package com.pelvador.ilss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;
import com.pelvador.rtc.PelvadorRTC;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHOTOInteractive extends PelvadorRTC implements IVHService {
    /**
     * Status codes sent as the type of a user_publish_callback report and read back in onMessage:
     * 1 maps to onOTOPositiveAnswer, 2 to onOTOCallEnd and 3 to onOTONegativeAnswer.
     */
    public static final int STATUS_AGREE = 1;
    public static final int STATUS_LEAVE = 2;
    public static final int STATUS_REJECT = 3;
    private static final String TAG = "VHOTOInteractive";
    /**
     * askfor_inav_publish is both the permission checked by isInviteAvailable and an inav_event
     * name matched in onMessage.
     */
    public static final String askfor_inav_publish = "askfor_inav_publish";
    public static final String inav_close = "inav_close";
    public static final String publish_inav_stream = "publish_inav_stream";
    public static final String user_publish_callback = "user_publish_callback";
    private OTOInteractiveListener listener;
    /**
     * Remote user id of the current call. It is set by OTOCall or by an incoming invitation and
     * compared with stream and sender ids, so until it is set only an empty user id would match.
     */
    private String targetId = "";
    private String mRoomId = "";
    private String mAccessToken = "";
    /**
     * Room token taken from the server's inav_token; enterRoom needs it to enter the RTC room.
     */
    private String TOKEN = "";
    /**
     * Permission names granted by init. They are only ever added, so a second init keeps the
     * permissions from the first.
     */
    private CopyOnWriteArraySet<String> mPermissions = new CopyOnWriteArraySet<>();
    /**
     * Room callbacks registered in the constructor; they tie the RTC room to targetId and forward
     * connection events to the listener.
     */
    private Room.RoomDelegate roomDelegate = new Room.RoomDelegate() {
        @Override
        public void onDidAddStream(Room room, Stream stream) {
            // Streams from anyone other than the call peer are ignored, so a room with more users
            // still subscribes only the peer.
            if (!VHOTOInteractive.this.targetId.equals(stream.userId)) {
                return;
            }
            try {
                // Sets the option "dual" to 1 before subscribing; a JSON error is only printed,
                // and the subscribe still goes ahead.
                stream.streamOption.put("dual", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            room.subscribe(stream);
            // Publishes in answer to the peer's stream only when a local stream exists and is not
            // yet published, so a second peer stream does not publish twice.
            if (VHOTOInteractive.this.mLocalStream == null || VHOTOInteractive.this.mLocalStream.isPublish) {
                return;
            }
            VHOTOInteractive.this.publish();
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus vHRoomStatus) {
        }

        @Override
        public void onDidConnect(Room room, JSONObject jsonObject) {
            Log.i(VHOTOInteractive.TAG, "onDidConnect");
            if (VHOTOInteractive.this.listener != null) {
                VHOTOInteractive.this.listener.onRoomDidConnect();
            }
        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus status, String message) {
            Log.i(VHOTOInteractive.TAG, "onDidError");
            if (VHOTOInteractive.this.listener != null) {
                VHOTOInteractive.this.listener.onRoomConnectError();
            }
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
        }

        @Override
        public void onDidRemoveStream(Room room, Stream stream) {
            Log.e(VHOTOInteractive.TAG, "onDidRemoveStream: ");
            if (VHOTOInteractive.this.targetId.equals(stream.userId)) {
                // Losing the peer's stream tears down the local one; the overriding unpublish also
                // reports status 2 to the server.
                VHOTOInteractive.this.unpublish();
            }
        }

        @Override
        public void onDidSubscribeStream(Room room, final Stream stream) {
            if (VHOTOInteractive.this.listener != null) {
                // Hands the stream to the listener through the main looper rather than on the
                // thread the room callback runs on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        VHOTOInteractive.this.listener.onDidAddStream(stream);
                    }
                });
            }
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.e(VHOTOInteractive.TAG, "onDidUnSubscribeStream: ");
            // Unlike onDidRemoveStream, this unpublishes for any unsubscribed stream without
            // checking its user.
            VHOTOInteractive.this.unpublish();
        }

        @Override
        public void onDidUpdateOfStream(Stream stream, JSONObject jsonObject) {
        }

        @Override
        public void onReconnect(int i, int j) {
            // The reconnect counters i and j are not passed on; the listener only learns that a
            // reconnect happened.
            if (VHOTOInteractive.this.listener != null) {
                VHOTOInteractive.this.listener.onRoomReconnect();
            }
        }

        @Override
        public void onStreamMixed(JSONObject jsonObject) {
        }
    };
    private Handler mHandler;

    public interface OTOInteractiveListener {
        void onDidAddStream(Stream stream);

        void onOTOCall(String userId);

        void onOTOCallEnd();

        void onOTONegativeAnswer();

        void onOTOPositiveAnswer();

        void onRoomConnectError();

        void onRoomDidConnect();

        void onRoomReconnect();

        void onServerConnected();

        void onServerConnecting();

        void onServerDisConnected();
    }

    /**
     * Registers roomDelegate with the RTC base and binds mHandler to the main looper, which init
     * uses to hand back results.
     */
    public VHOTOInteractive(Context context) {
        super(context, true);
        setListener(this.roomDelegate);
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Blocks the calling thread until the state report finishes. It returns 1 only when the HTTP
     * status and the JSON "code" are both 200, and -1 otherwise, including on network failure or
     * an unparsable body. Status 1 publishes and any other value unpublishes. It calls super so
     * the overriding publish and unpublish do not post their own state reports on top of this one.
     * Without a local stream, the stream id is sent as "". For example, OTOPositiveAnswer passes
     * 1, which leads to super.publish and a type 1 report, and a {"code":200} reply yields 1.
     */
    private int OTOAnswer(int status) {
        final int[] result = {-1};
        final CountDownLatch answered = new CountDownLatch(1);
        if (status == 1) {
            super.publish();
        } else {
            super.unpublish();
        }
        VHInteractiveApi.onStateChanged(this.mRoomId, this.mAccessToken, this.mLocalStream == null ? "" : String.valueOf(this.mLocalStream.streamId), status, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answered.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.code() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.optInt("code") == 200) {
                                result[0] = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    response.close();
                } finally {
                    // Counting down in finally releases the waiting thread even if reading the
                    // body throws; without it, await would never return.
                    answered.countDown();
                }
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            // On interrupt, restores the flag and returns whatever result holds, which is -1
            // unless the reply already arrived.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * Reports a failed init under event "2007" with err as the error text; the overload at the end
     * of the class reports the same event without an error.
     */
    private void trackInitEvent(String err) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inavId", this.mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().setErr(err);
        LogReporter.getInstance().onCollection("2007", false, jsonObject);
    }

    /**
     * Invites targetId and blocks until the server replies, returning 1 on HTTP 200 with JSON code
     * 200 and -1 otherwise. targetId is stored before the permission check, so even a refused call
     * changes whose answers onMessage accepts. A refused call is one without the
     * askfor_inav_publish permission, which returns -1 at once and sends no request.
     */
    public int OTOCall(String targetId) {
        final int[] result = {-1};
        final CountDownLatch answered = new CountDownLatch(1);
        this.targetId = targetId;
        if (!isInviteAvailable()) {
            return result[0];
        }
        VHInteractiveApi.invitePush(this.mRoomId, this.mAccessToken, targetId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answered.countDown();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.code() == 200) {
                        String content = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.optInt("code") == 200) {
                                result[0] = 1;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    response.close();
                } finally {
                    answered.countDown();
                }
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    /**
     * A published local stream means the call was under way, so the answer is 2 and ends it;
     * otherwise the answer is 3, a rejection. For example, declining before publishing sends 3,
     * and the peer gets onOTONegativeAnswer.
     */
    public int OTONegativeAnswer() {
        Stream stream = this.mLocalStream;
        return (stream != null && stream.isPublish) ? OTOAnswer(2) : OTOAnswer(3);
    }

    public int OTOPositiveAnswer() {
        return OTOAnswer(1);
    }

    /**
     * Uses fixed audio-and-video options: bitrate from 1200 to 1900 kbps starting at 1500, two
     * spatial layers and resolution type 3. str is passed to the base unchanged.
     */
    public Stream createLocalStream(String str) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("frameResolutionType", 3);
            jsonObject.put("minBitrateKbps", 1200);
            jsonObject.put("currentBitrateKbps", 1500);
            jsonObject.put("maxBitrateKbps", 1900);
            jsonObject.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
            jsonObject.put("numSpatialLayers", 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.createLocalStream(jsonObject, str);
    }

    /**
     * Enters the RTC room only once init has supplied TOKEN, but registers this object with the
     * SDK either way; leaveRoom undoes both.
     */
    public void enterRoom(String str) {
        if (!TextUtils.isEmpty(this.TOKEN)) {
            super.enterRoom(this.TOKEN, str);
        }
        PelvadorSDK.getInstance().join(this);
    }

    @Override
    public String getAccessToken() {
        return this.mAccessToken;
    }

    @Override
    public String getChannelId() {
        return this.mRoomId;
    }

    /**
     * Before a successful init mRoomId is still empty, so this returns without ever calling
     * callback.
     */
    public void getMembers(Callback callback) {
        if (TextUtils.isEmpty(this.mRoomId)) {
            return;
        }
        VHInteractiveApi.getRoomMember(this.mRoomId, this.mAccessToken, callback);
    }

    /**
     * Looks up the room with no room id, mode "rtc" and role "administrator". The body is read on
     * the network thread and parsed on the main thread through mHandler, so callback always runs
     * on the main looper. A JSON "code" other than 200 fails with that code and message and logs
     * "code:msg". A network failure reports -1 and logs "-1", and a parse error or missing
     * inav_token reports -1 and logs "-2".
     */
    public void init(final String roomid, final String accessToken, final VHInteractive.InitCallback callback) {
        VHInteractiveApi.getRoomInfo(roomid, accessToken, null, "rtc", "administrator", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(VHOTOInteractive.TAG, e.getMessage());
                VHOTOInteractive.this.trackInitEvent("-1");
                VHOTOInteractive.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFailure(-1, "error network,please try later！");
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String content = response.body().string();
                VHOTOInteractive.this.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String msg = jsonObject.optString("msg");
                            int code = jsonObject.optInt("code");
                            if (code != 200) {
                                if (callback != null) {
                                    callback.onFailure(code, msg);
                                }
                                VHOTOInteractive.this.trackInitEvent(code + ":" + msg);
                                return;
                            }
                            // Stores the room id and token only after a 200 code, so a failed init
                            // leaves the previous values in place.
                            VHOTOInteractive.this.mRoomId = roomid;
                            VHOTOInteractive.this.mAccessToken = accessToken;
                            JSONObject data = jsonObject.optJSONObject("data");
                            VHOTOInteractive.this.TOKEN = data.getString("inav_token");
                            JSONArray permissions = data.optJSONArray("permission");
                            if (permissions != null && permissions.length() > 0) {
                                for (int i = 0; i < permissions.length(); i++) {
                                    VHOTOInteractive.this.mPermissions.add((String) permissions.get(i));
                                }
                            }
                            LogInfo.getInstance().roomId = VHOTOInteractive.this.mRoomId;
                            // Gives LogInfo the room id first, so the report data built from its
                            // string form carries it.
                            VHOTOInteractive.this.setDataReport(new JSONObject(LogInfo.getInstance().toString()));
                            if (callback != null) {
                                callback.onSuccess();
                            }
                            VHOTOInteractive.this.trackInitEvent();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onFailure(-1, "Request data exception");
                            }
                            VHOTOInteractive.this.trackInitEvent("-2");
                        }
                    }
                });
            }
        });
    }

    public boolean isInviteAvailable() {
        CopyOnWriteArraySet<String> permissions = this.mPermissions;
        return permissions != null && permissions.contains(askfor_inav_publish);
    }

    public boolean isPushAvailable() {
        CopyOnWriteArraySet<String> permissions = this.mPermissions;
        return permissions != null && permissions.contains(publish_inav_stream);
    }

    /**
     * Leaves the RTC room, unregisters from the SDK, then notifies the server through a call whose
     * reply is not checked.
     */
    @Override
    public void leaveRoom() {
        super.leaveRoom();
        PelvadorSDK.getInstance().leave(this);
        VHInteractiveApi.onLeave(this.mRoomId, this.mAccessToken);
    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int i) {
        // Forwards only notifications where i equals 1, and ignores other states.
        if (this.listener == null || i != 1) {
            return;
        }
        switch (state) {
            case STATE_CONNECTED:
                this.listener.onServerConnected();
                break;
            case STATE_DISCONNECT:
                this.listener.onServerDisConnected();
                break;
            case STATE_CONNECTIONG:
                this.listener.onServerConnecting();
                break;
        }
    }

    @Override
    public void onMessage(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.listener != null) {
            try {
                JSONObject message = new JSONObject(str);
                // Only "Inav" events count, and messages whose sender is the current user are
                // dropped.
                if (message.optString("event").equals(TYPE_INAV)) {
                    JSONObject data = message.optJSONObject("data");
                    String senderId = message.optString("third_party_user_id");
                    String inavEvent = data.getString("inav_event");
                    String invitedUserId = data.optString("third_party_user_id");
                    if (!PelvadorSDK.getInstance().getmUserId().equals(senderId)) {
                        // 0: invitation to publish, 1: answer to an invitation
                        int eventType = -1;
                        // The hash comparison only narrows the choice; the equals call in each
                        // branch decides, so an unrelated string with a matching hash still leaves
                        // eventType at -1.
                        int hashCode = inavEvent.hashCode();
                        if (hashCode != -2035606679) {
                            if (hashCode == 1740964377 && inavEvent.equals(askfor_inav_publish)) {
                                eventType = 0;
                            }
                        } else if (inavEvent.equals(user_publish_callback)) {
                            eventType = 1;
                        }
                        if (eventType != 0) {
                            // Accepts answers only from the current targetId; the status follows
                            // the STATUS_ constants, and any other value is ignored.
                            if (eventType == 1 && senderId.equals(this.targetId)) {
                                int status = data.optInt("status");
                                if (status == 1) {
                                    this.listener.onOTOPositiveAnswer();
                                } else if (status == 2) {
                                    this.listener.onOTOCallEnd();
                                } else if (status == 3) {
                                    this.listener.onOTONegativeAnswer();
                                }
                            }
                        } else if (PelvadorSDK.getInstance().getmUserId().equals(invitedUserId)) {
                            // An invitation counts only when the invited id is the current user;
                            // the sender then becomes targetId, so its later stream and answers
                            // are accepted.
                            this.listener.onOTOCall(senderId);
                            this.targetId = senderId;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void publish() {
        // Without the publish_inav_stream permission, nothing is published or reported. With it,
        // the stream id is reported with status 1, which needs createLocalStream to have run
        // first.
        if (isPushAvailable()) {
            super.publish();
            VHInteractiveApi.onStateChanged(this.mRoomId, this.mAccessToken, String.valueOf(this.mLocalStream.streamId), 1, null);
        } else {
            Log.e(TAG, "Do not have publish permission.");
        }
    }

    public void setOTOListener(OTOInteractiveListener listener) {
        this.listener = listener;
    }

    @Override
    public void unpublish() {
        // The base unpublish runs even without a local stream; only the status 2 report needs a
        // stream id, so it is skipped in that case.
        super.unpublish();
        if (this.mLocalStream == null) {
            return;
        }
        VHInteractiveApi.onStateChanged(this.mRoomId, this.mAccessToken, String.valueOf(this.mLocalStream.streamId), 2, null);
    }

    /**
     * Counterpart of trackInitEvent(String) for a successful init, called after the init
     * callback's onSuccess.
     */
    private void trackInitEvent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inavId", this.mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogReporter.getInstance().onCollection("2007", jsonObject);
    }
}
