/*
 * Chat types for the older interface: callbacks for a chat link's connection and messages, a
 * callback for loading chat history, and the ChatInfo message model with nested text, question,
 * online, mention and reply parts. getMessageInfo turns a chat JSON object into a ChatInfo,
 * filling the top-level fields and the text data and normalising the role to a numeric code
 * through changeRoleToRoleName.
 */
package com.pelvador.business;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss2.data.MessageData;

/**
 * 聊天：回调与聊天消息结构
 */
public class ChatServer {

    /**
     * Connection lifecycle of a chat link and each incoming message.
     */
    public interface Callback {
        void onChatServerConnected();

        void onChatServerClosed();

        void onChatMessageReceived(ChatInfo chatInfo);

        void onConnectFailed();
    }

    /**
     * Outcome of loading a chat history list: the parsed list, or an error code and message.
     */
    public interface ChatRecordCallback {
        void onDataLoaded(List<ChatInfo> list);

        void onFailed(int errorcode, String messaage);
    }

    /**
     * One chat event; which nested part is filled depends on event.
     */
    public static class ChatInfo {
        /**
         * msg 聊天、question 问答、online / offline 上下线、custom_broadcast 自定义消息
         */
        public String event;
        public String id;
        public String account_id;
        public String user_name;
        public String avatar;
        public String role;
        public String roleName;
        public String time;
        public String room;
        public ChatData msgData;
        public QuestionData questionData;
        public OnlineData onlineData;
        /**
         * Starts empty, so it can be iterated without a null check unless it is replaced.
         */
        public List<AtListBean> atList = new ArrayList<>();
        public ReplyMsg replyMsg;
        /**
         * The JSON this info was parsed from, kept by getMessageInfo.
         */
        public JSONObject mOriginData;
        /**
         * Not set by getMessageInfo; only setMessageData fills it.
         */
        private MessageData messageData;

        public MessageData getMessageData() {
            return messageData;
        }

        public void setMessageData(MessageData messageData) {
            this.messageData = messageData;
        }

        /**
         * Text or media part of a message, parsed from the data object.
         */
        public static class ChatData {
            public String type;
            public String text;
            public String resourceUrl;
            /**
             * Starts empty and is filled from image_urls in order.
             */
            public List<String> imageUrls = new ArrayList<>();
        }

        /**
         * A question in the question and answer flow; answer holds the reply as another
         * QuestionData.
         */
        public static class QuestionData {
            public String id;
            public String type;
            public String nick_name;
            public String avatar;
            public String content;
            public String created_at;
            public String created_time;
            public String join_id;
            /**
             * Integer flag, not a boolean.
             */
            public int is_open;
            public String role_name;
            public String roleName;
            public QuestionData answer;
        }

        /**
         * Presence data with integer counts and an integer gag flag.
         */
        public static class OnlineData {
            public String role;
            public String roleName;
            public int is_gag;
            public int concurrent_user;
            public int attend_count;
            public int tracksNum;
        }

        public static class AtListBean {
            public String nickName;
            public String accountId;
            public int index;
        }

        /**
         * Sender details and typed content of another message, nested inside a ChatInfo.
         */
        public static class ReplyMsg {
            public String type;
            public String avatar;
            public String account_id;
            public String user_name;
            public String role;
            public String roleName;
            public String time;
            public Content content;

            public static class Content {
                public String type;
                public String textContent;
            }
        }
    }

    /**
     * 角色名或角色码 -> 角色码（1 主持人、2 观众、3 助理、4 嘉宾）
     */
    public static String changeRoleToRoleName(String role) {
        // A null or empty role defaults to the audience code 2.
        if (TextUtils.isEmpty(role)) return "2";
        // Numeric and word forms map to the same code: host and 1 both give 1, while an unknown
        // role such as admin gives 2.
        switch (role) {
            case "1":
            case "host":
                return "1";
            case "3":
            case "assistant":
                return "3";
            case "4":
            case "guest":
                return "4";
            default:
                return "2";
        }
    }

    /**
     * 旧版聊天记录 / 推送 JSON -> ChatInfo
     */
    public static ChatInfo getMessageInfo(JSONObject json, boolean isHost) {
        // Null JSON gives null rather than an empty info.
        if (json == null) return null;
        // Only the top-level fields and msgData are filled; questionData, onlineData, replyMsg and
        // the at list keep their defaults.
        ChatInfo info = new ChatInfo();
        info.mOriginData = json;
        // A missing event defaults to msg.
        info.event = json.optString("event", "msg");
        info.id = json.optString("id");
        // account_id falls back to user_id and user_name to nick_name; if neither key is present,
        // org.json's optString yields an empty string.
        info.account_id = json.optString("account_id", json.optString("user_id"));
        info.user_name = json.optString("user_name", json.optString("nick_name"));
        info.avatar = json.optString("avatar");
        info.role = json.optString("role");
        // roleName holds the numeric role code, not a display name.
        info.roleName = changeRoleToRoleName(info.role);
        info.time = json.optString("time");
        info.room = json.optString("room");
        // Without a data object, msgData stays null.
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            ChatInfo.ChatData chatData = new ChatInfo.ChatData();
            // type defaults to text, and text falls back to text_content.
            chatData.type = data.optString("type", "text");
            chatData.text = data.optString("text", data.optString("text_content"));
            chatData.resourceUrl = data.optString("image_url");
            JSONArray urls = data.optJSONArray("image_urls");
            if (urls != null) {
                for (int i = 0; i < urls.length(); i++) chatData.imageUrls.add(urls.optString(i));
                // resourceUrl falls back to the first image_urls entry when image_url is empty.
                // For example, no image_url and image_urls [a, b] give resourceUrl a and imageUrls
                // [a, b].
                if (TextUtils.isEmpty(chatData.resourceUrl) && urls.length() > 0) chatData.resourceUrl = urls.optString(0);
            }
            info.msgData = chatData;
        }
        return info;
    }
}
