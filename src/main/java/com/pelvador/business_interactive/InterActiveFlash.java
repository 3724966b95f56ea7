/*
 * Drives an interactive room through a VHILSS object and owns a separate MessageServer for
 * signalling messages. initWebinarInfo must run first: it stores the webinar info, passes it to
 * the message server and builds the report data from it. After that, enterRoom, publish and the
 * server calls read join_id and webinar_id from that info. Device switching and unpublishing also
 * report state to the server through InteractiveRepository. The chat-record, raise-hand,
 * reply-invitation and question overrides have empty bodies and never call their callbacks.
 */
package com.pelvador.business_interactive;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.InteractiveRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.InteractiveRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;

import org.json.JSONException;
import org.json.JSONObject;

class InterActiveFlash extends Rtc{
    /**
     * Holds the room and local stream. The constructor creates it and onDestroy releases it.
     */
    private VHILSS vhilss;
    /**
     * Owned by this object: created in the constructor and disconnected in onDestroy.
     */
    private MessageServer messageServer;

    /**
     * Uses true for softEchoCanceller.
     */
    public InterActiveFlash(Context mContext, Rtc.RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        this(mContext,true,roomCallback,messageCallback);
    }
    /**
     * The room callback goes to VHILSS, while the message callback is attached to this object's
     * own MessageServer.
     */
    public InterActiveFlash(Context mContext,boolean softEchoCanceller, Rtc.RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        vhilss = new VHILSS(mContext,softEchoCanceller, roomCallback);
        this.mContext = mContext;
        messageServer = new MessageServer();
        messageServer.setCallback(messageCallback);
    }

    @Override
    public void enterRoom() {
        // Returns silently, with no callback, when the room or info is missing.
        if(null == vhilss || null == webinarInfo){
            return;
        }
        /**
         * 进入互动房间
         */
        JSONObject joinInfo = new JSONObject();
        // A JSONException is only printed, so a partly filled joinInfo may still be sent.
        try {
            joinInfo.put("join_uid",webinarInfo.join_id);
            joinInfo.put("join_uname",webinarInfo.nick_name);
            joinInfo.put("join_role",webinarInfo.role_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The room is entered only when enterToken is non-empty; otherwise nothing happens and
        // nothing is reported.
        if(null != webinarInfo && !TextUtils.isEmpty(webinarInfo.enterToken)){
            if(null != vhilss){
                vhilss.enterRoom(webinarInfo.enterToken,joinInfo.toString());
            }
        }
    }

    /**
     * 设置数据上报信息
     */
    private void getDataCollectionStr(){
        // Builds the report-data JSON from webinarInfo and its data_report, so it relies on
        // initWebinarInfo having stored the info first.
        if(vhilss == null) return;
        UserInfoRepository userInfoRepository = UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance());
        JSONObject joinInfo = new JSONObject();
        try {
            joinInfo.put("bu", PelvadorSDK.BU);
            joinInfo.put("pf", 5);
            joinInfo.put("app_id", userInfoRepository.getAppkey(mContext));
            joinInfo.put("uid",webinarInfo.join_id); //用户ID
            joinInfo.put("aid",webinarInfo.webinar_id);//活动ID
            joinInfo.put("vid",webinarInfo.data_report.vid);
            joinInfo.put("vfid",webinarInfo.data_report.vfid);
            joinInfo.put("host",webinarInfo.data_report.host);//埋点服务器地址
            joinInfo.put("vtype","2");//直播观看方式
            joinInfo.put("ndi", PhoneUtil.getIMEI(mContext));//设备标识
            joinInfo.put("biz_role","");
            // biz_id repeats the webinar id that aid already carries.
            joinInfo.put("biz_id",webinarInfo.webinar_id);//活动ID，与aid一致
            joinInfo.put("biz_des01","");//预留
            joinInfo.put("biz_des02","");//预留
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The finished JSON goes straight to the room held by VHILSS.
        vhilss.mRoom.setReportLogData(joinInfo);
    }
    /**
     * 获取本地用户视频流
     */
    @Override
    public Stream getLocalStream(){
       // Returns null when there is no room object.
       if(null != vhilss){
           return vhilss.getLocalStream();
       }
        return null;
    }

    /**
     * sdk 内部初始化webinarInfo
     * @param webinarInfo 活动信息对象
     */
    @Override
    public void initWebinarInfo(WebinarInfo webinarInfo, RequestCallback callback){
        // The info is stored before getDataCollectionStr, which reads it.
        this.webinarInfo = webinarInfo;
        messageServer.setWebinarInfo(webinarInfo);
        this.getDataCollectionStr();

        if (null == callback) {
            return;
        }

        // Success is reported synchronously, because no network call happens here.
        callback.onSuccess();
    }

    /**
     * 离开房间
     */
    @Override
    public void leaveRoom(){
        if (null == vhilss) {
            return;
        }
       // Leaves the room but keeps the message server connected; onDestroy disconnects it.
       vhilss.leaveRoom();
    }

    @Override
    public void onDestroy(){
        // Releases the room first and then disconnects the message server, each only if present.
        if(null != vhilss){
            vhilss.destory();
        }

        if(null != messageServer){
            messageServer.disconnect();
        }
    }

    @Override
    public void publish(){
        if(null == vhilss){
            return;
        }
        // The same join_id is passed as both publish arguments.
        String pelvadorId = webinarInfo.join_id;
        vhilss.publish(pelvadorId,pelvadorId);
    }

    @Override
    public void setDefinition(int definition) {
        if (null != vhilss) {
            vhilss.setDefinition(definition);
        }
    }

    @Override
    public void setLocalView(VHRenderView view, Stream.PelvadorStreamType type, String streamId) {
        if (null != vhilss) {
            vhilss.setLocalView(view,type,streamId);
        }
    }

    @Override
    public void switchCamera() {
        if (null != vhilss) {
            if(null != vhilss.mLocalStream){
                vhilss.mLocalStream.switchCamera();
            }
        }
    }

    /**
     * Changes nothing locally; it only reports the new device state to the server. join_id serves
     * as both user-id arguments.
     */
    @Override
    public void switchDevice(int type, int status, RequestCallback callback) {
        InteractiveRepository interactiveRepository = InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance());
        String userId = webinarInfo.join_id;
        // The server's result is relayed to the caller, and a null callback is skipped.
        interactiveRepository.onSwitchDevice(userId, webinarInfo.webinar_id, type, status, userId, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (null == callback) {
                    return;
                }

                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                if (null == callback) {
                    return;
                }

                callback.onError(errorCode,error);
            }
        });
    }

    /**
     * Local publishing stops before the server is told, so with null webinarInfo the stream is
     * already stopped but no down-mic request is sent and the callback never fires.
     */
    @Override
    public void unpublish(RequestCallback callback) {
        if(null == vhilss){
            return;
        }
        vhilss.unpublish();

        if (null == webinarInfo) {
            return;
        }

        InteractiveRepository mInteractiveRepository = InteractiveRepository.getInstance(InteractiveRemoteDataSource.getInstance());
        String userId = webinarInfo.join_id;
        // join_id fills both user-id arguments of the down-mic request.
        mInteractiveRepository.onDownMic(userId, webinarInfo.webinar_id, userId, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (null == callback) {
                    return;
                }
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String error) {
                if (null == callback) {
                    return;
                }
                callback.onError(errorCode,error);
            }
        });

    }

    /**
     * Empty: the chat-record callback is never invoked, and the same holds for the pageEnd
     * overload below.
     */
    @Override
    public void acquireChatRecord(int start_time, ChatServer.ChatRecordCallback chatRecordCallback) {

    }

    @Override
    public void acquireChatRecord(boolean pageEnd, ChatServer.ChatRecordCallback chatRecordCallback) {

    }

    /**
     * Empty, so raising a hand has no effect and the callback is not called.
     */
    @Override
    public void onRaiseHand(String accountId, int status, RequestCallback callback) {

    }

    /**
     * Empty; the callback is not called.
     */
    @Override
    public void replyInvitation(String userId, int status, RequestCallback callback) {
    }

    /**
     * Empty; the question is not sent and the callback is not called.
     */
    @Override
    public void sendQuestion(String msg, RequestCallback callback) {
    }

}
