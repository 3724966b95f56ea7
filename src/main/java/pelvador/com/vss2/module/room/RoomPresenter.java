/*
 * Joins a live room and then serves it. enterRoom checks and stores the token and room id, and
 * getRoomInfo chains three POSTs (room/get, then room attributes, then the user's status) to fill
 * the shared roomInfo and the user info handed to VssSdk. After the first successful entry it
 * creates and joins one VHIM connection, reports the device and may fetch access rights. The other
 * methods send form POSTs built from the stored token and room id, or send chat through the VHIM
 * client. Incoming IM messages pass through MsgListener, which routes them by service type and
 * event, updates ban flags in roomInfo and fans them out to every registered listener. leaveRoom
 * closes the connection and clears that state.
 */
package pelvador.com.vss2.module.room;

import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.ims.VHIM;
import com.pelvador.message.ConnectServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.CallBack;
import pelvador.com.vss2.VssSdk;
import pelvador.com.vss2.data.MessageData;
import pelvador.com.vss2.data.ResponseAttributes;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.ResponseJe;
import pelvador.com.vss2.data.ResponsePushInfo;
import pelvador.com.vss2.data.ResponseRoomInfo;
import pelvador.com.vss2.data.ResponseScrollingInfo;
import pelvador.com.vss2.data.ResponseUserStatus;
import pelvador.com.vss2.data.UserInfoData;
import pelvador.com.vss2.data.VssMessageAnnouncementData;
import pelvador.com.vss2.data.VssMessageChatData;
import pelvador.com.vss2.data.VssMessageLotteryData;
import pelvador.com.vss2.data.VssMessageQuestionData;
import pelvador.com.vss2.data.VssMessageSignData;
import pelvador.com.vss2.module.role.VssRoleManager;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;
import pelvador.com.vss2.net.VssNetCallback;
import pelvador.com.vss2.utils.VHJSON;
import pelvador.com.vss2.utils.exception.ApiException;
import pelvador.com.vss2.utils.exception.CustomException;
import pelvador.com.vss2.utils.rxutils.BasePresenter;

class RoomPresenter extends BasePresenter implements IRoomPresenter {
    private final String TAG = "RoomPresenter";
    private VHIM im;
    /**
     * Every message dispatched by MsgListener.sendMessage goes to each listener here. Adding the
     * same listener twice makes it receive each message twice. leaveRoom empties the list, so
     * listeners must register again after re-entering.
     */
    private List<IVssMessageListener> messageListerList = new ArrayList<>();
    /**
     * Receives VHIM connection-state changes. It is stored only while a VHIM client exists and is
     * not cleared by leaveRoom, so a later client created by enterRoom reports to the same
     * listener.
     */
    private IVssCallBackListener vssCallBackLister;


    /**
     * Runs three requests in sequence: room/get, then getAttributes, then getUserStatus. Once
     * room/get returns code 200 with data, a failure of either later request is replaced by an
     * empty default object rather than reported, so the caller still gets onSuccess. Errors reach
     * the caller only from the transport, an empty body, a non-200 code, or roomInfo being null
     * when a later step runs.
     */
    private void getRoomInfo(String vssToken, String roomId, CallBack<ResponseRoomInfo> callBack) {
        getDefaultParam(vssToken, roomId, 2);
        HashMap<String, String> parasData = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(parasData)
                .setUrl(createVssUrl("room/get"))
                .build();
        VHNetApi.getNetApi().doPost(request, new IVHNetCallback() {
            @Override
            public void onFailure(VHNetResponse response, Exception e) {
                if (callBack != null) {
                    // CustomException turns the HTTP response code and the exception into one code
                    // and message pair for the caller.
                    ApiException error = CustomException.handleException(response.getResponseCode(), e);
                    callBack.onError(error.getCode(), error.getMessage());
                }
            }

            @Override
            public void response(VHNetResponse response) {
                // A null response or empty body is reported as -1 before any parsing is tried.
                if (response == null || TextUtils.isEmpty(response.getResult())) {
                    if (callBack != null) {
                        callBack.onError(-1, "room data error");
                    }
                    return;
                }
                // ResponseJe splits the envelope into code, message and typed data. Only code 200
                // counts as success; any other code is passed to the caller with the server's
                // message.
                ResponseJe<ResponseRoomInfo> je = new ResponseJe(response.getResult(), ResponseRoomInfo.class);
                if (je.getCode() == 200) {
                    // The result is stored in the shared roomInfo field, not in a local, because
                    // getUserStatus reads the user id from that field to build its account_id
                    // parameter. The nested callbacks check the field again since leaveRoom can
                    // set it to null while the requests are in flight.
                    roomInfo = je.getData();
                    if (roomInfo == null) {
                        if (callBack != null) {
                            callBack.onError(-1, "房间信息加载失败");
                        }
                        return;
                    }

                    // Starts from the user JSON held by PelvadorSDK. If that does not parse to an
                    // object, a new one is built from VssSdk's avatar and nickname, and both
                    // nickname setters get the same value.
                    UserInfoData userInfo = VHJSON.parseObject(PelvadorSDK.getInstance().getmUserInfo(), UserInfoData.class);
                    if (userInfo == null) {
                        userInfo = new UserInfoData();
                        userInfo.setAvatar(VssSdk.getInstance().getAvatar());
                        userInfo.setNick_name(VssSdk.getInstance().getNickName());
                        userInfo.setNickname(VssSdk.getInstance().getNickName());
                    }
                    // The id and role from the room response overwrite whatever the parsed user
                    // info held. Device type and status are fixed literals.
                    userInfo.setThird_party_user_id(roomInfo.getThird_party_user_id());
                    userInfo.setRole_name(roomInfo.getRole_name());
                    userInfo.setDevice_type("3");
                    userInfo.setDevice_status("1");

                    // An effectively final copy is needed because the anonymous callbacks below
                    // capture it.
                    UserInfoData finalUserInfo = userInfo;
                    // Both outcomes of getAttributes lead to the same getUserStatus step. They
                    // differ only in whether roomInfo gets the server attributes or an empty
                    // ResponseAttributes.
                    getAttributes(new CallBack<ResponseAttributes>() {
                        @Override
                        public void onError(int code, String msg) {
                            if (roomInfo == null) {
                                if (callBack != null) {
                                    callBack.onError(-1, "房间信息加载失败");
                                }
                                return;
                            }
                            // When loading attributes fails, an empty ResponseAttributes is used
                            // so roomInfo still has a non-null attributes object.
                            roomInfo.setAttributes(new ResponseAttributes());
                            getUserStatus(new CallBack<ResponseUserStatus>() {
                                @Override
                                public void onError(int code, String msg) {
                                    if (roomInfo == null) {
                                        if (callBack != null) {
                                            callBack.onError(-1, "房间信息加载失败");
                                        }
                                        return;
                                    }
                                    // When loading user status fails, roomInfo gets an empty
                                    // status and the user is treated as not banned ("0") before
                                    // being stored in VssSdk.
                                    roomInfo.setUserStatus(new ResponseUserStatus());
                                    finalUserInfo.setIs_banned("0");
                                    VssSdk.getInstance().setUserInfo(finalUserInfo);
                                    callBack.onSuccess(roomInfo);
                                }

                                @Override
                                public void onSuccess(ResponseUserStatus userStatus) {
                                    if (roomInfo == null) {
                                        if (callBack != null) {
                                            callBack.onError(-1, "房间信息加载失败");
                                        }
                                        return;
                                    }
                                    // A null status still counts as success. roomInfo's user
                                    // status and the user's ban flag are left as they were.
                                    if (userStatus == null) {
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                        return;
                                    }
                                    roomInfo.setUserStatus(userStatus);
                                    // The server's ban flag is copied into the user info before
                                    // VssSdk receives it.
                                    finalUserInfo.setIs_banned(userStatus.getIs_banned());
                                    VssSdk.getInstance().setUserInfo(finalUserInfo);
                                    callBack.onSuccess(roomInfo);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(ResponseAttributes attribute) {
                            // Same null check as in the error branch. leaveRoom may have set
                            // roomInfo to null before the attributes arrived.
                            if (roomInfo == null) {
                                if (callBack != null) {
                                    callBack.onError(-1, "房间信息加载失败");
                                }
                                return;
                            }
                            roomInfo.setAttributes(attribute);
                            getUserStatus(new CallBack<ResponseUserStatus>() {
                                @Override
                                public void onError(int code, String msg) {
                                    if (roomInfo == null) {
                                        if (callBack != null) {
                                            callBack.onError(-1, "房间信息加载失败");
                                        }
                                        return;
                                    }
                                    roomInfo.setUserStatus(new ResponseUserStatus());
                                    finalUserInfo.setIs_banned("0");
                                    VssSdk.getInstance().setUserInfo(finalUserInfo);
                                    callBack.onSuccess(roomInfo);
                                }

                                @Override
                                public void onSuccess(ResponseUserStatus userStatus) {
                                    // This check repeats for the status reply. A leaveRoom between
                                    // the two requests turns the result into the load-failure
                                    // error.
                                    if (roomInfo == null) {
                                        if (callBack != null) {
                                            callBack.onError(-1, "房间信息加载失败");
                                        }
                                        return;
                                    }
                                    if (userStatus == null) {
                                        VssSdk.getInstance().setUserInfo(finalUserInfo);
                                        callBack.onSuccess(roomInfo);
                                        return;
                                    }
                                    roomInfo.setUserStatus(userStatus);
                                    finalUserInfo.setIs_banned(userStatus.getIs_banned());
                                    VssSdk.getInstance().setUserInfo(finalUserInfo);
                                    callBack.onSuccess(roomInfo);
                                }
                            });
                        }
                    });


                } else {
                    if (callBack != null) {
                        callBack.onError(je.getCode(), je.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void enterRoom(String vssToken, String roomId, CallBack callBack) {
        // Both the token and the room id must be non-empty. Otherwise the caller gets -1 and no
        // request is made.
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "data error");
            }
            return;
        }
        // Stored before getRoomInfo runs, because getAttributes and getUserStatus read these
        // fields rather than taking parameters.
        this.vssToken = vssToken;
        this.roomId = roomId;

        getRoomInfo(this.vssToken, this.roomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onError(int code, String msg) {
                // An error whose message contains "Can not perform" is swallowed, so in that case
                // the caller's callback is not invoked at all.
                if (msg != null && msg.contains("Can not perform")) {
                    return;
                }
                if (callBack != null) {
                    callBack.onError(code, msg);
                }
            }

            @Override
            public void onSuccess(ResponseRoomInfo room) {

                // room is the same object getRoomInfo already put in roomInfo. Assigning it again
                // keeps the field in step with what the caller receives.
                roomInfo = room;
                // Only the first successful entry creates a client. Calling enterRoom again
                // without leaveRoom keeps the existing client, built with the earlier channel id
                // and access token.
                if(im==null) {
                    im = new VHIM(room.getChannel_id(), room.getPaas_access_token());
                    im.setOnMessageListener(new MsgListener());
                    // Forwards state changes to whichever vssCallBackLister is set when each event
                    // arrives, not the one present at creation time.
                    im.setOnConnectChangedListener(new PelvadorConnectService.OnConnectStateChangedListener() {
                        @Override
                        public void onStateChanged(ConnectServer.State state, int subState) {
                            if (vssCallBackLister != null) {
                                vssCallBackLister.onStateChanged(state, subState);
                            }
                        }
                    });
                    im.join();
                }
                // The null callback means the outcome of the device report is ignored.
                setDevice("1", "1", null);//上报设备信息
                if (!VssRoleManager.getInstance().isOpenRole()) {//未开启角色则直接获取权限
                    // The returned access list is not used here and errors are only logged. The
                    // caller's success below does not wait for this request.
                    VssRoleManager.getInstance().getAccessList(roomInfo.getThird_party_user_id(), roomInfo.getRole_name(), new CallBack<List<Integer>>() {
                        @Override
                        public void onError(int code, String msg) {
                            Log.e(TAG, "getAccessList onError:   " + msg);
                        }

                        @Override
                        public void onSuccess(List<Integer> s) {

                        }
                    });
                }
                // Fires as soon as the device and access requests have been started, not when they
                // finish.
                if (callBack != null) {
                    callBack.onSuccess(room);
                }
            }
        });
    }

    /**
     * Returns null before the first successful getRoomInfo and after leaveRoom.
     */
    public ResponseRoomInfo getInfo() {
        return roomInfo;
    }

    @Override
    public void roomEndLive(CallBack<String> callBack) {
        // Requires a prior enterRoom. Without a stored token and room id the caller gets -1 and
        // nothing is sent.
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        params.put("end_type", "3");
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("room/end-live"))
                .build();
        // Built without a result class, so VssNetCallback handles the reply without a typed data
        // class.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    public void roomGetPushInfo(String option, CallBack<ResponsePushInfo> callBack) {
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("room/get-push-info"))
                .build();
        // The reply is parsed into ResponsePushInfo by VssNetCallback.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponsePushInfo.class));
    }

    @Override
    public void roomStartLive(CallBack<String> callBack) {
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        // Same request shape as roomEndLive, with start_type in place of end_type.
        params.put("start_type", "3");
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("room/start-live"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void roomSwitchDoc(String status, CallBack callBack) {
        // The permission check comes before the entered-room check. A user without doc-switch
        // rights gets 1001 even when not in a room.
        if (!VssRoleManager.getInstance().canDocSwitch()) {
            if (callBack != null) {
                callBack.onError(1001, "没有文档开关控制权限");
            }
            Log.e(TAG, "没有文档开关控制权限");
            return;
        }
        if (TextUtils.isEmpty(vssToken) || TextUtils.isEmpty(roomId)) {
            if (callBack != null) {
                callBack.onError(-1, "NO enter room");
            }
            return;
        }
        // status is sent unchanged as the document switch value.
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("status", status);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("room/switch-doc"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    /**
     * Does not check that a room was entered. The stored token and room id are passed to
     * getDefaultParam as they are, possibly null. enterRoom calls this with "1", "1" and no
     * callback.
     */
    public void setDevice(String status, String type, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("status", status);
        params.put("type", type);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/set-device"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void setDocPermission(String receiveJoinId, String type, CallBack callBack) {
        // Requires the doc whiteboard right from VssRoleManager, otherwise the caller gets 1001.
        // There is no entered-room check after it.
        if (!VssRoleManager.getInstance().canDocwhiteBoard()) {
            if (callBack != null) {
                callBack.onError(1001, "没有设置文档白板权限权限");
            }
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_join_id", receiveJoinId);
        // The type argument is sent under the join_id key, next to receive_join_id.
        params.put("join_id", type);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/set-doc-permission"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void setKicked(String accountId, String type, CallBack callBack) {
        // Requires the chat kick-out right, otherwise the caller gets 1001 and the refusal is
        // logged.
        if (!VssRoleManager.getInstance().canChatKickOut()) {
            if (callBack != null) {
                callBack.onError(1001, "没有踢出或取消踢出权限");
            }
            Log.e(TAG, "没有踢出或取消踢出权限");
            return;
        }
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        // accountId is sent as receive_account_id and type as status, so one method serves both
        // kicking and undoing a kick.
        params.put("receive_account_id", accountId);
        params.put("status", type);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/set-kicked"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    /**
     * Has no permission or entered-room check. Both ids are posted as given.
     */
    @Override
    public void setMainScreen(String receiveJoinId, String joinId, CallBack callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 4);
        params.put("receive_join_id", receiveJoinId);
        params.put("join_id", joinId);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/set-main-screen"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    @Override
    public void sendImageMsg(String imageUrl, List<String> imageUrls, CallBack callBack) {
        // Needs the VHIM client created by enterRoom. Without it the caller gets -1 at once.
        if (im != null) {
            im.sendImageText(imageUrl, imageUrls, new VHIM.Callback() {
                @Override
                public void onFailure(int code, final String msg) {
                    if (callBack == null) return;
                    callBack.onError(code, msg);
                }

                @Override
                public void onSuccess() {
                    if (callBack != null) {
                        // The IM callback carries no payload, so success is reported with null.
                        callBack.onSuccess(null);
                    }
                }
            });
        } else if (callBack != null) {
            callBack.onError(-1, "初始化失败");
        }
    }

    @Override
    public void sendMsg(String content, String event, CallBack callBack) {
        // An empty or null event is sent as "text".
        if (TextUtils.isEmpty(event)) {
            event = "text";
        }

        if (im != null) {
            // The "service_custom" event goes through sendCustomMsg, which takes only the content.
            // Every other event goes to sendMsg together with its event name.
            if ("service_custom".equals(event)) {
                im.sendCustomMsg(content, new VHIM.Callback() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (callBack != null) {
                            callBack.onError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }
                });
                return;
            }
            im.sendMsg(content, event, new VHIM.Callback() {
                @Override
                public void onFailure(int code, String msg) {
                    if (callBack != null) {
                        callBack.onError(code, msg);
                    }
                }

                @Override
                public void onSuccess() {
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                }
            });
        } else if (callBack != null) {
            callBack.onError(-1, "初始化失败");
        }


    }

    @Override
    public void sendNotice(String text, CallBack callBack) {
        // The parameters are built with null in place of the stored vssToken. Only the room id and
        // the content come from this object.
        HashMap<String, String> params = getDefaultParam(null, roomId, 2);
        params.put("content", text);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/send-notice"))
                .build();
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack));
    }

    /**
     * Reads the user id from roomInfo, so roomInfo must be non-null or this throws
     * NullPointerException. getRoomInfo sets it before calling here.
     */
    @Override
    public void getUserStatus(CallBack<ResponseUserStatus> callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("account_id", roomInfo.getThird_party_user_id());
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("inav/get-user-status"))
                .build();
        // The reply is parsed into ResponseUserStatus, which getRoomInfo copies into roomInfo.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseUserStatus.class));
    }

    @Override
    public void getAttributes(CallBack<ResponseAttributes> callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("room/get-attributes"))
                .build();
        // The reply becomes the ResponseAttributes whose all_banned flag dealMessage later
        // updates.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseAttributes.class));
    }

    @Override
    public void getScrollingInfo(CallBack<ResponseScrollingInfo> callBack) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        IVHRequest request = new IVHRequest.Builder()
                .addFormParas(params)
                .setUrl(createVssUrl("scrolling/info"))
                .build();
        // Uses the stored token and room id. The reply is parsed into ResponseScrollingInfo.
        VHNetApi.getNetApi().doPost(request, new VssNetCallback(callBack, ResponseScrollingInfo.class));
    }

    @Override
    public void setVssMessageListener(IVssMessageListener vssMessageListener) {
        // A null listener is accepted here and skipped during dispatch.
        messageListerList.add(vssMessageListener);
    }

    @Override
    public void setVssCallBackLister(IVssCallBackListener vssCallBackLister) {
        // The listener is kept only once a VHIM client exists, that is, after a successful
        // enterRoom. Before that it is logged and dropped, and the caller is not told.
        if (im != null) {
            this.vssCallBackLister = vssCallBackLister;
        } else {
            Log.e(TAG, "No enter room");
        }
    }


    public void removeVssMessageListener(IVssMessageListener vssMessageListener) {
        // Removes only the first matching entry if the listener was added more than once.
        messageListerList.remove(vssMessageListener);
    }

    @Override
    public void leaveRoom() {
        // The client is left and then set to null, so the next enterRoom builds and joins a new
        // one.
        if (im != null) {
            im.leave();
            im = null;
        }
        // Clearing roomInfo makes any getRoomInfo callbacks still pending report the load-failure
        // error instead of success.
        messageListerList.clear();
        roomInfo = null;
        vssToken = null;
        this.roomId = null;
    }


    /**
     * A non-static inner class, so it reads the presenter's roomInfo and listener list directly.
     * Any runtime exception raised while handling a message reaches onMessage's catch, which
     * prints it and drops that message.
     */
    class MsgListener implements VHIM.OnMessageListener {


        @Override
        public void onMessage(String msg) {
            // Empty payloads are ignored. A message also needs non-empty data and service_type
            // before it is routed.
            if (TextUtils.isEmpty(msg)) return;
            try {
                ResponseImMessageInfo imInfo = VHJSON.parseObject(msg, ResponseImMessageInfo.class);

                if (TextUtils.isEmpty(imInfo.getData()) || TextUtils.isEmpty(imInfo.getService_type()))
                    return;
                dealMessage(imInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses the data string into the given class and dispatches it. If parsing gives null,
         * the message is dropped without notice.
         */
        private void dealData(ResponseImMessageInfo imInfo, String event, Class cl) {

            Object obj = VHJSON.parseObject(imInfo.getData(), cl);
            if (obj != null) {
                sendMessage(event, obj, imInfo);
            }
        }

        /**
         * Marks each winner whose lottery_user_id equals the current user's id. For example, with
         * winners "a" and "b" and user "b", the first is set false and the second true. The list
         * is sent whether or not any winners are present.
         */
        private void dealLottery(ResponseImMessageInfo imInfo, String event) {
            VssMessageLotteryData dataData = VHJSON.parseObject(imInfo.getData(), VssMessageLotteryData.class);
            if (dataData != null) {
                List<VssMessageLotteryData.LotteryWinnersBean> winnersData = dataData.getLottery_winners();
                if (winnersData != null && winnersData.size() > 0) {
                    for (int i = 0; i < winnersData.size(); i++) {
                        VssMessageLotteryData.LotteryWinnersBean winner = winnersData.get(i);
                        // Needs a non-null winner id and a non-null roomInfo. Otherwise the
                        // exception ends handling of this message.
                        if (winner.getLottery_user_id().equals(roomInfo.getThird_party_user_id())) {
                            winner.setSelf(true);
                        } else {
                            winner.setSelf(false);
                        }
                    }
                }
                sendMessage(event, dataData, imInfo);
            }
        }

        /**
         * The context must be valid JSON or the whole message is dropped. If data is not a JSON
         * object, event stays "-1" and dataJson stays null, and a missing "type" gives an empty
         * event. Service types that then read dataJson raise a NullPointerException, which drops
         * the message in onMessage.
         */
        private void dealMessage(ResponseImMessageInfo imInfo) {
            JSONObject contextJson = null;
            JSONObject dataJson = null;
            String event = "-1";
            try {
                if (!TextUtils.isEmpty(imInfo.getContext())) {
                    contextJson = new JSONObject(imInfo.getContext());
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            try {
                dataJson = new JSONObject(imInfo.getData());
                event = dataJson.optString("type");
            } catch (Exception e) {
                // data is not a JSON object
            }
            try {
                String serviceType = imInfo.getService_type();
                String action = event;
                int errType = -1;
                // Maps the four known service types to 0 to 3. Any other type stays -1 and falls
                // to the default below, which forwards the raw message.
                switch (serviceType) {
                    case "service_im":
                        errType = 0;
                        break;
                    case "service_custom":
                        errType = 1;
                        break;
                    case "service_online":
                        errType = 2;
                        break;
                    case "service_room":
                        errType = 3;
                        break;
                }
                switch (errType) {
                    case 0:
                        int imEvent = -1;
                        // Maps the known im events to codes 0 to 5. Any other event stays -1 and
                        // is forwarded raw.
                        switch (event) {
                            case "disable":
                                imEvent = 0;
                                break;
                            case "permit":
                                imEvent = 1;
                                break;
                            case "disable_all":
                                imEvent = 2;
                                break;
                            case "permit_all":
                                imEvent = 3;
                                break;
                            case "image":
                                imEvent = 4;
                                break;
                            case "text":
                                imEvent = 5;
                                break;
                        }
                        switch (imEvent) {
                            case 0:
                                // When the disabled target is the current user, the local ban flag
                                // is set to "1". Listeners get the event with null data, so they
                                // must read the details from imInfo.
                                String target_id = dataJson.optString("target_id");
                                if (roomInfo != null) {
                                    if (TextUtils.equals(roomInfo.getThird_party_user_id(), target_id)) {
                                        roomInfo.getUserStatus().setIs_banned("1");
                                    }
                                }
                                sendMessage(action, null, imInfo);
                                break;
                            case 1:
                                String targetId = dataJson.optString("target_id");
                                if (roomInfo != null) {
                                    if (TextUtils.equals(roomInfo.getThird_party_user_id(), targetId)) {
                                        roomInfo.getUserStatus().setIs_banned("0");
                                    }
                                }
                                sendMessage(action, null, imInfo);
                                break;
                            // The room-wide ban flag changes only when attributes exist.
                            // getRoomInfo normally ensures they do.
                            case 2:
                                if (roomInfo != null) {
                                    if (roomInfo.getAttributes() != null) {
                                        roomInfo.getAttributes().setAll_banned("1");
                                    }
                                }
                                sendMessage(action, null, imInfo);
                                break;
                            case 3:
                                if (roomInfo != null) {
                                    if (roomInfo.getAttributes() != null) {
                                        roomInfo.getAttributes().setAll_banned("0");
                                    }
                                }
                                sendMessage(action, null, imInfo);
                                break;
                            case 4:
                            case 5:
                                // Image and text messages become one VssMessageChatData. The
                                // sender's profile comes from the context and the content from the
                                // data.
                                VssMessageChatData chatInfo = new VssMessageChatData();
                                List<ResponseChatInfo.ContextBean.AtListBean> atlist = new ArrayList();
                                if (contextJson != null) {
                                    chatInfo.setAvatar(contextJson.optString("avatar"));
                                    chatInfo.setRoom_id(contextJson.optString("room_id"));
                                    chatInfo.setRoleName(contextJson.optString("role_name"));
                                    // The "nickname" key wins. "nick_name" is used only when the
                                    // result is still empty.
                                    if (!TextUtils.isEmpty(contextJson.optString("nickname"))) {
                                        chatInfo.setNickname(contextJson.optString("nickname"));
                                    }
                                    if (TextUtils.isEmpty(chatInfo.getNickname())) {
                                        chatInfo.setNickname(contextJson.optString("nick_name"));
                                    }
                                    // optString returns "" for a missing key, so trim is safe. A
                                    // reply is parsed only when the trimmed text starts with "{".
                                    String replyMsg = contextJson.optString("replyMsg").trim();
                                    if (!TextUtils.isEmpty(replyMsg) && !replyMsg.startsWith("[") && replyMsg.startsWith("{")) {
                                        chatInfo.setReplyMsg(VHJSON.parseObject(replyMsg, VssMessageChatData.ReplyMsgBean.class));
                                    }
                                    // atlist stays an empty list unless the context has a
                                    // non-empty atList array.
                                    JSONArray jsonArray = contextJson.optJSONArray("atList");
                                    if (jsonArray != null && jsonArray.length() > 0) {
                                        atlist = VHJSON.parseObject(jsonArray.toString(), new ArrayList<ResponseChatInfo.ContextBean.AtListBean>() {
                                        }.getClass());
                                        chatInfo.setAtlist(atlist);
                                    }
                                }
                                // Each array element is turned into a string with toString. A
                                // missing key leaves the image list unset.
                                JSONArray jsonArray = dataJson.optJSONArray("image_urls");
                                if (jsonArray != null) {
                                    List<String> list = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        list.add(jsonArray.get(i).toString());
                                    }
                                    chatInfo.setImage_urls(list);
                                }
                                chatInfo.setTime(imInfo.getDate_time());
                                chatInfo.setType(event);
                                String text = dataJson.optString("text_content");
                                // Each "***" plus nickname marker is replaced by "@" plus
                                // nickname. For example, "hi ***Tom" with an entry for Tom becomes
                                // "hi @Tom".
                                if (atlist.size() > 0) {
                                    for (ResponseChatInfo.ContextBean.AtListBean atListBean : atlist) {
                                        text = text.replace("***" + atListBean.getNickName(), "@" + atListBean.getNickName());
                                    }
                                }
                                chatInfo.setText_content(text);
                                chatInfo.setImage_url(dataJson.optString("image_url"));

                                chatInfo.setUserId(imInfo.getSender_id());
                                // Marks the message as the user's own by comparing the sender id
                                // with roomInfo's user id. Both must be non-null.
                                chatInfo.setMy(imInfo.getSender_id().equals(roomInfo.getThird_party_user_id()));
                                sendMessage(action, chatInfo, imInfo);
                                break;
                            default:
                                sendMessage(action, imInfo, imInfo);
                                break;
                        }
                        break;
                    case 1:
                        // The whole data string becomes the text, typed "text" with event
                        // "custom_broadcast". It is dispatched under "service_custom" whatever
                        // type the data carries.
                        VssMessageChatData chatInfo = new VssMessageChatData();
                        if (contextJson != null) {
                            chatInfo.setAvatar(contextJson.optString("avatar"));
                            chatInfo.setRoom_id(contextJson.optString("room_id"));
                            chatInfo.setRoleName(contextJson.optString("role_name"));
                            if (!TextUtils.isEmpty(contextJson.optString("nickname"))) {
                                chatInfo.setNickname(contextJson.optString("nickname"));
                            } else {
                                chatInfo.setNickname(contextJson.optString("nick_name"));
                            }
                            chatInfo.setRoleName(contextJson.optString("role_name"));
                        }
                        chatInfo.setTime(imInfo.getDate_time());
                        chatInfo.setType("text");
                        chatInfo.event = "custom_broadcast";
                        chatInfo.setText_content(imInfo.getData());
                        chatInfo.setUserId(imInfo.getSender_id());
                        chatInfo.setMy(imInfo.getSender_id().equals(roomInfo.getThird_party_user_id()));
                        sendMessage("service_custom", chatInfo, imInfo);
                        break;
                    case 2:
                        dataJson.optString("hide");
                        // Builds the presence payload. For example, sender "u1" with hide "0" and
                        // nickname "Ann" gives time, id "u1", hide "0", name "Ann" and avatar. The
                        // name and avatar are added only when a context exists.
                        JSONObject object = new JSONObject();
                        object.put("time", imInfo.getDate_time());
                        object.put("id", imInfo.getSender_id());
                        object.put("hide", dataJson.optString("hide"));
                        if (contextJson != null) {
                            if (!TextUtils.isEmpty(contextJson.optString("nickname"))) {
                                object.put("name", contextJson.optString("nickname"));
                            } else {
                                object.put("name", contextJson.optString("nick_name"));
                            }
                            object.put("avatar", contextJson.optString("avatar"));
                        }
                        sendMessage(event, object, imInfo);
                        break;
                    case 3:
                        // Room events either get a typed payload, a reduced JSON payload, or the
                        // raw imInfo.
                        switch (event) {
                            case "room_announcement":
                                dealData(imInfo, event, VssMessageAnnouncementData.class);
                                break;
                            case "questionnaire_push":
                            case "questionnaire_repush":
                                // Listeners get only the questionnaire_id, under the original
                                // event name.
                                JSONObject data = new JSONObject();
                                String questionnaire_id = dataJson.optString("questionnaire_id");
                                data.put("questionnaire_id", questionnaire_id);
                                sendMessage(action, data, imInfo);
                                break;
                            // question_answer_open uses the announcement data class, while create
                            // and commit use the question class.
                            case "question_answer_open":
                                dealData(imInfo, event, VssMessageAnnouncementData.class);
                                break;
                            case "question_answer_create":
                            case "question_answer_commit":
                                dealData(imInfo, event, VssMessageQuestionData.class);
                                break;
                            case "sign_in_push":
                                dealData(imInfo, event, VssMessageSignData.class);
                                break;

                            case "vrtc_disconnect_success": // 连麦下麦成功
                            case "vrtc_mute_cancel": // 连麦取消禁言
                            case "vrtc_mute": // 连麦禁言
                            case "vrtc_frames_forbid": // 隐藏音视频
                            case "vrtc_frames_display": // 显示音视频
                                sendMessage(event, imInfo, imInfo);
                                break;
                            // Both lottery events go through dealLottery so each winner is marked
                            // as the current user or not.
                            case "lottery_push":
                            case "lottery_result_notice":
                                dealLottery(imInfo, event);
                                break;
                            // These events are forwarded raw. The target check is left to the
                            // listener.
                            case "vrtc_connect_invite":
                            case "vrtc_connect_agree":
                            case "vrtc_connect_refused":
                            case "room_kickout":
                                String target_id = dataJson.optString("target_id");
                                sendMessage(event, imInfo, imInfo);
                                break;
                            case "vrtc_connect_apply":
                            case "vrtc_connect_apply_cancel":
                            case "vrtc_connect_invite_refused":
                            case "vrtc_connect_success":
                                // Sends a small object with nick_name and room_join_id, the latter
                                // under the key user_id.
                                JSONObject user = new JSONObject();
                                user.put("nick_name", dataJson.optString("nick_name"));
                                user.put("user_id", dataJson.optString("room_join_id"));
                                sendMessage(event, user, imInfo);
                                break;

                            default:
                                sendMessage(event, imInfo, imInfo);
                        }
                        break;
                    // Service types that were not recognized are forwarded raw under the event
                    // name, which may be "-1" or empty.
                    default:
                        sendMessage(action, imInfo, imInfo);
                        break;

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Iterates over a copy, so a listener can add or remove listeners during dispatch without
         * a ConcurrentModificationException. Each listener receives its own MessageData object.
         */
        private void sendMessage(String event, Object data, ResponseImMessageInfo imInfo) {
            if (messageListerList != null && messageListerList.size() > 0) {
                for (IVssMessageListener listener : new ArrayList<>(messageListerList)) {
                    if (listener != null) {
                        listener.onMessage(new MessageData(event, data, imInfo));
                    }
                }
            }
        }

        /**
         * Channel status messages are ignored.
         */
        @Override
        public void onChannelStatus(String msg) {

        }
    }


}
