/*
 * Turns chat-message JSON from org.json into a tree of Serializable beans. The outer message holds
 * flat string fields plus an optional DataBean body and an optional ContextBean. The ContextBean
 * may in turn hold a ReplyMsgBean for a quoted message and a list of AtListBean mention entries.
 * Each level is filled by its own JSONObject constructor, which reads its scalar keys and then
 * hands nested objects and arrays to the child constructors, so one call on the root builds the
 * whole tree. Getters and setters then expose the fields with no checks.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseChatInfo implements Serializable {
    private String date_time;
    private String third_party_user_id;
    private String nickname;
    private String avatar;
    private String role_name;
    private DataBean data;
    private ContextBean context;
    /**
     * Read from the camelCase key showTime, unlike the snake_case keys around it, so the parser
     * expects that key spelled exactly this way.
     */
    private String showTime;
    private String id;
    private String msg_id;
    private String sender_id;

    /**
     * Leaves every field null. A message built here and filled by setters can therefore differ
     * from one parsed from JSON, where absent string keys become empty strings instead of null.
     */
    public ResponseChatInfo() {
    }

    public String getAvatar() {
        return avatar;
    }

    public ContextBean getContext() {
        return context;
    }

    public DataBean getData() {
        return data;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getId() {
        return id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getSender_id() {
        return sender_id;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContext(ContextBean context) {
        this.context = context;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    /**
     * Absent string keys are stored as empty strings rather than null, and values of other JSON
     * types are stored as their text, so a numeric id of 42 arrives as "42". The two nested
     * objects are built last and stay null when their key is missing or does not hold a JSON
     * object.
     */
    public ResponseChatInfo(JSONObject json){
        this.date_time = json.optString("date_time");
        this.third_party_user_id = json.optString("third_party_user_id");
        this.nickname = json.optString("nickname");
        this.avatar = json.optString("avatar");
        this.role_name = json.optString("role_name");
        this.showTime = json.optString("showTime");
        this.id = json.optString("id");
        this.msg_id = json.optString("msg_id");
        this.sender_id = json.optString("sender_id");

        JSONObject dataJson = json.optJSONObject("data");
        if (dataJson != null) {
            // Here DataBean names the top-level ResponseChatInfo.DataBean, not the class of the
            // same name nested in ReplyMsgBean.
            data = new  ResponseChatInfo .DataBean(dataJson);
        }
        JSONObject contextJson = json.optJSONObject("context");
        if (contextJson != null) {
            context = new  ResponseChatInfo.ContextBean (contextJson);
        }
    }


    /**
     * Extra metadata attached to a message: sender display details, an optional quoted reply and
     * the mentions list. It has no no-argument constructor, so an instance can only come from a
     * JSONObject.
     */
    public static class ContextBean implements Serializable {
        private String role_name;
        /**
         * Both nick_name and nickname are kept, each read from its own key. Neither falls back to
         * the other when it is empty.
         */
        private String nick_name;
        private String nickname;
        private String avatar;
        private ReplyMsgBean replyMsg;
        /**
         * Null when the JSON had no atList array, and an empty list when the array was empty, so
         * callers that iterate must handle both.
         */
        private List<AtListBean> atList;

        public String getAvatar() {
            return avatar;
        }

        public List<AtListBean> getAtList() {
            return atList;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getNickname() {
            return nickname;
        }

        public ReplyMsgBean getReplyMsg() {
            return replyMsg;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setAtList(List<AtListBean> atList) {
            this.atList = atList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReplyMsg(ReplyMsgBean replyMsg) {
            this.replyMsg = replyMsg;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public static class ReplyMsgBean implements Serializable {
            private boolean isHistoryMsg;
            private String sendId;
            private String nickName;
            private String showTime;
            private int count;
            private String channel;
            private String msgId;
            private String avatar;
            private String type;
            private String sendTime;
            private String roleName;
            private String client;
            /**
             * Inside ReplyMsgBean the simple name DataBean resolves to the nested
             * ReplyMsgBean.DataBean, not to ResponseChatInfo.DataBean. The quoted body and the
             * top-level body are therefore different types even though their fields match.
             */
            private DataBean content;
            private List<AtListBean> atList;

            public List<AtListBean> getAtList() {
                return atList;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getChannel() {
                return channel;
            }

            public String getClient() {
                return client;
            }

            public DataBean getContent() {
                return content;
            }

            public int getCount() {
                return count;
            }

            public boolean getIsHistoryMsg() {
                return isHistoryMsg;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getRoleName() {
                return roleName;
            }

            public String getSendId() {
                return sendId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getType() {
                return type;
            }

            public void setAtList(List<AtListBean> atList) {
                this.atList = atList;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public void setContent(DataBean content) {
                this.content = content;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setIsHistoryMsg(boolean isHistoryMsg) {
                this.isHistoryMsg = isHistoryMsg;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public void setSendId(String sendId) {
                this.sendId = sendId;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Missing keys fall back to false for isHistoryMsg, 0 for count and empty strings for
             * the rest. A count sent as the string "3" is coerced to 3, while a non-numeric one
             * becomes 0.
             */
            public ReplyMsgBean(JSONObject json){
                this.isHistoryMsg = json.optBoolean("isHistoryMsg");
                this.sendId = json.optString("sendId");
                this.nickName = json.optString("nickName");
                this.showTime = json.optString("showTime");
                this.count = json.optInt("count");
                this.channel = json.optString("channel");
                this.msgId = json.optString("msgId");
                this.avatar = json.optString("avatar");
                this.type = json.optString("type");
                this.sendTime = json.optString("sendTime");
                this.roleName = json.optString("roleName");
                this.client = json.optString("client");

                JSONObject dataJson = json.optJSONObject("content");
                if (dataJson != null) {
                    // Built only when content holds a JSON object; otherwise content stays null.
                    content = new  ReplyMsgBean.DataBean(dataJson);
                }
                // The quoted message's mentions are parsed independently of the atList on the
                // enclosing context, and the two lists are never merged.
                JSONArray atListArray = json.optJSONArray("atList");
                if (atListArray != null) {
                    atList = new ArrayList<>();
                    for (int i = 0; i < atListArray.length(); i++) {
                        atList.add(new ContextBean.AtListBean(atListArray.optJSONObject(i)));
                    }
                }

            }

            /**
             * Same three fields and the same parsing as the top-level DataBean, but a separate
             * class, so an instance of one cannot be assigned to a field typed as the other.
             */
            public static class DataBean implements Serializable {

                private String type;
                private String text_content;
                private List<String> image_urls;

                public List<String> getImage_urls() {
                    return image_urls;
                }

                public String getText_content() {
                    return text_content;
                }

                public String getType() {
                    return type;
                }

                public void setImage_urls(List<String> image_urls) {
                    this.image_urls = image_urls;
                }

                public void setText_content(String text_content) {
                    this.text_content = text_content;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public DataBean(JSONObject json){
                    this.type = json.optString("type");
                    this.text_content = json.optString("text_content");
                    // image_urls stays null when the key is absent or not an array. Each element
                    // is read with optString, so a non-string entry such as 7 is stored as "7".
                    JSONArray dataArray = json.optJSONArray("image_urls");
                    if (dataArray != null) {
                        image_urls = new ArrayList<>();
                        for (int i = 0; i < dataArray.length(); i++) {
                            image_urls.add(dataArray.optString(i));
                        }
                    }


                }
            }
        }

        /**
         * One mention entry, used by the lists in both ContextBean and ReplyMsgBean. Because index
         * is read with optInt, a missing index reads as 0, which cannot be told apart from a real
         * position 0.
         */
        public static class AtListBean implements Serializable {

            private String accountId;
            private String nickName;
            private int index;

            public String getAccountId() {
                return accountId;
            }

            public int getIndex() {
                return index;
            }

            public String getNickName() {
                return nickName;
            }

            public void setAccountId(String accountId) {
                this.accountId = accountId;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
            public AtListBean(JSONObject json){
                this.accountId = json.optString("accountId");
                this.nickName = json.optString("nickName");
                this.index = json.optInt("index");
            }
        }

        /**
         * Reads the four strings first, then the optional replyMsg object and the atList array.
         * Each nested part stays null unless its key holds the matching JSON type.
         */
        public ContextBean(JSONObject json){
            this.role_name = json.optString("role_name");
            this.nick_name = json.optString("nick_name");
            this.nickname = json.optString("nickname");
            this.avatar = json.optString("avatar");

            JSONObject dataJson = json.optJSONObject("replyMsg");
            if (dataJson != null) {
                replyMsg = new ContextBean.ReplyMsgBean(dataJson);
            }
            JSONArray atListArray = json.optJSONArray("atList");
            if (atListArray != null) {
                atList = new ArrayList<>();
                for (int i = 0; i < atListArray.length(); i++) {
                    atList.add(new ContextBean.AtListBean(atListArray.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * Body of the top-level message: a type string, the text and an optional list of image URLs.
     */
    public static class DataBean implements Serializable {

        private String type;
        private String text_content;
        private List<String> image_urls;

        public List<String> getImage_urls() {
            return image_urls;
        }

        public String getText_content() {
            return text_content;
        }

        public String getType() {
            return type;
        }

        public void setImage_urls(List<String> image_urls) {
            this.image_urls = image_urls;
        }

        public void setText_content(String text_content) {
            this.text_content = text_content;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * type and text_content default to empty strings. image_urls is left null rather than
         * empty when the array is missing, so a null check must come before iterating.
         */
        public DataBean(JSONObject json){
            this.type = json.optString("type");
            this.text_content = json.optString("text_content");
            JSONArray dataArray = json.optJSONArray("image_urls");
            if (dataArray != null) {
                image_urls = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    image_urls.add(dataArray.optString(i));
                }
            }
        }
    }
}
