/*
 * Keeps one shared chat connection per entered room and turns each raw incoming message into a
 * typed event that it delivers to every registered IVssMessageListener. enterRoom stores the room
 * info, creates the VHIM connection with a MsgListener and joins it; leaveRoom tears down the
 * connection, listeners, lottery records and any pending timer. Each incoming string goes through
 * onMessage to dealMessage, which picks a branch from the service type and the data's "type"
 * field, builds a payload and hands it to sendMessage. Lottery result notices are counted per
 * lottery_id in the shared lottery list. A result is delivered at once when the counted winners
 * reach the expected number; otherwise a countdown later asks the server whether this user won.
 */
package com.pelvador.business;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.data.MessageLotteryData;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.ims.VHIM;
import com.pelvador.message.ConnectServer;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.LotteryCheckData;
import com.pelvador.vhss.data.WebinarInfoData;
import com.pelvador.vhss.netutils.VHJSON;
import com.pelvador.vhss.network.InteractToolsNetworkRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.data.MessageData;
import pelvador.com.vss2.data.ResponseChatInfo;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.VssMessageAnnouncementData;
import pelvador.com.vss2.data.VssMessageChatData;
import pelvador.com.vss2.data.VssMessageQuestionData;
import pelvador.com.vss2.data.VssMessageSignData;
import pelvador.com.vss2.module.room.callback.IVssCallBackListener;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class NewH5ImManager {
    /**
     * Receives connection state changes from the chat connection; it is stored only while a
     * connection exists, and leaveRoom leaves it in place for the next enterRoom.
     */
    private IVssCallBackListener mIvssCallBackListener;

    private final String TAG = "RoomPresenter";
    /**
     * Also supplies join_info.third_party_user_id, which marks the user's own chat messages and
     * lottery wins.
     */
    private WebinarInfoData roomInfo; //房间信息

    /**
     * A non-null value means a connection has been created and joined; enterRoom reuses it instead
     * of opening another.
     */
    private VHIM im;
    /**
     * Duplicates are not filtered, so a listener added twice receives each event twice.
     */
    private List<IVssMessageListener> messageListenerList= new ArrayList<>();
    /**
     * One LotteryRecord per lottery_id, because LotteryRecord equality compares only the id;
     * entries are replaced by a remove followed by an add.
     */
    private List<LotteryRecord> lottery = new ArrayList<>();


    /**
     * Base length in seconds of the lottery wait window that startCount builds.
     */
    private int countTime = 5;
    /**
     * Static, so it is shared by all callers: true after enterRoom accepts a room, false again
     * after leaveRoom.
     */
    public static boolean enter;
    /**
     * Held by the outer class so that leaveRoom can cancel a countdown started by the message
     * listener.
     */
    private MsgListener.LotteryCount lotteryCount;    //连续中奖计时对象

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile NewH5ImManager instance = null;

    public static NewH5ImManager getInstance() {
        if (instance == null) {
            synchronized (NewH5ImManager.class) {
                if (instance == null) {
                    instance = new NewH5ImManager();
                }
            }
        }
        return instance;
    }

    /**
     * 进入房间
     * @param room 房间信息
     *
     * */
    public void enterRoom(WebinarInfoData room) {

        // A room without interact data cannot supply a channel id or token, so nothing changes and
        // no connection is made.
        if (room == null || room.interact == null) {
            return;
        }
        this.roomInfo = room;
        enter = true;

        // Only the first call after construction or after leaveRoom opens a connection; a later
        // call only replaces roomInfo and keeps the existing channel.
        if (im == null) {
            im = new VHIM(room.getInteract().getChannel_id()
                    , room.getInteract().getPaas_access_token()); //聊天服务初始化
            // A fresh MsgListener per connection, so held lottery state never carries over from an
            // earlier room.
            im.setOnMessageListener(new MsgListener());
            im.setOnConnectChangedListener(new PelvadorConnectService.OnConnectStateChangedListener() {//连接服务回调初始化
                @Override
                public void onStateChanged(ConnectServer.State state, int errorCode) {
                    if (mIvssCallBackListener != null) {
                        mIvssCallBackListener.onStateChanged(state, errorCode);
                    }
                }
            });
            im.join(); //进入聊天服务
        }


    }

    /**
     * Reads roomInfo, which enterRoom sets and leaveRoom clears, so this is only usable between
     * those two calls.
     */
    public String getRoomId() {
        return roomInfo.interact.room_id;
    }

    /**
     * 退出房间
     *
     * */
    public void leaveRoom() {
        if (im != null) {
            // The reference is cleared after leaving so that the next enterRoom creates and joins
            // a new connection.
            im.leave();//退出聊天
            im = null;
        }
        lottery.clear();
        enter = false;
        messageListenerList.clear();
        roomInfo = null;
        // Cancels a lottery countdown that is still running so it cannot query or deliver after
        // the room is left.
        if (lotteryCount != null) {
            lotteryCount.cancel();
            lotteryCount = null;
        }
    }


    /**
     * 移除IVssMessageListener监听回调
     */
    public void removeMessageListener(IVssMessageListener listener) {
        messageListenerList.remove(listener);
    }

    /**
     * 发送消息
     * @param message 消息内容
     * @param type 消息类型
     * @param callBack 发送回调
     *
     *
     * */
    public void sendMsg(String message, String type, final CallBack callBack) {
        // An empty or null type is sent as plain text.
        if (TextUtils.isEmpty(type)) {
            type = "text";
        }
        if (im != null) {
            // Custom messages go through sendCustomMsg, which does not take the type; every other
            // type goes through sendMsg with it.
            if ("service_custom".equals(type)) {
                im.sendCustomMsg(message, new VHIM.Callback() {

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(errorCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            // Success carries no payload, only the signal.
                            callBack.onSuccess(null);
                        }
                    }
                });
            } else {
                im.sendMsg(message, type, new VHIM.Callback() {

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        if (callBack != null) {
                            callBack.onError(errorCode, msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }
                });
            }
        } else if (callBack != null) {
            // Without a connection nothing is sent and the callback gets error code -1.
            callBack.onError(-1, "初始化失败");
        }
    }

    /**
     * 设置IVssMessageListener消息回调
     */
    public void setMessageListener(IVssMessageListener messageListener) {
        this.messageListenerList.add(messageListener);
    }

    /**
     * 设置连接服务回调
     */
    public void setVssCallBackListener(IVssCallBackListener listener) {
        // Calls made before enterRoom are only logged, so this must follow enterRoom to take
        // effect.
        if(this.im!=null){
            this.mIvssCallBackListener = listener;
        }else{
            Log.e(TAG,"No enter room");
        }

    }

    /**
     * Parses each raw chat message and keeps the lottery notice currently being waited on for the
     * countdown callback.
     */
    class MsgListener implements VHIM.OnMessageListener {
        /**
         * Most recent parsed lottery notice; the countdown reads and delivers it, then clears it.
         */
        private MessageLotteryData lotteryData = new MessageLotteryData();
        private ResponseImMessageInfo responseImMessageInfo;
        @Override
        public void onMessage(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    final ResponseImMessageInfo message = VHJSON.parseObject(s, ResponseImMessageInfo.class);
                    // Messages without data or a service type are dropped before any parsing or
                    // dispatch.
                    if (TextUtils.isEmpty(message.getData()) || TextUtils.isEmpty(message.getService_type())) {
                        return;
                    }
                    dealMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onChannelStatus(String s) {

        }

        /**
         * Stops the timer but keeps the reference; startCount replaces it.
         */
        private void cancelCount() {
            if (lotteryCount != null) {
                lotteryCount.cancel();
            }
        }

        /**
         * 开始计时
         *
         */
        private void startCount() {
            if (lotteryCount != null) {
                lotteryCount.cancel();
            }
            // Each new notice restarts the full window, for example 5 * 1000 = 5000 ms plus a
            // further 0 to 4990 ms in 10 ms steps, with a tick every second.
            lotteryCount = new LotteryCount(countTime * 1000 + new Random().nextInt(500) * 10, 1000L);
            lotteryCount.start();
        }

        /**
         * Countdown whose finish asks the server for the current user's lottery result.
         */
        class LotteryCount extends CountDownTimer {
            //参数依次为总时长,和计时的时间间隔
            public LotteryCount(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onFinish() {    //计时完毕时触发
                // On finish the server verdict decides isWinner: win == 1 means winner; a null
                // result or any other value means not.
                InteractToolsNetworkRequest.lotteryCheck(new CallBack<LotteryCheckData>() {
                    @Override
                    public void onSuccess(LotteryCheckData lotteryCheckData) {
                        if (lotteryData == null) {
                            return;
                        }
                        // The record is stored as complete (now equals actual), so later notices
                        // for this lottery_id return early in dealLottery.
                        LotteryRecord record = new LotteryRecord(lotteryData.lottery_id, lotteryData.actual_lottery_number);
                        record.now_lottery_number = lotteryData.actual_lottery_number;
                        if (lotteryCheckData != null && lotteryCheckData.win == 1) {
                            lotteryData.isWinner = true;
                        } else {
                            lotteryData.isWinner = false;
                        }
                        // Remove then add replaces the stored entry, because equality is by
                        // lottery_id only.
                        lottery.remove(record);
                        lottery.add(record);
                        // Delivered under the same event name as a notice that completed without
                        // waiting.
                        sendMessage("lottery_result_notice", lotteryData, responseImMessageInfo);
                        // Cleared after delivery so a later finish with no new notice returns at
                        // the null check.
                        lotteryData = null;
                        responseImMessageInfo = null;
                    }

                    @Override
                    public void onError(int errorCode, String msg) {

                    }
                });
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }


        //解析刷新数据
        private void dealData(ResponseImMessageInfo responseImMessageInfo, String event, Class<? extends Object> tClass) {
            // If the data does not parse into the given class, nothing is sent.
            Object tData = VHJSON.parseObject(responseImMessageInfo.getData(), tClass);
            if (tData != null) {
                sendMessage(event, tData, responseImMessageInfo);
            }
        }

        /**
         * 中奖消息
         *
         */
        private void dealLottery(ResponseImMessageInfo noticeMessage, String event) {
            // The notice is held in fields shared with the countdown, which may deliver it later.
            lotteryData = VHJSON.parseObject(noticeMessage.getData(), MessageLotteryData.class);
            responseImMessageInfo = noticeMessage;
            if (lotteryData == null) {
                return;
            }
            // A new notice stops any pending countdown; it is restarted below only if the count is
            // still incomplete.
            cancelCount();
            LotteryRecord record = new LotteryRecord(lotteryData.lottery_id, lotteryData.actual_lottery_number);
            int waitNum = 0;
            if (!TextUtils.isEmpty(lotteryData.lottery_winners)) {
                // Number of winners named in this notice, counted from the comma-separated list.
                waitNum = getWinnerNum(lotteryData.lottery_winners);
            }

            if (lottery.contains(record)) {
                LotteryRecord storedRecord = lottery.get(lottery.indexOf(record));
                int num = storedRecord.now_lottery_number;
                // A lottery already marked complete ignores further notices.
                if (num == storedRecord.actual_lottery_number) {  //已中奖人数等于中奖数，直接返回
                    return;
                }else{  //中奖人数相加
                    // Example: expected 5, stored 2, a notice naming "a,b,c" adds 3, giving 5, so
                    // the result is delivered at once.
                    num = num + waitNum;
                }
                record.now_lottery_number = num;
                lottery.remove(record);
                lottery.add(record);
            } else {
                // The first notice for a lottery_id starts its count at the winners it names.
                record.now_lottery_number = waitNum;
                lottery.add(record);
            }
            // A notice with no winners is recorded but neither delivered nor timed; any earlier
            // countdown was already cancelled above.
            if (!TextUtils.isEmpty(lotteryData.lottery_winners)) {
                // Only an exact match delivers at once; overshooting, such as 2 + 4 = 6 against 5,
                // also falls to the countdown.
                if (record.now_lottery_number == record.actual_lottery_number) { //中奖数等于记录数
                    // The own user id is matched exactly against each entry of the comma-separated
                    // winner list.
                    if (Arrays.asList(lotteryData.lottery_winners.split(",")).contains(roomInfo.join_info.third_party_user_id)) {
                        lotteryData.isWinner = true;
                    }
                    record.now_lottery_number = lotteryData.actual_lottery_number;
                    lottery.remove(record);
                    lottery.add(record);
                    sendMessage(event, lotteryData, noticeMessage);
                } else {    //中奖数不等于记录数
                    // An incomplete count waits; each further notice for any lottery cancels and
                    // restarts the window.
                    startCount();
                }
            }
        }


        // 根据type处理消息
        private void dealMessage(ResponseImMessageInfo responseImMessageInfo) {
            JSONObject contextObject;
            JSONObject dataObject = null;
            // Stays "-1" when data is not a JSON object, which sends service_im and service_room
            // messages to their default branches.
            String event = "-1";
            try {
                // Context is optional, but a context that is present and malformed drops the whole
                // message.
                if (!TextUtils.isEmpty(responseImMessageInfo.getContext())) {
                    contextObject = new JSONObject(responseImMessageInfo.getContext());
                } else {
                    contextObject = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            try {
                dataObject = new JSONObject(responseImMessageInfo.getData());
                event = dataObject.optString("type");
            } catch (Exception e) {
                // data不是JSON对象时event保持为"-1"
                dataObject = null;
            }
            try {
                int type = -1;
                // Any unlisted service type keeps -1 and falls to the default branch, which passes
                // the raw message through.
                switch (responseImMessageInfo.getService_type()) {
                    case "service_im":
                        type = 0;
                        break;
                    case "service_custom":
                        type = 1;
                        break;
                    case "service_online":
                        type = 2;
                        break;
                    case "service_room":
                        type = 3;
                        break;
                }

                switch (type) {
                    case 0:
                        // Chat service messages: mute and unmute events carry no payload, text and
                        // image become chat data, and anything else is passed through raw.
                        switch (event) {
                            case "permit":
                            case "permit_all":
                                sendMessage(event, null, responseImMessageInfo);
                                break;

                            case "disable":
                            case "disable_all":
                                sendMessage(event, null, responseImMessageInfo);
                                break;

                            case "text":
                            case "image": {
                                VssMessageChatData d = new VssMessageChatData();
                                List<ResponseChatInfo.ContextBean.AtListBean> atList = new ArrayList<>();
                                if (contextObject != null) {
                                    d.setAvatar(contextObject.optString("avatar"));
                                    d.setRoom_id(contextObject.optString("room_id"));
                                    d.setRoleName(contextObject.optString("role_name"));
                                    // Falls back to "nick_name" when "nickname" is empty.
                                    if (!TextUtils.isEmpty(contextObject.optString("nickname"))) {
                                        d.setNickname(contextObject.optString("nickname"));
                                    }
                                    if (TextUtils.isEmpty(d.getNickname())) {
                                        d.setNickname(contextObject.optString("nick_name"));
                                    }
                                    // A reply is parsed only when it starts with "{"; array or
                                    // plain-text values are ignored.
                                    String body = contextObject.optString("replyMsg").trim();
                                    if(!TextUtils.isEmpty(body)){
                                        if (!body.startsWith("["))
                                            if (body.startsWith("{"))
                                                d.setReplyMsg(VHJSON.parseObject(body, VssMessageChatData.ReplyMsgBean.class));
                                    }
                                    JSONArray atListBeans = contextObject.optJSONArray("atList");
                                    if (atListBeans != null && atListBeans.length()>0){
                                        // The anonymous subclass supplies the list class handed to
                                        // the parser.
                                        atList = VHJSON.parseObject(atListBeans.toString(), new ArrayList<ResponseChatInfo.ContextBean.AtListBean>() {
                                        }.getClass());
                                        d.setAtlist(atList);
                                    }
                                }
                                JSONArray imageUrls = dataObject.optJSONArray("image_urls");
                                if (imageUrls != null) {
                                    List<String> urls = new ArrayList<>();
                                    for (int i = 0; i < imageUrls.length(); i++) {
                                        urls.add(imageUrls.get(i).toString());
                                    }
                                    d.setImage_urls(urls);
                                }
                                d.setTime(responseImMessageInfo.getDate_time());
                                d.setType(event);
                                String text = dataObject.optString("text_content");
                                // Mentions written as "***name" become "@name" for each mentioned
                                // nickname, for example "hi ***Ann" becomes "hi @Ann".
                                if (atList.size()>0){
                                    for (ResponseChatInfo.ContextBean.AtListBean bean : atList){
                                        text = text.replace("***"+bean.getNickName(),"@"+bean.getNickName());
                                    }
                                }
                                d.setText_content(text);
                                d.setImage_url(dataObject.optString("image_url"));
                                d.setUserId(responseImMessageInfo.getSender_id());
                                // Marks the message as the user's own when the sender equals this
                                // user's third-party id.
                                d.setMy(responseImMessageInfo.getSender_id().equals(roomInfo.join_info.third_party_user_id));
                                sendMessage(event, d, responseImMessageInfo);
                            }
                            break;

                            default:
                                sendMessage(event, responseImMessageInfo, responseImMessageInfo);
                                break;
                        }
                        break;
                    case 1:
                        // Custom broadcasts are wrapped as text chat data with the raw data string
                        // as content, and always sent under the event "service_custom".
                        VssMessageChatData d = new VssMessageChatData();
                        if (contextObject != null) {
                            d.setAvatar(contextObject.optString("avatar"));
                            d.setRoom_id(contextObject.optString("room_id"));
                            d.setRoleName(contextObject.optString("role_name"));
                            if (!TextUtils.isEmpty(contextObject.optString("nickname"))) {
                                d.setNickname(contextObject.optString("nickname"));
                            } else {
                                d.setNickname(contextObject.optString("nick_name"));

                            }
                            d.setRoleName(contextObject.optString("role_name"));
                        }
                        d.setTime(responseImMessageInfo.getDate_time());
                        d.setType("text");
                        d.event = "custom_broadcast";
                        d.setText_content(responseImMessageInfo.getData());
                        d.setUserId(responseImMessageInfo.getSender_id());
                        d.setMy(responseImMessageInfo.getSender_id().equals(roomInfo.join_info.third_party_user_id));
                        sendMessage("service_custom", d, responseImMessageInfo);
                        break;
                    case 2:
                        dataObject.optString("hide");
                        // Presence events are reduced to a JSON object with time, sender id, the
                        // hide flag, and name and avatar when context is present.
                        JSONObject object = new JSONObject();
                        object.put("time",responseImMessageInfo.getDate_time());
                        object.put("id",responseImMessageInfo.getSender_id());
                        object.put("hide", dataObject.optString("hide"));
                        if (contextObject != null) {
                            if (!TextUtils.isEmpty(contextObject.optString("nickname"))) {
                                object.put("name",contextObject.optString("nickname"));
                            } else {
                                object.put("name",contextObject.optString("nick_name"));

                            }
                            object.put("avatar",contextObject.optString("avatar"));
                        }
                        sendMessage(event, object, responseImMessageInfo);
                        break;
                    case 3:
                        switch (event) {
                            case "lottery_push":
                                // A lottery start is delivered only when its data parses.
                                MessageLotteryData lotteryT = VHJSON.parseObject(responseImMessageInfo.getData()
                                        , MessageLotteryData.class);
                                if (lotteryT != null) {
                                    sendMessage(event, lotteryT, responseImMessageInfo);
                                }
                                break;
                            case "lottery_result_notice":
                                dealLottery(responseImMessageInfo, event);
                                break;
                            case "vrtc_connect_apply":
                            case "vrtc_connect_apply_cancel":
                            case "vrtc_connect_invite_refused":
                            case "vrtc_connect_success":
                            {
                                // Co-host requests are reduced to the requester's nick_name and
                                // user_id, the latter taken from room_join_id.
                                JSONObject object1 = new JSONObject();
                                object1.put("nick_name", dataObject.optString("nick_name"));
                                object1.put("user_id", dataObject.optString("room_join_id"));
                                sendMessage(event, object1, responseImMessageInfo);
                            }
                            break;

                            case "vrtc_connect_invite":
                            case "room_kickout":
                            case "vrtc_connect_agree":
                            case "vrtc_connect_refused": {
                                String target_id = dataObject.optString("target_id");
                                sendMessage(event, responseImMessageInfo, responseImMessageInfo);
                            }
                            break;

                            case "vrtc_frames_forbid":
                            case "vrtc_mute_cancel":
                            case "vrtc_mute":
                            case "vrtc_frames_display":
                            case "vrtc_disconnect_success":  //连麦断开成功
                                sendMessage(event, responseImMessageInfo, responseImMessageInfo);

                                break;

                            case "question_answer_open":
                                //开启问答
                                dealData(responseImMessageInfo, event, VssMessageAnnouncementData.class);
                                break;
                            case "sign_in_push":
                                //签到刷新
                                dealData(responseImMessageInfo, event, VssMessageSignData.class);
                                break;
                            case "room_announcement":
                                //公告
                                dealData(responseImMessageInfo, event, VssMessageAnnouncementData.class);
                                break;
                            case "question_answer_create":
                            case "question_answer_commit":
                                //问答发布、刷新消息
                                dealData(responseImMessageInfo, event, VssMessageQuestionData.class);
                                break;
                            case "questionnaire_push":
                            case "questionnaire_repush":
                                //发布问卷、重新发布问卷
                                String activeQuestionnaireId = dataObject.optString("questionnaire_id");
                                JSONObject questionnaire = new JSONObject();
                                questionnaire.put("questionnaire_id",activeQuestionnaireId);
                                sendMessage(event, questionnaire, responseImMessageInfo);
                                break;

                            default:
                                sendMessage(event, responseImMessageInfo, responseImMessageInfo);

                                break;
                        }
                        break;
                    default:
                        sendMessage(event, responseImMessageInfo, responseImMessageInfo);
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Each listener gets its own MessageData with the event name, the built payload and the
         * original message; null entries are skipped.
         */
        private void sendMessage(String event, Object o, ResponseImMessageInfo responseImMessageInfo) {
            if (messageListenerList!= null && messageListenerList.size() > 0) {
                for (IVssMessageListener listener : messageListenerList) {
                    if (listener != null) {
                        listener.onMessage(new MessageData<>(event, o, responseImMessageInfo));
                    }
                }
            }
        }

        private int getWinnerNum(String lottery_winners) {
            if (TextUtils.isEmpty(lottery_winners)) {
                return 0;
            }
            // Winners are counted as commas plus one: "a,b,c" has length 5, and 3 without commas,
            // so 5 - 3 + 1 = 3; empty entries such as in "a,,b" still count.
            return lottery_winners.length() - lottery_winners.replaceAll(",", "").length() + 1;
        }

    }

    /**
     * Tracks, per lottery_id, the expected winner count and how many winners have been announced
     * so far.
     */
    private class LotteryRecord {

        public String lottery_id;
        public int actual_lottery_number;
        public int now_lottery_number;

        public LotteryRecord(String lottery_id, int actual_lottery_number) {
            this.lottery_id = lottery_id;
            this.actual_lottery_number = actual_lottery_number;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            LotteryRecord that = (LotteryRecord) obj;
            // Only lottery_id decides equality, so contains, indexOf and remove on the lottery
            // list find a record by id whatever its counts.
            return TextUtils.equals(this.lottery_id, that.lottery_id);
        }
    }

}
