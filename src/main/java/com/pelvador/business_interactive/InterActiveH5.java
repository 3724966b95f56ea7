/*
 * Runs one interactive session on a VHInteractive client. initWebinarInfo enters the shared
 * VssRoomManager room if needed, then initData copies user id and role into webinarInfo,
 * initialises vhilss with the room's inav id and token, and registers an H5MessageChange as room
 * message listener. After that, setLocalView builds the local stream, enterRoom joins with join
 * id, nickname and role, and RoomListener subscribes remote streams and relays room events to
 * roomCallback. Mic, invitation, publish and device calls go to VssRtcManager first. onDestroy
 * releases client, stream, listener and view, leaving the shared room only if this instance
 * entered it.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.ChatServer;
import com.pelvador.business.H5MessageChange;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.ErrorCode;
import com.pelvador.business.data.CallBackLister;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.ilss.VHInteractive;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.module.chat.VssChatManager;
import pelvador.com.vss2.module.room.VssRoomManager;
import pelvador.com.vss2.module.rtc.VssRtcManager;

class InterActiveH5 extends Rtc {
    private static final String TAG = "VHILSSH5";
    private VHInteractive vhilss;
    private VHRenderView mLocalView;
    protected Stream mLocalStream;
    /**
     * Set only when this instance's own enter call succeeded, so onDestroy leaves the shared room
     * only then and not when the room was already entered elsewhere.
     */
    private boolean leaveRoom;
    /**
     * Filled by initData from VssRoomManager; enterRoom does nothing while it is null.
     */
    private ResponseRoomInfo roomInfo;
    private H5MessageChange vssMessageLister;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built this object;
     * RoomListener uses it to run stream callbacks there.
     */
    private Handler handler;

    public InterActiveH5(Context context, RoomCallback roomCallback, MessageServer.Callback messageServer) {
        // Echo cancellation is on for this constructor.
        this(context, true, roomCallback, messageServer);
    }

    public InterActiveH5(Context context, boolean isEchoCancellationOn, final RoomCallback roomCallback, final MessageServer.Callback messageServer) {
        leaveRoom = false;
        // Room events go to a RoomListener, which forwards them to roomCallback; the message and
        // connection listeners set below ignore every event.
        vhilss = new VHInteractive(context, new RoomListener(), isEchoCancellationOn);
        vhilss.setOnMessageListener(new VHInteractive.OnMessageListener() {
            @Override
            public void onMessage(JSONObject jsonObject) {

            }

            @Override
            public void onRefreshMembers(JSONObject jsonObject) {

            }

            @Override
            public void onRefreshMemberState() {

            }
        });
        vhilss.setOnConnectChangedListener(new PelvadorConnectService.OnConnectStateChangedListener() {
            @Override
            public void onStateChanged(ConnectServer.State state, int i) {

            }
        });
        this.mContext = context;
        handler = new Handler();
        this.roomCallback = roomCallback;
        this.messageCallback = messageServer;
    }


    @Override
    public void initWebinarInfo(WebinarInfo webinarInfo, final RequestCallback callback) {
        this.webinarInfo = webinarInfo;
        // When the shared room manager has already entered and holds room info, the enter request
        // is skipped and leaveRoom stays false.
        if (VssRoomManager.enter && VssRoomManager.getInstance().getRoomInfo() != null) {
            initData(callback);
        } else {
            VssRoomManager.getInstance().
                    enterRoom(webinarInfo.vss_token, webinarInfo.vss_room_id,
                            new CallBack<ResponseRoomInfo>() {
                                @Override
                                public void onError(int code, String error_msg) {
                                    if (callback != null) {
                                        callback.onError(code, error_msg);
                                    }
                                }

                                @Override
                                public void onSuccess(ResponseRoomInfo responseRoomInfo) {
                                    // Records that this object entered the room, so onDestroy must
                                    // leave it.
                                    leaveRoom = true;
                                    initData(callback);
                                }
                            });
        }
    }

    private void initData(final RequestCallback callback) {
        // Expects room info to be present; user id and role are copied from it into webinarInfo
        // for later requests.
        roomInfo = VssRoomManager.getInstance().getRoomInfo();
        webinarInfo.user_id = roomInfo.getThird_party_user_id();
        webinarInfo.role_name = roomInfo.getRole_name();
        // The caller's callback fires only from this init result; the message listener below is
        // set up at once without waiting for it.
        vhilss.init(roomInfo.getInav_id(), roomInfo.getPaas_access_token(), new VHInteractive.InitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onError(code, msg);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        // H5MessageChange turns room messages into messageCallback calls and may replace
        // webinarInfo through dataChange; kickedOut is ignored here.
        vssMessageLister = new H5MessageChange(messageCallback, null, webinarInfo, new H5MessageChange.WebinarInfoChangeCallBack() {
            @Override
            public void dataChange(WebinarInfo newInfo) {
                webinarInfo = newInfo;
            }

            @Override
            public void kickedOut() {

            }
        });
        // The same instance is kept in vssMessageLister so onDestroy can remove it.
        VssRoomManager.getInstance().setVssMessageListener(vssMessageLister);
    }

    @Override
    public void setLocalView(VHRenderView localView, Stream.PelvadorStreamType streamType, String audioOnly) {
        // The view must be stored before initLocalStream, which attaches it to the new stream.
        mLocalView = localView;
        initLocalStream(streamType, audioOnly);
    }


    @Override
    public void enterRoom() {
        // Does nothing until initWebinarInfo has loaded room info.
        if (webinarInfo != null && roomInfo != null && vhilss != null) {
            JSONObject join = new JSONObject();
            // A failed put leaves that key out, and the join request is still sent.
            try {
                join.put("join_uid", webinarInfo.join_id);//用户 ID
                join.put("join_uname", VssSdk.getInstance().getNickName());//用户昵称
                join.put("join_role", roomInfo.getRole_name());//用户角色
            } catch (JSONException e) {
                e.printStackTrace();
            }
            vhilss.enterRoom(join.toString());
        }
    }

    @Override
    public Stream getLocalStream() {
        return mLocalStream;
    }

    @Override
    public void switchCamera() {
        // Does nothing before setLocalView has built a local stream.
        if (vhilss != null && mLocalStream != null) {
            mLocalStream.switchCamera();
        }
    }

    @Override
    public void acquireChatRecord(boolean isHistory, final ChatServer.ChatRecordCallback callback) {
        // Asks from position "1" for 200 records when isHistory is true, otherwise 20; results are
        // converted by chatHistoryOld before reaching the callback.
        VssChatManager.getInstance().chatLists(1 + "", isHistory ? "200" : "20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (callback != null) {
                    callback.onFailed(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (callback != null) {
                    callback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }
            }
        });
    }

    @Override
    public void acquireChatRecord(int pos, final ChatServer.ChatRecordCallback callback) {
        // Same request as above, from a caller-chosen position with a fixed count of 20.
        VssChatManager.getInstance().chatLists(pos + "", "20", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onError(int code, String errorMsg) {
                if (callback != null) {
                    callback.onFailed(code, errorMsg);
                }
            }

            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (callback != null) {
                    callback.onDataLoaded(PelvadorNetApiFactory.createChatApi().chatHistoryOld(responseChatInfos));
                }
            }
        });
    }

    @Override
    public void leaveRoom() {
        // Leaves only the RTC room; the shared VssRoomManager room is left in onDestroy.
        if (vhilss != null) {
            vhilss.leaveRoom();
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: client, local stream, message listener, shared room only if
        // entered here, then the local view, which is cleared.
        if (vhilss != null) {
            vhilss.release();
        }
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
        }
        if (vssMessageLister != null) {
            VssRoomManager.getInstance().removeVssMessageListener(vssMessageLister);
        }
        if (leaveRoom) {
            VssRoomManager.leaveRoom();
        }
        if(mLocalView != null) {
            mLocalView.release();
            mLocalView = null;
        }
    }

    @Override
    public void sendQuestion(String question, RequestCallback callback) {
        // Without a logged-in user, reports 20004 and sends nothing.
        if (!PelvadorSDK.isLogin()) {
            if (callback != null) {
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        // Sends with the logged-in user's id and the current webinar id.
        UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance()).sendQuestion(PelvadorSDK.user.user_id, webinarInfo.webinar_id, question, callback);
    }

    /**
     * ===============================================上麦===================================================
     */

    @Override
    public void onRaiseHand(String content, int handsUpType, final RequestCallback callback) {
        // Without a logged-in user, reports 20004 and does nothing else.
        if (!PelvadorSDK.isLogin()) {
            if (callback != null) {
                callback.onError(20004, ErrorCode.ERROR_MSG_ISLOGIN);
            }
            return;
        }
        // A missing webinar or empty join id reports 20003.
        if (webinarInfo == null || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onError(20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        if (mContext != null) {
            // Type 1 applies to go on mic; any other value cancels the application.
            if (handsUpType == 1) {
                VssRtcManager.getInstance().apply(new CallBack() {
                    @Override
                    public void onError(int errCode, String describe) {
                        if (callback != null) {
                            callback.onError(errCode, describe);
                        }
                    }

                    @Override
                    public void onSuccess(Object i) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            } else {
                VssRtcManager.getInstance().cancelApply(new CallBack() {
                    @Override
                    public void onError(int errCode, String describe) {
                        if (callback != null) {
                            callback.onError(errCode, describe);
                        }
                    }

                    @Override
                    public void onSuccess(Object i) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
            }
        } else {
            // With no context, reports 20001 and makes no request.
            if (callback != null) {
                callback.onError(20001, ErrorCode.ERROR_MSG_INIT);
            }
        }

    }

    @Override
    public void switchDevice(int cameraType, int audio, final RequestCallback callback) {
        // Both values are sent as strings, and CallBackLister wraps the caller's callback.
        VssRtcManager.getInstance().setDeviceStatus(String.valueOf(cameraType), String.valueOf(audio),
                new CallBackLister(callback));
    }

    @Override
    public void replyInvitation(String join_id, int acceptance, final RequestCallback callback) {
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
        // Acceptance 1 agrees and 2 rejects; any other value makes no request and never calls
        // back.
        if (acceptance == 1) {
            VssRtcManager.getInstance().agreeInvite(new CallBack() {
                @Override
                public void onError(int errCode, String describe) {
                    if (callback != null) {
                        callback.onError(errCode, describe);
                    }
                }

                @Override
                public void onSuccess(Object i) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } else if (acceptance == 2) {
            VssRtcManager.getInstance().rejectInvite(new CallBack() {
                @Override
                public void onError(int errCode, String describe) {
                    if (callback != null) {
                        callback.onError(errCode, describe);
                    }
                }

                @Override
                public void onSuccess(Object i) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    @Override
    public void publish() {
        if (vhilss != null) {
            // The server publish goes first; only on its success does vhilss publish the local
            // stream, and a failure is only logged with no callback to the caller.
            VssRtcManager.getInstance().publish(new CallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e(TAG, "publish  onError");
                }

                @Override
                public void onSuccess(Object o) {
                    vhilss.publish();
                }
            });
        }
    }

    @Override
    public void unpublish(final RequestCallback callback) {
        if (vhilss != null) {
            // The server unpublish goes first with an empty argument; vhilss unpublishes and the
            // caller hears success only after it succeeds.
            VssRtcManager.getInstance().unpublish("", new CallBack() {
                @Override
                public void onError(int i, String s) {
                    if (null == callback)
                        return;
                    callback.onError(i, s);
                }

                @Override
                public void onSuccess(Object o) {
                    vhilss.unpublish();
                    if (null == callback)
                        return;
                    callback.onSuccess();
                }
            });
        }
    }

    private void initLocalStream(Stream.PelvadorStreamType streamType, String audioOnly) {
        // Any previous stream is stopped and disposed first, so one local stream exists at a time.
        if (mLocalStream != null) {
            mLocalStream.stopStats();
            mLocalStream.dispose();
            mLocalStream = null;
        }
        // Defaults to 192x144; mDefinition 0 to 5 picks a resolution, and 3 to 5 also set bitrate
        // bounds of 200, 400 and 600 kbps. Any other value keeps the default with no bitrate keys;
        // for example, mDefinition 4 gives 570x432 with those bounds.
        int mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
        JSONObject mStreamExtra = new JSONObject();
        try {
            switch (mDefinition) {
                case 0:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution192x144.getValue();
                    break;
                case 1:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution240x160.getValue();
                    break;
                case 2:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution320x240.getValue();
                    break;
                case 3:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution480x360.getValue();
                    mStreamExtra.put("minBitrateKbps", 200);
                    mStreamExtra.put("currentBitrateKbps", 400);
                    mStreamExtra.put("maxBitrateKbps", 600);
                    break;
                case 4:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution570x432.getValue();
                    mStreamExtra.put("minBitrateKbps", 200);
                    mStreamExtra.put("currentBitrateKbps", 400);
                    mStreamExtra.put("maxBitrateKbps", 600);
                    break;
                case 5:
                    mFrameResolutionValue = Stream.PelvadorFrameResolutionValue.PelvadorFrameResolution640x480.getValue();
                    mStreamExtra.put("minBitrateKbps", 200);
                    mStreamExtra.put("currentBitrateKbps", 400);
                    mStreamExtra.put("maxBitrateKbps", 600);
                    break;
            }
            mStreamExtra.put("streamType", streamType.getValue());
            mStreamExtra.put("frameResolutionType", mFrameResolutionValue);
            mStreamExtra.put("numSpatialLayers", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A caller option wins only if its frameResolutionType is non-empty; otherwise the
        // settings computed above are used.
        if (localStreamOption != null && !TextUtils.isEmpty(localStreamOption.optString("frameResolutionType"))) {
            mLocalStream = vhilss.createLocalStream(localStreamOption, audioOnly);
        } else {
            mLocalStream = vhilss.createLocalStream(mStreamExtra, audioOnly);
        }

        // A stream without video gets no render view.
        if (mLocalStream.hasVideo()) {
            mLocalStream.removeAllRenderView();
            mLocalStream.addRenderView(mLocalView);
        }
    }

    //room监听
    private class RoomListener implements Room.RoomDelegate {
        /**
         * Subscribes every stream already in the room before telling roomCallback; streams added
         * later are subscribed in onDidAddStream.
         */
        @Override
        public void onDidConnect(Room room, JSONObject jsonObject) {
            for (Stream stream : room.getRemoteStreams()) {
                room.subscribe(stream);
            }
            roomCallback.onDidConnect();
        }

        @Override
        public void onDidChangeStatus(Room room, Room.VHRoomStatus vhRoomStatus) {
            roomCallback.onDidRoomStatus(room, vhRoomStatus);
        }

        @Override
        public void onReconnect(int i, int i1) {

        }

        @Override
        public void onDidError(Room room, Room.VHRoomErrorStatus hRoomErrorStatus, String s) {
            Log.e(TAG, " onDidError " + hRoomErrorStatus);
            roomCallback.onDidError();
        }

        @Override
        public void onDidAddStream(Room room, Stream stream) {
            Log.e(TAG, " onDidAddStream " + stream);
            Log.e(TAG, "Stream Object: " + stream.getUserAttributes());
            // Each new remote stream is subscribed at once; its view is made when the subscription
            // completes.
            room.subscribe(stream);
        }

        @Override
        public void onDidPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidPublishStream " + stream);
            roomCallback.onDidPublishStream();
        }

        @Override
        public void onDidUnPublishStream(Room room, Stream stream) {
            Log.e(TAG, " onDidUnPublishStream " + stream);
            roomCallback.onDidUnPublishStream();
        }

        @Override
        public void onDidRemoveStream(final Room room, final Stream stream) {
            Log.e(TAG, " onDidRemoveStream " + stream);
            // Posted through handler so roomCallback runs on the thread that built this object.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    roomCallback.onDidRemoveStream(room, stream);
                }
            });
        }

        @Override
        public void onDidUpdateOfStream(Stream stream, JSONObject jsonObject) {
            Log.e(TAG, " onDidUpdateOfStream " + stream);

        }

        @Override
        public void onDidSubscribeStream(Room room, final Stream stream) {
            Log.e(TAG, " onDidSubscribeStream " + stream);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Makes a fresh render view for each subscribed stream on handler's thread,
                    // replaces any view already on the stream, and hands it to roomCallback.
                    VHRenderView mRemoteView = new VHRenderView(mContext);
                    mRemoteView.init(null, null);
                    stream.removeAllRenderView();
                    stream.addRenderView(mRemoteView);
                    roomCallback.onDidSubscribeStream(stream, mRemoteView);
                }
            });
        }

        @Override
        public void onDidUnSubscribeStream(Room room, Stream stream) {
            Log.e(TAG, " onDidUnSubscribeStream " + stream);
        }

        @Override
        public void onStreamMixed(JSONObject jsonObject) {

        }
    }
}
