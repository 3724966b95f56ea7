/*
 * Routes each incoming room message from the messaging SDK to one of two callbacks. onMessage
 * parses the message's context and data strings as JSON. It first lets setChatInfo turn chat-like
 * types (questions, joins, leaves, text, images, custom broadcasts) into a ChatServer.ChatInfo.
 * Only when that yields no chat event does it pass the message to setMessageInfo, which maps
 * control types to a MessageServer.MsgInfo with a numeric event code. The shared WebinarInfo is
 * updated in place for chat bans and question status, and its owner learns of this through
 * WebinarInfoChangeCallBack, which also gets a kick-out signal from a check on Join messages.
 */
package com.pelvador.business;

import android.text.TextUtils;

import com.pelvador.business.common.LoginPointManger;
import com.pelvador.business.data.MessageLotteryData;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.widget.WebinarStatus;
import com.pelvador.vhss.data.RoomToolsStatusData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss2.data.MessageData;
import pelvador.com.vss2.data.ResponseImMessageInfo;
import pelvador.com.vss2.data.VssMessageAnnouncementData;
import pelvador.com.vss2.data.VssMessageChatData;
import pelvador.com.vss2.data.VssMessageLotteryData;
import pelvador.com.vss2.data.VssMessageQuestionData;
import pelvador.com.vss2.data.VssMessageSignData;
import pelvador.com.vss2.module.room.callback.IVssMessageListener;

public class H5MessageChange implements IVssMessageListener {
    /**
     * Holds the result of the last setChatInfo call: true when it dispatched a chat event.
     * onMessage resets it before each message and reads it right after, so two messages must not
     * be handled at the same time on one instance.
     */
    private boolean isChat = true;

    /**
     * Lets the owner of the shared WebinarInfo react to the in-place changes this class makes, and
     * to a detected kick-out.
     */
    public interface WebinarInfoChangeCallBack {
        void dataChange(WebinarInfo webinarInfo);

        void kickedOut();
    }

    private WebinarStatus webinarStatus = WebinarStatus.WATCH_BACK;
    /**
     * A copy of the room's speaker list taken once at construction; no message handled here
     * updates it afterwards.
     */
    private List<RoomToolsStatusData.SpeakerListBean> speakList = new ArrayList<>();
    private MessageServer.Callback messageCallback;
    private ChatServer.Callback chatCallback;
    /**
     * Shared with the caller and changed directly by setMessageInfo; dataChange receives this same
     * instance. Its user_id and webinar_id are used to match targets and to stamp outgoing
     * messages.
     */
    private WebinarInfo webinarInfo;
    private H5MessageChange.WebinarInfoChangeCallBack webinarInfoChangeCallBack;

    public H5MessageChange(MessageServer.Callback messageCallback, ChatServer.Callback chatCallback, WebinarInfo webinarInfo, H5MessageChange.WebinarInfoChangeCallBack webinarInfoChangeCallBack) {
        this.messageCallback = messageCallback;
        this.chatCallback = chatCallback;
        this.webinarInfo = webinarInfo;
        // Any link of this chain may be absent, so the copy happens only when the speaker list
        // exists; otherwise speakList stays empty.
        if (webinarInfo != null &&  webinarInfo.getWebinarInfoData()!=null && webinarInfo.getWebinarInfoData().roomToolsStatusData != null && webinarInfo.getWebinarInfoData().roomToolsStatusData.speaker_list != null) {
            speakList.clear();
            speakList.addAll(webinarInfo.getWebinarInfoData().roomToolsStatusData.speaker_list);
        }
        this.webinarInfoChangeCallBack = webinarInfoChangeCallBack;
    }

    /**
     * Normalizes a role given as a numeric code or a name to the role name. Empty or null input
     * and any unknown value, including "2", yield "user"; for example "3" and "assistant" both
     * give "assistant". The isEmpty check comes first because a switch on a null String would
     * throw.
     */
    public static String changeRoleNameToRole(String roleName) {
        String role = "user";
        if (TextUtils.isEmpty(roleName)) {
            return role;
        }
        switch (roleName) {
            case "1":
            case "host":
                role = "host";
                break;
            case "3":
            case "assistant":
                role = "assistant";
                break;
            case "4":
            case "guest":
                role = "guest";
                break;
            case "2":
            default:
                role = "user";

        }
        return role;
    }


    /**
     * Decides whether a targeted message applies to this viewer. With filtering off, every message
     * applies. With it on, only a non-empty targetId equal to webinarInfo.user_id passes, so a
     * targetId of "" is rejected.
     */
    private boolean isFilterOther(boolean filterOther, String targetId) {
        if (!filterOther) {
            return true;
        }
        if (filterOther) {
            if (TextUtils.isEmpty(targetId)) {
                return false;
            }
            if (TextUtils.equals(targetId, webinarInfo.user_id)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * mOriginData here is the parsed "context" JSON, so sender fields come from it. When no case
     * below sets chatInfo.event, isChat becomes false and onMessage hands the message to
     * setMessageInfo.
     */
    private void setChatInfo(MessageData messageInfo, JSONObject mOriginData, boolean filterOther) {
        // Guards against a missing IM envelope before anything else reads it.
        if (messageInfo == null || messageInfo.getImMessageInfo() == null) return;
        ResponseImMessageInfo imMessageInfo = messageInfo.getImMessageInfo();
        ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();
        chatInfo.setMessageData(messageInfo);
        chatInfo.mOriginData = mOriginData;
        if (mOriginData != null) {
            chatInfo.account_id = mOriginData.optString("account_id");
            chatInfo.avatar = mOriginData.optString("avatar");
            // role and roleName both come from the same role_name field; for example "host" gives
            // role "host" and roleName "1".
            chatInfo.role = changeRoleNameToRole(mOriginData.optString("role_name"));
            chatInfo.roleName = changeRoleToRoleName(mOriginData.optString("role_name"));
            // nickname takes priority over nick_name. optString returns an empty string for a
            // missing key, so an absent nickname falls through to nick_name.
            if (!TextUtils.isEmpty(mOriginData.optString("nickname"))) {
                chatInfo.user_name = mOriginData.optString("nickname");
            } else {
                chatInfo.user_name = mOriginData.optString("nick_name");
            }

        }
        // Falls back to the IM sender id when the context has no account_id or could not be
        // parsed.
        if (TextUtils.isEmpty(chatInfo.account_id)) {
            chatInfo.account_id = messageInfo.getImMessageInfo().getSender_id();
        }
        chatInfo.room = imMessageInfo.getChannel();
        chatInfo.time = imMessageInfo.getDate_time();
        // A null type would make this switch throw. Each case casts getT() to the payload class it
        // expects, so a payload of another class throws ClassCastException.
        switch (messageInfo.getType()) {
            case "question_answer_create"://新的问答
            case "question_answer_commit"://提问
                chatInfo.event = "question";
                VssMessageQuestionData dataBean = (VssMessageQuestionData) messageInfo.getT();
                if (dataBean != null) {
                    ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
                    questionData.avatar = dataBean.getAvatar();
                    questionData.content = dataBean.getContent();
                    questionData.created_at = dataBean.getCreated_at();
                    questionData.created_time = dataBean.getCreated_time();
                    // Numeric ids are converted to strings for the chat layer.
                    questionData.id = String.valueOf(dataBean.getId());
                    questionData.join_id = String.valueOf(dataBean.getJoin_id());
                    questionData.nick_name = dataBean.getNick_name();
                    questionData.type = dataBean.getType();

                    VssMessageQuestionData.AnswerBean answer = dataBean.getAnswer();
                    if (answer != null) {
                        ChatServer.ChatInfo.QuestionData answerData = new ChatServer.ChatInfo.QuestionData();
                        answerData.avatar = answer.getAvatar();
                        answerData.content = answer.getContent();
                        answerData.created_at = answer.getCreated_at();
                        answerData.created_time = answer.getCreated_time();
                        answerData.id = String.valueOf(answer.getId());
                        answerData.join_id = String.valueOf(answer.getJoin_id());
                        answerData.nick_name = answer.getNick_name();
                        // is_open arrives as text and must be numeric. Otherwise parseInt throws
                        // NumberFormatException, which propagates out of onMessage.
                        answerData.is_open = Integer.parseInt(answer.getIs_open());
                        questionData.answer = answerData;
                    }
                    chatInfo.questionData = questionData;

                }

                break;
            case "Join":
                chatInfo.event = "online";
                ChatServer.ChatInfo.OnlineData data = new ChatServer.ChatInfo.OnlineData();
                String kick_id = "";
                String kick_mark = "";
                if (mOriginData != null) {
                    data.role = changeRoleNameToRole(mOriginData.optString("role_name"));
                    // Unlike the sender fields, roleName here keeps the raw role_name text, so it
                    // may be a name such as "host" rather than a numeric code.
                    data.roleName = mOriginData.optString("role_name");
                    data.is_gag = mOriginData.optInt("is_banned");
                    kick_id = mOriginData.optString("kick_id");
                    kick_mark = mOriginData.optString("kick_mark");
                }

                // A missing role_name, or a context that could not be parsed, defaults the joiner
                // to the plain user role.
                if (TextUtils.isEmpty(data.roleName)) {
                    data.roleName = "2";
                    data.role = "user";
                }

                // The envelope's uv, pv and contextPv become concurrent_user, attend_count and
                // tracksNum.
                data.concurrent_user = imMessageInfo.getUv();
                data.attend_count = imMessageInfo.getPv();
                data.tracksNum = imMessageInfo.getContextPv();
                chatInfo.onlineData = data;

                // The kick-out check runs only when ssoBean.enabled is 1. A Join that carries this
                // client's kick_id but a different kick_mark triggers kickedOut. The local mark is
                // LoginPointManger.getKickMark() joined to webinar_id, so mark "m7" and webinar
                // "100" give "m7100". An empty incoming kick_id never triggers it, and the online
                // event is still dispatched afterwards.
                if (webinarInfo!=null&& webinarInfo.getWebinarInfoData() != null && webinarInfo.getWebinarInfoData().ssoBean != null && webinarInfo.getWebinarInfoData().ssoBean.enabled == 1) {
                    String selfKickId = webinarInfo.getWebinarInfoData().ssoBean.kick_id;
                    String selfKickMark = LoginPointManger.getKickMark() + webinarInfo.webinar_id;
                    if (!TextUtils.isEmpty(kick_id) && TextUtils.equals(kick_id, selfKickId) && !TextUtils.equals(selfKickMark, kick_mark)) {
                        if (webinarInfoChangeCallBack != null) {
                            webinarInfoChangeCallBack.kickedOut();
                        }
                    }

                }

                break;
            case "Leave":
                // Builds the same online data as Join, without the kick-out check.
                chatInfo.event = "offline";
                ChatServer.ChatInfo.OnlineData data1 = new ChatServer.ChatInfo.OnlineData();
                if (mOriginData != null) {
                    data1.role = changeRoleNameToRole(mOriginData.optString("role_name"));
                    data1.roleName = mOriginData.optString("role_name");
                    data1.is_gag = mOriginData.optInt("is_banned");
                }

                if (TextUtils.isEmpty(data1.roleName)) {
                    data1.roleName = "2";
                    data1.role = "user";
                }
                data1.concurrent_user = imMessageInfo.getUv();
                data1.attend_count = imMessageInfo.getPv();
                data1.tracksNum = imMessageInfo.getContextPv();
                chatInfo.onlineData = data1;
                break;
            case "text":
            case "image":
                chatInfo.event = "msg";
                // Text and image messages must carry a VssMessageChatData payload; it is read
                // without a null check.
                VssMessageChatData chatData = (VssMessageChatData) messageInfo.getT();
                ChatServer.ChatInfo.ChatData cd = new ChatServer.ChatInfo.ChatData();
                String text = "";
                // A reply is prefixed with the quoted sender and text plus a reply marker.
                // Replying "ok" to Ann's "hi" gives "Ann: hi", a newline, the 回复： marker, then
                // "ok".
                if (chatData.getReplyMsg()!=null && chatData.getReplyMsg().getContent()!=null) {
                    text = chatData.getReplyMsg().getNickName() + ": "+chatData.getReplyMsg().getContent().getText_content()+"\n回复：";
                }
                if (chatData.getText_content() != null) {
                    text += chatData.getText_content();
                }
                cd.type = messageInfo.getType();
                cd.text = text;
                // image_url is set first and is then replaced by the first entry of image_urls
                // when that list is non-empty; imageUrls receives the whole list.
                if (chatData.getImage_url() != null) {
                    cd.resourceUrl = chatData.getImage_url();
                }
                if (chatData.getImage_urls() != null && chatData.getImage_urls().size() > 0) {
                    cd.resourceUrl = chatData.getImage_urls().get(0);
                    cd.imageUrls.addAll(chatData.getImage_urls());
                }
                chatInfo.msgData = cd;
                break;
            case "service_custom":
                chatInfo.event = "custom_broadcast";
                ChatServer.ChatInfo.ChatData cd1 = new ChatServer.ChatInfo.ChatData();
                // Custom broadcasts pass the raw data string through without parsing it.
                cd1.text = imMessageInfo.getData();
                chatInfo.msgData = cd1;
                break;

            default:
                break;
        }
        if (!TextUtils.isEmpty(chatInfo.avatar)) {
            if (!chatInfo.avatar.startsWith("http")) {
                chatInfo.avatar = String.format("https:%s", chatInfo.avatar);
            }
        }
        // chatCallback is not null-checked here; onMessage calls this method only when it exists.
        if (!TextUtils.isEmpty(chatInfo.event)
            ) {
            chatCallback.onChatMessageReceived(chatInfo);
            isChat = true;
        } else {
            isChat = false;
        }

    }

    /**
     * Maps a control message to a MsgInfo with a numeric event code and, for chat bans and
     * question status, updates webinarInfo and notifies dataChange. onMessage passes the parsed
     * context as remoteMessage, which is not read here, and the parsed data string as mOriginData.
     * So target_id, room_role and nick_name come from the data JSON.
     */
    private void setMessageInfo(MessageData messageInfo, JSONObject remoteMessage, JSONObject mOriginData, boolean filterOther) {
        ResponseImMessageInfo imMessageInfo = messageInfo.getImMessageInfo();
        MessageServer.MsgInfo msg = new MessageServer.MsgInfo();
        msg.mOriginData = mOriginData;
        // room_role defaults to "2" both when data is absent and when its room_role is empty.
        String room_role = "2";
        String targetId = "";
        String nick_name = "";
        if (mOriginData != null) {
            targetId = mOriginData.optString("target_id");
            String roomJoinId = mOriginData.optString("room_join_id");
            room_role = mOriginData.optString("room_role");
            if (TextUtils.isEmpty(room_role)) {
                room_role = "2";
            }
            nick_name = mOriginData.optString("nick_name");
            msg.roomJoinId = roomJoinId;
            msg.role = room_role;
            msg.targetId = targetId;
            msg.nick_name = nick_name;
        }
        // Types with no case, and cases whose target check fails, leave msg.event as MsgInfo
        // initialises it, and that value decides dispatch at the end.
        String type = messageInfo.getType();
        switch (type) {
            case "live_start":
                msg.event = 33;
                break;
            case "live_over":
                msg.event = 0;
                // Event 0 still passes the final >= 0 check, so live_over is always dispatched.
                msg.webinar_id = webinarInfo.webinar_id;
                break;
            case "room_kickout":
                // A kick-out is reported only to the targeted user; the filterOther setting is not
                // consulted here.
                if (!TextUtils.isEmpty(targetId)) {
                    if (webinarInfo.user_id.equals(targetId)) {
                        msg.event = 1;
                    }
                }
                break;
            case "room_kickout_cancel":
                msg.event = 2;
                break;
            case "disable":
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 3;
                    // disable records this viewer's own ban. Across these four cases, chatforbid
                    // tracks whether either the own ban or the all-ban is active.
                    webinarInfo.chatforbid = true;
                    webinarInfo.chatOwnForbid = true;
                    if (webinarInfoChangeCallBack != null)
                        webinarInfoChangeCallBack.dataChange(webinarInfo);
                }
                break;
            case "permit":
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 4;
                    // Lifting the own ban leaves chatforbid true if an all-ban is still on.
                    webinarInfo.chatforbid = webinarInfo.chatAllForbid;
                    webinarInfo.chatOwnForbid =false;
                    if (webinarInfoChangeCallBack != null)
                        webinarInfoChangeCallBack.dataChange(webinarInfo);
                }
                break;
            case "disable_all":
                msg.event = 34;
                msg.status = 1;
                webinarInfo.chatforbid = true;
                webinarInfo.chatAllForbid = true;
                if (webinarInfoChangeCallBack != null)
                    webinarInfoChangeCallBack.dataChange(webinarInfo);
                break;
            case "permit_all":
                msg.event = 34;
                msg.status = 0;
                // Lifting the all-ban keeps chatforbid true while an own ban stands. With
                // chatOwnForbid and chatAllForbid both true, permit_all leaves chatforbid true and
                // only clears chatAllForbid.
                webinarInfo.chatforbid = webinarInfo.chatOwnForbid;
                webinarInfo.chatAllForbid = false;
                if (webinarInfoChangeCallBack != null)
                    webinarInfoChangeCallBack.dataChange(webinarInfo);
                break;
            case "room_announcement":
                msg.event = 9;
                // room_announcement requires a VssMessageAnnouncementData payload, which is read
                // without a null check.
                VssMessageAnnouncementData announcementData = (VssMessageAnnouncementData) messageInfo.getT();
                msg.content = announcementData.getRoom_announcement_text();


                break;
            case "sign_in_push":
                msg.event = 16;
                // sign_in_push likewise requires a VssMessageSignData payload; its creator id
                // becomes user_id.
                VssMessageSignData signData = (VssMessageSignData) messageInfo.getT();
                msg.webinar_id = webinarInfo.webinar_id;
                msg.id = signData.getSign_id();
                msg.signTitle = signData.getTitle();
                msg.user_id = signData.getSign_creator_id();
                msg.sign_show_time = signData.getSign_show_time();
                break;
            case "question_answer_open":
                msg.event = 17;
                msg.status = 1;
                // question_status is written to webinarInfo as well as reported as status, so
                // later readers of webinarInfo see the same open or closed state.
                webinarInfo.question_status = 1;
                if (webinarInfoChangeCallBack != null)
                    webinarInfoChangeCallBack.dataChange(webinarInfo);
                break;
            case "question_answer_close":
                msg.event = 17;
                msg.status = 0;
                webinarInfo.question_status = 0;
                if (webinarInfoChangeCallBack != null)
                    webinarInfoChangeCallBack.dataChange(webinarInfo);
                break;
            case "questionnaire_push":
                msg.event = 18;
                // questionnaire_id comes from the data JSON; when it is missing, id is empty.
                String id = mOriginData != null ? mOriginData.optString("questionnaire_id") : "";
                msg.id = id;
                msg.webinar_id = webinarInfo.webinar_id;
                msg.user_id = webinarInfo.user_id;

                break;
            case "vrtc_connect_open":
                msg.event = 48;
                msg.status = 1;
                break;
            case "vrtc_connect_close":
                msg.event = 48;
                msg.status = 0;
                break;
            // Apply and cancel share event 49 and differ only in status: 1 for apply, 0 for
            // cancel.
            case "vrtc_connect_apply":
                msg.user_id = targetId;
                msg.event = 49;
                msg.role = room_role;
                msg.status = 1;
                msg.nick_name = nick_name;
                break;
            case "vrtc_connect_apply_cancel":
                msg.user_id = targetId;
                msg.event = 49;
                msg.role = room_role;
                msg.status = 0;
                msg.nick_name = nick_name;
                break;
            case "vrtc_speaker_switch":
                msg.user_id = targetId;
                msg.event = 57;
                msg.role = room_role;
                msg.nick_name = nick_name;
                break;


            case "vrtc_connect_refused":
                msg.user_id = targetId;
                msg.event = 80;
                msg.role = room_role;
                msg.nick_name = nick_name;
                break;
            case "vrtc_connect_invite_refused":
                msg.user_id = targetId;
                msg.event = 81;
                msg.role = room_role;
                msg.nick_name = nick_name;
                break;
            // Invite and agree are delivered only when aimed at this user. targetId is never null
            // here, because it starts as "" and optString always returns a string.
            case "vrtc_connect_invite":
                msg.user_id = targetId;
                if (targetId.equals(webinarInfo.user_id)) {
                    msg.event = 53;
                    msg.role = room_role;
                    msg.nick_name = nick_name;
                }
                break;
            case "vrtc_connect_agree":
                msg.user_id = targetId;
                if (targetId.equals(webinarInfo.user_id)) {
                    msg.event = 50;
                    msg.role = room_role;
                    msg.nick_name = nick_name;
                }
                break;
            case "vrtc_connect_invite_agree":
                msg.event = 56;
                break;
            case "vrtc_connect_success":
                msg.event = 54;

                break;
            case "vrtc_disconnect_success":
                // Disconnect applies the filter, so with filtering on, another user's disconnect
                // sets no event.
                if (isFilterOther(filterOther, targetId)) {
                    msg.user_id = targetId;
                    msg.event = 51;
                    msg.role = room_role;
                    msg.nick_name = nick_name;
                }
                break;
            // Mute-all sets event 52 with status 0 and cancel sets status 1; both use device 1,
            // while the frame cases below use device 2.
            case "vrtc_mute_all":
                msg.user_id = targetId;
                msg.event = 52;
                msg.status = 0;
                msg.device = 1;
                break;
            case "vrtc_mute_all_cancel":
                msg.user_id = targetId;
                msg.event = 52;
                msg.status = 1;
                msg.device = 1;
                break;
            case "vrtc_mute":
                // Per-user mute and frame cases set user_id before filtering, so a message
                // filtered out still carries the target but no event.
                msg.user_id = targetId;
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 52;
                    msg.status = 0;
                    msg.device = 1;
                }
                break;
            case "vrtc_mute_cancel":
                msg.user_id = targetId;
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 52;
                    msg.status = 1;
                    msg.device = 1;
                }
                break;
            case "vrtc_frames_forbid":
                msg.user_id = targetId;
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 52;
                    msg.device = 2;
                    msg.status = 0;
                }


                break;
            case "vrtc_frames_display":
                msg.user_id = targetId;
                if (isFilterOther(filterOther, targetId)) {
                    msg.event = 52;
                    msg.status = 1;
                    msg.device = 2;
                }
                break;

            case "lottery_push":
                msg.event = 7;
                msg.user_id = targetId;
                // Lottery payloads come in two shapes. The VssMessageLotteryData form yields only
                // the lottery id, while MessageLotteryData is copied into a full LotteryInfo,
                // including the award snapshot when present. Any other payload leaves id and
                // lotteryInfo unset.
                if (messageInfo.getT() instanceof VssMessageLotteryData) {
                    msg.id = ((VssMessageLotteryData) messageInfo.getT()).getLottery_id();
                }else if (messageInfo.getT() instanceof MessageLotteryData) {
                    MessageLotteryData data = (MessageLotteryData) messageInfo.getT();
                    msg.id = data.getLottery_id();
                    MessageServer.LotteryInfo lotteryInfo = new MessageServer.LotteryInfo();
                    lotteryInfo.command = data.command;
                    lotteryInfo.remark = data.remark;
                    lotteryInfo.icon = data.icon;
                    lotteryInfo.is_new = data.is_new;
                    lotteryInfo.room_id = data.getRoom_id();
                    lotteryInfo.lottery_id = data.getLottery_id();
                    lotteryInfo.lottery_type = data.getLottery_type();
                    lotteryInfo.lottery_status = data.getLottery_status();
                    if (data.award_snapshoot != null) {
                        MessageServer.LotteryInfo.Award award = new MessageServer.LotteryInfo.Award();
                        MessageLotteryData.AwardSnapshootBean award_snapshoot = data.award_snapshoot;
                        award.id = (award_snapshoot.id);
                        award.app_id = award_snapshoot.app_id;
                        award.business_uid = award_snapshoot.business_uid;
                        award.source_id = award_snapshoot.source_id;
                        award.award_name = award_snapshoot.award_name;
                        award.image_url = award_snapshoot.image_url;
                        award.award_desc = award_snapshoot.award_desc;
                        award.link_url = award_snapshoot.link_url;
                        award.created_at = award_snapshoot.created_at;
                        lotteryInfo.award = award;
                    }
                    msg.lotteryInfo = lotteryInfo;
                }
                break;
            case "lottery_result_notice":
                msg.event = 8;
                msg.user_id = targetId;
               // Each winner becomes a Lottery entry, and winnerLottery turns true if any winner
               // id equals webinarInfo.user_id. With winners A and B and user_id B, two entries
               // are built and only B has isSelf. A null or empty winner list yields an empty
               // lotteries list.
               if (messageInfo.getT() instanceof VssMessageLotteryData) {
                    VssMessageLotteryData lotteryData = (VssMessageLotteryData) messageInfo.getT();
                    msg.id = lotteryData.getLottery_id();
                    List<MessageServer.Lottery> lotteries = new ArrayList<>();

                    List<VssMessageLotteryData.LotteryWinnersBean> lottery_winners = lotteryData.getLottery_winners();
                    if (lottery_winners != null && lottery_winners.size() > 0) {
                        for (VssMessageLotteryData.LotteryWinnersBean winnerBean : lottery_winners) {
                            MessageServer.Lottery lottery = new MessageServer.Lottery();
                            lottery.id = winnerBean.getLottery_user_id();
                            lottery.lottery_id = winnerBean.getLottery_id();
                            lottery.nick_name = winnerBean.getLottery_user_nickname();
                            lottery.lottery_user_avatar = winnerBean.getLottery_user_avatar();
                            lottery.isSelf = TextUtils.equals(winnerBean.getLottery_user_id(), webinarInfo.user_id);
                            if (lottery.isSelf) {
                                msg.winnerLottery = true;
                            }
                            lotteries.add(lottery);
                        }
                    }
                    msg.lotteries = lotteries;
                } else if (messageInfo.getT() instanceof MessageLotteryData) {
                    MessageLotteryData data = (MessageLotteryData) messageInfo.getT();
                    msg.id = data.getLottery_id();
                    MessageServer.LotteryInfo lotteryInfo = new MessageServer.LotteryInfo();
                    lotteryInfo.command = data.command;
                    lotteryInfo.remark = data.remark;
                    lotteryInfo.icon = data.icon;
                    lotteryInfo.is_new = data.is_new;
                    lotteryInfo.room_id = data.getRoom_id();
                    lotteryInfo.lottery_id = data.getLottery_id();
                    lotteryInfo.lottery_type = data.getLottery_type();
                    lotteryInfo.lottery_status = data.getLottery_status();
                    lotteryInfo.publish_winner =data.publish_winner;
                    // In this form the winner flag comes from the payload instead of from
                    // comparing ids.
                    msg.winnerLottery =data.isWinner;
                    if (data.award_snapshoot != null) {
                        MessageServer.LotteryInfo.Award award = new MessageServer.LotteryInfo.Award();
                        MessageLotteryData.AwardSnapshootBean award_snapshoot = data.award_snapshoot;
                        award.id = (award_snapshoot.id);
                        award.app_id = award_snapshoot.app_id;
                        award.business_uid = award_snapshoot.business_uid;
                        award.source_id = award_snapshoot.source_id;
                        award.award_name = award_snapshoot.award_name;
                        award.image_url = award_snapshoot.image_url;
                        award.award_desc = award_snapshoot.award_desc;
                        award.link_url = award_snapshoot.link_url;
                        award.created_at = award_snapshoot.created_at;
                        lotteryInfo.award = award;
                    }
                    msg.lotteryInfo = lotteryInfo;
                }
                break;
        }
        // webinar_id is overwritten here for every message when webinarInfo exists, including the
        // cases that already set it.
        if (webinarInfo != null) {
            msg.webinar_id = webinarInfo.webinar_id;
        }
        // Only non-negative events are forwarded; messageCallback is non-null because onMessage
        // checks it before calling.
        if (msg.event >= 0)
            messageCallback.onEvent(msg);
    }

    private void dealLottery(Object lotteryData, MessageServer.MsgInfo msg) {
    }

    /**
     * The inverse of changeRoleNameToRole, producing the numeric code. "host" or "1" give "1", and
     * empty, null or unknown input gives "2".
     */
    String changeRoleToRoleName(String role) {
        String roleName = "2";
        if (TextUtils.isEmpty(role)) {
            return roleName;
        }

        switch (role) {
            case "1":
            case "host":
                roleName = "1";
                break;
            case "3":
            case "assistant":
                roleName = "3";
                break;
            case "4":
            case "guest":
                roleName = "4";
                break;
            case "2":
            default:
                roleName = "2";
        }
        return roleName;
    }


    /**
     * filterOther for both paths comes from chatCallback when it implements
     * MessageSupportMsgFilterOther, and is true otherwise, so messageCallback alone cannot turn
     * filtering off.
     */
    @Override
    public void onMessage(MessageData messageInfo) {
        if (messageInfo == null || messageInfo.getImMessageInfo() == null) return;

        JSONObject context = null;
        try {
            // A context that is not valid JSON is logged and leaves context null. setChatInfo then
            // falls back to the IM sender id and the default role.
            context = new JSONObject(messageInfo.getImMessageInfo().getContext());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject data = null;
        try {
            // Any failure while parsing data is swallowed and leaves data null, which
            // setMessageInfo treats as no target and room role "2".
            data = new JSONObject(messageInfo.getImMessageInfo().getData());
        } catch (Exception e) {

        }
        // Reset before each message, because setChatInfo reports its outcome only through this
        // field.
        isChat = true;
        if (chatCallback != null) {
            setChatInfo(messageInfo, context,
                    chatCallback instanceof MessageServer.MessageSupportMsgFilterOther ?
                            ((MessageServer.MessageSupportMsgFilterOther) chatCallback).isFilterOther() : true);

        } else {
            // Without a chat callback, every message goes to the control path.
            isChat = false;
        }
        if (messageCallback != null && !isChat) {
            setMessageInfo(messageInfo, context, data, chatCallback instanceof MessageServer.MessageSupportMsgFilterOther ?
                    ((MessageServer.MessageSupportMsgFilterOther) chatCallback).isFilterOther() : true);
        }
    }

    /**
     * Errors from the SDK are dropped; neither callback hears of them.
     */
    @Override
    public void onError(int code, String message) {
    }
}
