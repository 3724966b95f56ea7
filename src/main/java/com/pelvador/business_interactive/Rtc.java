/*
 * Declares the shared state and contract for an interactive session: subclasses implement
 * entering, the local stream, chat, questions, mic and publish calls, while this class holds the
 * webinar, context, definition level, callbacks and an optional local stream option. Setters here
 * only store values, which take effect when a subclass reads them, as mDefinition and
 * localStreamOption are read when the local stream is built. Several public methods are empty
 * defaults that do nothing.
 */
package com.pelvador.business_interactive;

import android.content.Context;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.CallBack;

import org.json.JSONObject;

public abstract class Rtc extends RtcInternal {
    protected WebinarInfo webinarInfo;
    protected Context mContext;
    /**
     * Set through setDefinition; InterActiveH5 reads it as a level from 0 to 5 when it builds the
     * local stream.
     */
    protected int mDefinition;
    protected boolean softEchoCanceller;
    protected MessageServer.Callback messageCallback;
    protected ChatServer.Callback mChatCallback;
    /**
     * Starts as a SimpleRoomCallBack, so it is not null before a subclass sets one.
     */
    protected RoomCallback roomCallback = new SimpleRoomCallBack();
    protected RoomCallbackV2 roomCallbackV2 = new SimpleRoomCallbackV2();
    /**
     * When it has a non-empty frameResolutionType, InterActiveH5 uses it as given instead of
     * computed stream settings.
     */
    protected JSONObject localStreamOption = null;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    Rtc() {
    }


    /**
     * Room events a subclass relays from the RTC room to the app.
     */
    public interface RoomCallback {

        void onDidConnect();

        void onDidError();

        void onDidPublishStream();

        void onDidUnPublishStream();

        void onDidRoomStatus(Room room, Room.VHRoomStatus vhRoomStatus);

        void onDidSubscribeStream(Stream stream, VHRenderView remoteView);

        void onDidRemoveStream(Room room, Stream stream);

    }

    public interface RoomCallbackV2 extends Room.RoomDelegate {
    }


    /**
     * This and the methods up to sendMsg do nothing by default; initLocalStream returns null.
     */
    public void initWebinarInfo(WebinarInfo webinarInfo, RequestCallback callback) {
    }

    public Stream initLocalStream(JSONObject mStreamExtra, String userData) {
        return null;
    }

    public void broadCastRoom(int command, int status, CallBack callBack) {
    }

    public void broadCastRoom(int command, JSONObject data, CallBack callBack) {
    }

    public void sendCustom(JSONObject msg, RequestCallback callback) {
    }

    public void sendMsg(String text, String nickName, CallBack callBack) {
    }

    /**
     * 主动取消上麦
     */
    public void unpublished() {

    }

    /**
     * 获取webinar实体
     *
     * @return
     */
    public WebinarInfo getWebinarInfo() {
        return webinarInfo;
    }

    /**
     * 设置画面质量
     *
     * @param mDefinition
     */
    public void setDefinition(int mDefinition) {
        this.mDefinition = mDefinition;
    }

    /**
     * 自定义init LocalStream参数
     * @param localStreamOption
     */
    public void setLocalStreamOption(JSONObject localStreamOption){
        this.localStreamOption = localStreamOption;
    }
    /**
     * 进入房间，消息连接成功在回调RoomCallback
     *
     */
    public abstract void enterRoom();

    /**
     * 设置本地流
     *
     * @param localView
     * @param streamType
     */
    public abstract void setLocalView(VHRenderView localView, Stream.PelvadorStreamType streamType, String audioOnly);

    public abstract Stream getLocalStream();

    /**
     * 切换摄像头
     */
    public abstract void switchCamera();

    public abstract void acquireChatRecord(final boolean isHistory, final ChatServer.ChatRecordCallback callback);

    public abstract void acquireChatRecord(final int pos, final ChatServer.ChatRecordCallback callback);

    /**
     * 离开房间
     */
    public abstract void leaveRoom();

    public abstract void onDestroy();

    /**
     * 问答发送
     *
     * @param question
     * @param callback
     */
    public abstract void sendQuestion(String question, RequestCallback callback);


    /**
     * 上麦操作/取消上麦
     *
     * @param type 1.上麦 其他.取消上麦
     */
    public abstract void onRaiseHand(String content, int type, RequestCallback callback);


    /**
     * 设置设备状态
     *
     * @param type
     * @param status
     * @param callback
     */
    public abstract void switchDevice(int type, int status, RequestCallback callback);

    /**
     * 处理邀请上麦
     *
     * @param join_id         处理发起的用户ID
     * @param agree_disagree_handsUp 1接受，2拒绝
     * @param callback
     */
    public abstract void replyInvitation(String join_id, int agree_disagree_handsUp, RequestCallback callback);

    /**
     * 上麦推流
     */
    public abstract void publish();

    /**
     * 取消推流
     */
    public abstract void unpublish(RequestCallback callback);


}
