/*
 * Wraps an interactive room behind the Rtc API by holding a second Rtc, the delegate `rtc`, which
 * does the real work. The delegate is always an InterActiveH5New, built by one of two init paths.
 * One path loads the webinar info from the server using the user's credentials; the other takes a
 * WebinarInfo the caller already has. Both paths check camera permission first and reject a
 * webinar whose type is not "3" when no_delay_webinar is 0. Every other method forwards to the
 * delegate only when it exists, and some also need webinarInfo. Before a successful init those
 * calls do nothing, never fire their callbacks, and return null where a value is expected.
 */
package com.pelvador.business_interactive;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvador.business.ChatServer;
import com.pelvador.business.ErrorCode;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.RequestDataCallbackV2;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemote;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.client.VHRenderView;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.data.DocListInfoData;
import com.pelvador.vhss.data.UserStateListData;

import org.json.JSONObject;

public class InterActive extends Rtc{
    private Rtc rtc;

    /**
     * Uses true for softEchoCanceller.
     */
    public InterActive(Context mContext, Rtc.RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        this(mContext,true,roomCallback,messageCallback);
    }

    public InterActive(Context mContext,boolean softEchoCanceller, Rtc.RoomCallback roomCallback, MessageServer.Callback messageCallback) {
        this.mContext = mContext;
        this.roomCallback = roomCallback;
        this.messageCallback = messageCallback;
        this.softEchoCanceller = softEchoCanceller;
    }

    /**
     * Does not assign softEchoCanceller, and the plain RoomCallback is stored while roomCallbackV2
     * is left unset.
     */
    public InterActive(Context mContext, Rtc.RoomCallback roomCallback, ChatServer.Callback mChatCallback, MessageServer.Callback messageCallback) {
        this.mContext = mContext;
        this.roomCallback = roomCallback;
        this.messageCallback = messageCallback;
        this.mChatCallback = mChatCallback;
    }

    /**
     * This is the only constructor that sets roomCallbackV2, which the init(WebinarInfo, callback)
     * path copies onto the delegate. The plain roomCallback is left unassigned here, and it is
     * what a newly built delegate receives.
     */
    public InterActive(Context mContext, Rtc.RoomCallbackV2 roomCallbackV2, ChatServer.Callback mChatCallback, MessageServer.Callback messageCallback) {
        this.mContext = mContext;
        this.roomCallbackV2 = roomCallbackV2;
        this.messageCallback = messageCallback;
        this.mChatCallback = mChatCallback;
    }

    /**
     * 初始化方法2
     * 加载活动信息后，初始化webinarInfo
     * @param activity_id 活动id
     * @param nickname 用户nickname
     * @param email 用户email
     * @param auth_code 活动访问口令
     * @param callback 回调
     */
    public void init(String activity_id, String nickname, String email, String auth_code, final RequestCallback callback) {
        // A logged-in user is identified by user_id alone. Otherwise userId is "" and nickname and
        // email must both be non-empty. For example, a guest with nickname "a" and email "" fails
        // here with 20003.
        String userId = PelvadorSDK.isLogin() ? PelvadorSDK.user.user_id : "";
        if (TextUtils.isEmpty(userId) && (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(email))) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        // The camera check runs from API 23 on, so below 23 it is skipped. It reports
        // the same code 20003 as bad parameters, but with a different message.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PelvadorCallback.ErrorCallback(callback, 20003, mContext.getString(R.string.check_permission_setting));
            return;
        }

        // The empty userId of a guest is passed through, and the result comes back asynchronously
        // through one of the two callbacks below.
        WebinarInfoRemote.getInstance().getWatchWebinarInfo(false, activity_id, nickname, email, auth_code, userId, "", new WebinarInfoDataSource.LoadWebinarInfoCallback() {

            @Override
            public void onError(int errorNo, String errorMsg) {
                //老版架构的错误码，改用老版接口
                if (errorNo == CoreApiConstant.ERROR_CODE_OLD_H5 || errorNo == CoreApiConstant.ERROR_CODE_OLD_FLASH) {
                    // old-architecture (vss2 / flash) interactive rooms are not supported here
                    PelvadorCallback.ErrorCallback(callback, errorNo, mContext.getString(R.string.error_no_support));
                } else {
                    // With a null callback, load errors are dropped.
                    if (callback != null) {
                        callback.onError(errorNo, errorMsg);
                    }
                }
            }

            @Override
            public void onWebinarInfoLoaded(String webinar_id, WebinarInfo mWebinarInfo) {
                //不支持延迟直播模式
                if(! TextUtils.equals("3",mWebinarInfo.webinar_type) && mWebinarInfo.no_delay_webinar == 0){
                    // A webinar passes only when its type is "3" or no_delay_webinar is nonzero.
                    // Type "1" with no_delay_webinar 0 gets 20027, while type "1" with 1 goes on.
                    if (callback != null) {
                        callback.onError(20027,ErrorCode.ERROR_MSG_DELAY);
                    }
                    return;
                }
                // Stored in the inherited field that the gated forwarders check, so those calls
                // start working from here on.
                webinarInfo = mWebinarInfo;
                /**
                 * Rtc以及功能实现
                 */
                if (rtc != null) {
                    // Any earlier delegate is destroyed before it is replaced, so repeated init
                    // calls do not leave an old room open.
                    rtc.onDestroy();
                }
                // The low-delay flag is true only when no_delay_webinar equals 1, so an accepted
                // type "3" webinar with 0 passes false.
                rtc = new InterActiveH5New(mContext, softEchoCanceller,webinarInfo.no_delay_webinar == 1, roomCallback, messageCallback,mChatCallback);
                // The delegate reports success or failure of its own setup to the caller's
                // callback.
                rtc.initWebinarInfo(webinarInfo, callback);
            }
        });
    }

    /**
     * Skips the nickname/email check because the caller supplies the loaded info. The camera
     * permission check and the low-delay rule are the same as in the other init.
     */
    public void init(WebinarInfo webinarInfo, RequestCallback callback){
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PelvadorCallback.ErrorCallback(callback, 20003, mContext.getString(R.string.check_permission_setting));
            return;
        }
        // Needs non-null info, a non-empty webinar_id and non-null getWebinarInfoData(); anything
        // else yields 20001.
        if (webinarInfo != null && !TextUtils.isEmpty(webinarInfo.webinar_id) && webinarInfo.getWebinarInfoData() != null) {
            //不支持延迟直播模式
            if(! TextUtils.equals("3",webinarInfo.webinar_type) && webinarInfo.no_delay_webinar == 0){
                if (callback != null) {
                    callback.onError(20027,ErrorCode.ERROR_MSG_DELAY);
                }
                return;
            }
            this.webinarInfo = webinarInfo;
            // Unlike the remote path, an existing delegate is reused rather than destroyed and
            // rebuilt. Only a newly created one gets leaveRoom set to true.
            if(rtc == null){
                /**
                 * Rtc以及功能实现
                 */
                rtc = new InterActiveH5New(mContext, softEchoCanceller,webinarInfo.no_delay_webinar == 1, roomCallback, messageCallback,mChatCallback);
                ((InterActiveH5New)rtc).leaveRoom = true;
            }

            // Both callbacks are copied onto the delegate before initWebinarInfo, overwriting
            // whatever it held, including with null when this object was built without them.
            rtc.roomCallbackV2 = roomCallbackV2;
            rtc.mChatCallback = mChatCallback;
            rtc.initWebinarInfo(webinarInfo, callback);
        }else{
            if (callback != null) {
                // This path reports 20001, while the remote path reports the server's error code.
                callback.onError(20001,mContext.getString(R.string.error_no_support));
            }
        }

    }

    /**
     * Forwards to the delegate; when it is null, the callback is never invoked.
     */
    @Override
    public void apply(RequestCallback callback) {
        if(rtc !=null){
            rtc.apply(callback);
        }
    }

    @Override
    public void cancelApply(RequestCallback callback) {
        if(rtc !=null){
            rtc.cancelApply(callback);
        }
    }

    @Override
    public void invite(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.invite(accountId,callback);
        }
    }

    @Override
    public void agreeInvite(RequestCallback callback) {
        if(rtc !=null){
            rtc.agreeInvite(callback);
        }
    }

    @Override
    public void rejectInvite(RequestCallback callback) {
        if(rtc !=null){
            rtc.rejectInvite(callback);
        }
    }

    @Override
    public void setMainSpeaker(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.setMainSpeaker(accountId,callback);
        }
    }

    @Override
    public void setHandsUp(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.setHandsUp(accountId,callback);
        }
    }

    @Override
    public void onRaiseHand(String accountId, int status, RequestCallback callback) {
        // Also needs webinarInfo, which stays null if the low-delay rule rejected the webinar.
        if(rtc !=null && webinarInfo !=null){
            rtc.onRaiseHand(accountId,status,callback);
        }
    }

    @Override
    public void agreeApply(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.agreeApply(accountId,callback);
        }
    }

    @Override
    public void rejectApply(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.rejectApply(accountId,callback);
        }
    }

    @Override
    public void downMic(String accountId, RequestCallback callback) {
        if(rtc !=null){
            rtc.downMic(accountId,callback);
        }
    }

    @Override
    public void sendCustom(JSONObject customContent, RequestCallback callback) {
        if(rtc !=null){
            rtc.sendCustom(customContent,callback);
        }
    }

    @Override
    public void sendMsg(String msg, String receive_id, CallBack callBack) {
        if(rtc !=null){
            rtc.sendMsg(msg,receive_id,callBack);
        }
    }

    /**
     * The JSON-content overload forwards without checking webinarInfo, unlike enterRoom and
     * publish.
     */
    @Override
    public void broadCastRoom(int broadcast_type, JSONObject content, CallBack callBack) {
        if (null != rtc) {
            rtc.broadCastRoom(broadcast_type, content, callBack);
        }
    }

    /**
     * Needs both the delegate and the stored info, so it does nothing until init has accepted a
     * webinar.
     */
    @Override
    public void enterRoom() {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.enterRoom();
            }
        }
    }

    @Override
    public void publish() {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.publish();
            }
        }
    }

    @Override
    public void switchDevice(int type, int status, RequestCallback callback) {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.switchDevice(type,status,callback);
            }
        }
    }

    /**
     * The label-based overload skips the webinarInfo check that the int overload applies.
     */
    @Override
    public void switchDevice(String videoLabel, String audioLabel, String streamType, RequestCallback callback) {
        if(rtc !=null){
            rtc.switchDevice(videoLabel, audioLabel, streamType, callback);
        }
    }

    @Override
    public void leaveRoom() {
        if(rtc !=null){
            rtc.leaveRoom();
        }
    }

    @Override
    public void unpublished() {
        if(rtc !=null){
            rtc.unpublished();
        }
    }

    /**
     * Only the delegate is released; the reference stays assigned afterwards.
     */
    @Override
    public void onDestroy() {
        if(rtc !=null){
            rtc.onDestroy();
        }
    }

    /**
     * Returns null when init has not yet created a delegate.
     */
    @Override
    public Stream initLocalStream(JSONObject profile, String localStreamId) {
        if(rtc !=null){
            return rtc.initLocalStream(profile,localStreamId);
        }else {
            return null;
        }
    }

    @Override
    public void setDefinition(int definition) {
        if(rtc !=null){
            rtc.setDefinition(definition);
        }
    }

    @Override
    public void setLocalView(VHRenderView view, Stream.PelvadorStreamType type, String streamId) {
        if(rtc !=null){
            rtc.setLocalView(view,type,streamId);
        }
    }

    @Override
    public Stream getLocalStream() {
        if(rtc !=null){
            return rtc.getLocalStream();
        }else {
            return null;
        }
    }


    /**
     * The event-id overload of broadCastRoom, also forwarded without a webinarInfo check.
     */
    @Override
    public void broadCastRoom(int broadcast_type, int event_id, CallBack callBack) {
        if(rtc !=null){
            rtc.broadCastRoom(broadcast_type,event_id,callBack);
        }
    }

    @Override
    public void setUserNoSpeak(RequestCallback callback) {
        if(rtc !=null){
            rtc.setUserNoSpeak(callback);
        }
    }

    /**
     * Like onRaiseHand, this needs the stored webinar info as well as the delegate.
     */
    @Override
    public void replyInvitation(String userId, int status, RequestCallback callback) {
        if(rtc !=null && webinarInfo !=null){
            rtc.replyInvitation(userId, status, callback);
        }
    }

    @Override
    public void setKickOut(String receive_account_id, String kickOutPosStr, RequestCallback callback) {
        if(rtc !=null){
            rtc.setKickOut(receive_account_id,kickOutPosStr,callback);
        }
    }

    @Override
    public void setBeautifyLevel(int level) {
        if(rtc !=null){
            rtc.setBeautifyLevel(level);
        }
    }

    /**
     * Paging arguments pos and limit are passed to the delegate unchanged; there is no range check
     * here.
     */
    @Override
    public void getOnlineUserList(int pos, int limit, RequestDataCallbackV2<UserStateListData> callback) {
        if(rtc !=null){
            rtc.getOnlineUserList(pos,limit,callback);
        }
    }

    @Override
    public void getLimitUserList(int pos, int limit, RequestDataCallbackV2<UserStateListData> callback) {
        if(rtc !=null){
            rtc.getLimitUserList(pos,limit,callback);
        }
    }

    @Override
    public void getDocList(int pos, int limit,String whitecast_id, RequestDataCallbackV2<DocListInfoData> callback) {
        if(rtc !=null){
            rtc.getDocList(pos,limit,whitecast_id,callback);
        }
    }

    @Override
    public void setBanned(String receive_account_id, String banned, RequestCallback callback) {
        if(rtc !=null){
            rtc.setBanned(receive_account_id,banned,callback);
        }
    }

    @Override
    public void setEnableBeautify(boolean enable) {
        if(rtc !=null){
            rtc.setEnableBeautify(enable);
        }
    }


    /**
     * Camera switching needs the stored info as well as the delegate.
     */
    @Override
    public void switchCamera() {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.switchCamera();
            }
        }
    }

    /**
     * With no delegate or no info, the callback never fires.
     */
    @Override
    public void unpublish(RequestCallback callback) {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.unpublish(callback);
            }
        }
    }

    /**
     * Both chat-record overloads need the stored info, and their callback is not called otherwise.
     */
    @Override
    public void acquireChatRecord(boolean pageEnd, ChatServer.ChatRecordCallback chatRecordCallback) {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.acquireChatRecord(pageEnd,chatRecordCallback);
            }
        }
    }

    @Override
    public void acquireChatRecord(int start_time, ChatServer.ChatRecordCallback chatRecordCallback) {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.acquireChatRecord(start_time,chatRecordCallback);
            }
        }
    }

    /**
     * The question goes to the delegate only after a successful init.
     */
    @Override
    public void sendQuestion(String msg, RequestCallback callback) {
        if(rtc !=null){
            if(webinarInfo !=null){
                rtc.sendQuestion(msg,callback);
            }
        }
    }
}
