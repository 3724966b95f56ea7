/*
 * Converts server data objects into the ChatServer.ChatInfo, MessageServer.Lottery and
 * LotteryWinnerData shapes used by the business layer: new-style chat history, older
 * ResponseChatInfo chat history, lottery winners and question history. The list and winner
 * converters build a fresh result and return an empty list or a default object, never null, when
 * the input is null or has no entries. Both chat converters follow the same steps. They take the
 * name and avatar from the message context and fall back to the top-level fields, map the role
 * name to a role, and build the display text from the quoted reply, the message text and the first
 * @-mention.
 */
package com.pelvador.business.impl;

import android.text.TextUtils;

import com.pelvador.business.ChatServer;
import com.pelvador.business.H5MessageChange;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.data.LotteryWinnerData;
import com.pelvador.vhss.data.ChatListData;
import com.pelvador.vhss.data.LotteryWinnerListData;
import com.pelvador.vhss.data.QuestionHistoryListData;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.ResponseChatInfo;

class DataInfoDataApi implements IChatInfoDataApi {
    @Override
    public List<ChatServer.ChatInfo> chatHistoryNew(ChatListData chatListData) {
        List<ChatServer.ChatInfo> result = new ArrayList<>();
        if (chatListData != null && chatListData.list != null && chatListData.list.size() > 0) {
            for (int i = 0; i < chatListData.list.size(); i++) {
                ChatListData.ListBean listBean = chatListData.list.get(i);
                ChatServer.ChatInfo info = new ChatServer.ChatInfo();

                // Context values win, and the top-level nickname and avatar are used only when the
                // context is missing or gives an empty value.
                if (listBean.context != null) {
                    info.user_name = listBean.context.nickname;
                    info.avatar = listBean.context.avatar;
                }
                if (TextUtils.isEmpty(info.user_name))
                    info.user_name = listBean.nickname;
                if (TextUtils.isEmpty(info.avatar))
                    info.avatar = listBean.avatar;
                info.account_id = listBean.sender_id;
                info.role = H5MessageChange.changeRoleNameToRole(listBean.role_name);
                info.roleName = listBean.role_name;
                info.time = listBean.date_time;
                // Every converted history entry is tagged as an ordinary message event.
                info.event = "msg";
                if (listBean.data != null) {
                    ChatServer.ChatInfo.ChatData data = new ChatServer.ChatInfo.ChatData();
                    data.type = listBean.data.type;

                    // For example, quoting B's text "hi" and replying "ok" gives "B: hi", a line
                    // break, the fixed reply label, then "ok". With no quoted content the text is
                    // just "ok".
                    String replymsg = "";
                    if (listBean.context != null) {
                        ChatListData.ListBean.ContextBean.ReplyMsgBean replyMsgBean = listBean.context.reply_msg;
                        if (replyMsgBean != null && replyMsgBean.content != null) {
                            String nickName = replyMsgBean.nick_name;
                            replymsg = nickName + ": " + replyMsgBean.content.text_content + "\n回复：";
                        }
                    }

                    // The message text is appended after the quote, so a reply with empty text
                    // still shows the quoted part.
                    if (!TextUtils.isEmpty(listBean.data.text_content)) {
                        replymsg += listBean.data.text_content;
                    }
                    // Only the first at_list entry is used. Each "***" followed by that nickname
                    // becomes "@" plus the nickname, so "***Tom hi" becomes "@Tom hi", and
                    // mentions of other users are left unchanged.
                    String replaceText = "***";
                    if (listBean.context != null)
                        if (listBean.context.at_list != null && listBean.context.at_list.size() > 0) {
                            ChatListData.ListBean.ContextBean.ReplyMsgBean.AtListBean atListBean = listBean.context.at_list.get(0);
                            replymsg = replymsg.replace(replaceText + atListBean.nick_name, "@" + atListBean.nick_name);
                        }
                    data.text = replymsg;
                    List<String> image_urls=listBean.data.image_urls;
                    // resourceUrl holds the first image URL, or an empty string when there are
                    // none. imageUrls is assigned the response's own list object, not a copy.
                    data.resourceUrl = image_urls == null || image_urls.isEmpty() ? "" : image_urls.get(0);
                    data.imageUrls = listBean.data.image_urls;
                    info.msgData = data;
                }

                result.add(info);
            }
        }
        return result;
    }

    @Override
    public List<ChatServer.ChatInfo> chatHistoryOld(List<ResponseChatInfo> chatListData) {
        List<ChatServer.ChatInfo> result = new ArrayList<>();
        if (chatListData != null && chatListData.size() > 0) {
            for (int i = 0; i < chatListData.size(); i++) {
                ResponseChatInfo listBean = chatListData.get(i);
                ChatServer.ChatInfo info = new ChatServer.ChatInfo();
                // The older format carries two nickname fields in its context, and nick_name is
                // preferred, with nickname used when it is empty.
                if (listBean.getContext() != null) {
                    info.user_name = TextUtils.isEmpty(listBean.getContext().getNick_name()) ? listBean.getContext().getNickname() :
                            listBean.getContext().getNick_name();
                    info.avatar = listBean.getContext().getAvatar();
                }
                if (TextUtils.isEmpty(info.user_name))
                    info.user_name = listBean.getNickname();
                if (TextUtils.isEmpty(info.avatar))
                    info.avatar = listBean.getAvatar();
                info.account_id = listBean.getSender_id();
                info.role = H5MessageChange.changeRoleNameToRole(listBean.getRole_name());
                info.roleName = listBean.getRole_name();
                info.time = listBean.getDate_time();
                info.event = "msg";
                if (listBean.getData() != null) {
                    ChatServer.ChatInfo.ChatData data = new ChatServer.ChatInfo.ChatData();
                    data.type = listBean.getData().getType();

                    String replyMsg = "";
                    ResponseChatInfo.ContextBean context = listBean.getContext();
                    if (context != null) {
                        ResponseChatInfo.ContextBean.ReplyMsgBean replyMsgBean = context.getReplyMsg();
                        if (replyMsgBean != null && replyMsgBean.getContent() != null) {
                            String nickName = replyMsgBean.getNickName();
                            replyMsg = nickName + ": " + replyMsgBean.getContent().getText_content() + "\n回复：";
                        }
                    }

                    if (!TextUtils.isEmpty(listBean.getData().getText_content())) {
                        replyMsg += listBean.getData().getText_content();
                    }
                    String replaceText = "***";
                    if (context != null && context.getAtList() != null && context.getAtList().size() > 0) {
                        ResponseChatInfo.ContextBean.AtListBean atListBean = context.getAtList().get(0);
                        replyMsg = replyMsg.replace(replaceText + atListBean.getNickName(), "@" + atListBean.getNickName());
                    }
                    data.text = replyMsg;
                    // Unlike the new-format path, the image URLs are appended into the ChatData's
                    // own imageUrls list rather than assigned, so that list must already exist on
                    // a new ChatData.
                    data.resourceUrl = listBean.getData().getImage_urls() == null || listBean.getData().getImage_urls().isEmpty() ? "" : listBean.getData().getImage_urls().get(0);
                    if (listBean.getData().getImage_urls() != null)
                        data.imageUrls.addAll(listBean.getData().getImage_urls());
                    info.msgData = data;
                }

                result.add(info);
            }
        }
        return result;
    }

    @Override
    public LotteryWinnerData lotteryGetWinner(LotteryWinnerListData lotteryGetWinnerData) {
        LotteryWinnerData data = new LotteryWinnerData();
        List<MessageServer.Lottery> lotteryList = new ArrayList<>();
        if (lotteryGetWinnerData != null) {
            if (lotteryGetWinnerData.list != null && lotteryGetWinnerData.list.size() > 0) {
                // Each winner row gets the response's lottery_id. isSelf compares the winner's id
                // with the current SDK user id, and TextUtils.equals counts two nulls as equal.
                for (LotteryWinnerListData.ListBean userData : lotteryGetWinnerData.list) {
                    MessageServer.Lottery lottery = new MessageServer.Lottery();
                    lottery.lottery_id = lotteryGetWinnerData.lottery_id;
                    lottery.lottery_user_avatar = userData.lottery_user_avatar;
                    lottery.nick_name = userData.lottery_user_nickname;
                    lottery.id = userData.lottery_user_id;
                    lottery.isSelf = TextUtils.equals(lottery.id, PelvadorSDK.getUserId());
                    lotteryList.add(lottery);
                }
            }
            // list is set to a possibly empty list whenever the input is non-null. For null input
            // the returned object keeps its defaults.
            data.list = lotteryList;
            // The award snapshot is copied field by field into a separate bean of the output type.
            if (lotteryGetWinnerData.award_snapshoot != null) {
                data.award_snapshoot = new LotteryWinnerData.AwardSnapshootBean();
                data.award_snapshoot.app_id = lotteryGetWinnerData.award_snapshoot.app_id;
                data.award_snapshoot.award_desc = lotteryGetWinnerData.award_snapshoot.award_desc;
                data.award_snapshoot.image_url = lotteryGetWinnerData.award_snapshoot.image_url;
                data.award_snapshoot.award_name = lotteryGetWinnerData.award_snapshoot.award_name;
                data.award_snapshoot.link_url = lotteryGetWinnerData.award_snapshoot.link_url;
                data.award_snapshoot.deleted = lotteryGetWinnerData.award_snapshoot.deleted;
                data.award_snapshoot.id = lotteryGetWinnerData.award_snapshoot.id;
            } else {
                // When the response has no snapshot, the output's award_snapshoot stays unset and
                // the input object is given an empty snapshot instead.
                lotteryGetWinnerData.award_snapshoot = new LotteryWinnerListData.AwardSnapshootBean();
            }
        }
        return data;
    }

    @Override
    public List<ChatServer.ChatInfo> questionHistoryListDataChange(QuestionHistoryListData listData) {
        // Each entry is converted by the single-item overload below, keeping the server's order.
        List<ChatServer.ChatInfo> result = new ArrayList<>();
        if (listData != null && listData.list != null && listData.list.size() > 0) {
            List<QuestionHistoryListData.ListBean> list = listData.list;
            for (int i = 0; i < list.size(); i++) {
                QuestionHistoryListData.ListBean listBean = list.get(i);
                result.add(questionHistoryListDataChange(listBean));
            }
        }
        return result;
    }

    @Override
    public ChatServer.ChatInfo questionHistoryListDataChange(QuestionHistoryListData.ListBean listBean) {
        // The asker's data fills questionData, and its created_time is taken from info.time, which
        // holds the entry's created_time.
        ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.time = listBean.created_time;
        questionData.avatar = listBean.avatar;
        questionData.content = listBean.content;
        questionData.created_at = listBean.created_at;
        questionData.created_time = info.time;
        questionData.id = listBean.id;
        questionData.type = listBean.type;
        questionData.join_id = listBean.join_id;
        questionData.nick_name = listBean.nick_name;

        // An answer object is always attached. When the entry has no answer it is an empty
        // QuestionData with default fields, so callers see a non-null answer.
        ChatServer.ChatInfo.QuestionData answerQuestionData = new ChatServer.ChatInfo.QuestionData();
        if (listBean.answer != null) {
            answerQuestionData.avatar = listBean.answer.avatar;
            answerQuestionData.content = listBean.answer.content;
            answerQuestionData.created_at = listBean.answer.created_at;
            answerQuestionData.created_time = listBean.answer.created_time;
            answerQuestionData.id = listBean.answer.id;
            answerQuestionData.is_open = listBean.answer.is_open;
            answerQuestionData.role_name = listBean.answer.role_name;
            // Unlike the asker, the answer also gets roleName, derived from its role_name through
            // ChatServer.
            answerQuestionData.roleName = ChatServer.changeRoleToRoleName(answerQuestionData.role_name);
            answerQuestionData.type = listBean.answer.type;
            answerQuestionData.join_id = listBean.answer.join_id;
            answerQuestionData.nick_name = listBean.answer.nick_name;
        }
        questionData.answer = answerQuestionData;
        info.questionData = questionData;
        return info;
    }
}
