/*
 * Holds one chat message in a room and converts incoming payloads into it. getMsgData copies
 * sender details, time, type and images from a ResponseChatInfo into a new object. While doing so
 * it rewrites "***name" markers into "@name" for every user listed as mentioned. The nested
 * ReplyMsgBean parses a quoted message from JSON, and it recurses through each nested "replyMsg"
 * object, so replies can chain to any depth the JSON holds. The event string picks the message
 * kind from the five constants, and it starts as the plain chat event.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天消息实体类
 */

public class VssMessageChatData implements Serializable {
    private String text_content;
    private String type;
    private String image_url;
    private String nickname;
    private String avatar;
    private String userId;
    private String time;
    /**
     * Only setMy changes this flag, so objects built by getMsgData or ReplyMsgBean keep the
     * default false.
     */
    private boolean isMy;
    private List<String> image_urls;
    public static final String eventMsgKey = "msg";//普通聊天消息
    public static final String eventQuestion = "question";//提问消息
    public static final String eventCustomKey = "custom_broadcast";//自定义消息
    public static final String eventOnlineKey = "online";//上线消息
    public static final String eventOfflineKey = "offline";//下线消息
    /**
     * A public and mutable field that starts as eventMsgKey. No method shown here changes it,
     * including getMsgData.
     */
    public String event = eventMsgKey;
    private String roleName;
    private String room_id;
    /**
     * Set only through setAtlist. getMsgData reads the mention list for rewriting the text but
     * does not copy the list into the result.
     */
    private List<ResponseChatInfo.ContextBean.AtListBean> atList;
    private ReplyMsgBean replyMsg;

    public List<String> getImage_urls() {
        return image_urls;
    }

    public void setImage_urls(List<String> image_urls) {
        this.image_urls = image_urls;
    }

    public boolean isMy() {
        return isMy;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    /**
     * Builds and returns a fresh object and does not read or change this one. The result leaves
     * roleName, room_id, image_url, atList, replyMsg, event and isMy at their defaults. Both
     * info.getData() and info.getContext() are dereferenced without checks.
     */
    public VssMessageChatData getMsgData(ResponseChatInfo info) {
        VssMessageChatData data = new VssMessageChatData();
        data.setUserId(info.getThird_party_user_id());
        data.setAvatar(info.getAvatar());
        data.setNickname(info.getNickname());
        data.setTime(info.getDate_time());
        String text = info.getData().getText_content();
        List<ResponseChatInfo.ContextBean.AtListBean> atlist = info.getContext().getAtList();
        // When the mention list is null or empty, the text is passed through unchanged, and a null
        // text stays null.
        if (atlist != null && atlist.size() > 0) {
            for (ResponseChatInfo.ContextBean.AtListBean para : atlist) {
                // String.replace swaps every occurrence. For example, "hi ***Tom, ***Tom" with
                // nickName "Tom" becomes "hi @Tom, @Tom". A null text with a non-empty list would
                // throw here.
                text = text.replace("***" + para.getNickName(), "@" + para.getNickName());
            }
        }
        data.setText_content(text);
        data.setType(info.getData().getType());
        data.setImage_urls(info.getData().getImage_urls());
        return data;
    }

    public VssMessageChatData() {
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public List<ResponseChatInfo.ContextBean.AtListBean> getAtlist() {
        return atList;
    }

    public void setAtlist(List<ResponseChatInfo.ContextBean.AtListBean> atlist) {
        this.atList = atlist;
    }
    public ReplyMsgBean getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(ReplyMsgBean replyMsg) {
        this.replyMsg = replyMsg;
    }

/**
 * The quoted-message header that is attached to a chat message. Its only constructor reads a
 * JSONObject. The atList and replyMsg lists are not read from it and stay null unless set
 * afterwards.
 */
public static class ReplyMsgBean implements Serializable {
    private String type;
    private String avatar;
    private String sendId;
    private String nickName;
    private String roleName;
    private String showTime;
    private String sendTime;
    private String client;
    private int count;
    private String msgId;
    private String channel;
    private boolean isHistoryMsg;
    private VssMessageChatData content;
    private List<?> atList;
    private List<?> replyMsg;

    public ReplyMsgBean(JSONObject jsonObject) {
        type = jsonObject.optString("type");
        avatar = jsonObject.optString("avatar");
        sendId = jsonObject.optString("sendId");
        nickName = jsonObject.optString("nickName");
        roleName = jsonObject.optString("roleName");
        showTime = jsonObject.optString("showTime");
        sendTime = jsonObject.optString("sendTime");
        client = jsonObject.optString("client");
        // optInt gives 0 and optBoolean gives false when the key is missing or cannot be
        // converted.
        count = jsonObject.optInt("count");
        msgId = jsonObject.optString("msgId");
        channel = jsonObject.optString("channel");
        isHistoryMsg = jsonObject.optBoolean("isHistoryMsg");
        // content stays null when the payload has no "content" object. The inner message gets only
        // the listed keys, so its own roleName, room_id and atList stay null.
        JSONObject contentJson = jsonObject.optJSONObject("content");
        if (contentJson != null) {
            VssMessageChatData messageChatData = new VssMessageChatData();
            messageChatData.setText_content(contentJson.optString("text_content"));
            messageChatData.setType(contentJson.optString("type"));
            messageChatData.setImage_url(contentJson.optString("image_url"));
            messageChatData.setNickname(contentJson.optString("nickname"));
            messageChatData.setAvatar(contentJson.optString("avatar"));
            messageChatData.setUserId(contentJson.optString("userId"));
            messageChatData.setTime(contentJson.optString("time"));
            // image_urls is set only when an array is present. A missing key leaves it null, not
            // an empty list.
            JSONArray imageListJson = contentJson.optJSONArray("image_urls");
            if (imageListJson != null) {
                List<String> images = new ArrayList<String>();
                for (int i = 0; i < imageListJson.length(); i++) {
                    images.add(imageListJson.optString(i));
                }
                messageChatData.setImage_urls(images);
            }
            // The recursion ends at the first content without a "replyMsg" object. A reply of a
            // reply is therefore parsed as a further ReplyMsgBean under content.
            JSONObject replyMsgJson = contentJson.optJSONObject("replyMsg");
            if (replyMsgJson != null) {
                ReplyMsgBean replyMsg = new ReplyMsgBean(replyMsgJson);
                messageChatData.setReplyMsg(replyMsg);
            }
            this.content = messageChatData;
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isIsHistoryMsg() {
        return isHistoryMsg;
    }

    public void setIsHistoryMsg(boolean isHistoryMsg) {
        this.isHistoryMsg = isHistoryMsg;
    }

    public VssMessageChatData getContent() {
        return content;
    }

    public void setContent(VssMessageChatData content) {
        this.content = content;
    }

    public List<?> getAtList() {
        return atList;
    }

    public void setAtList(List<?> atList) {
        this.atList = atList;
    }

    public List<?> getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(List<?> replyMsg) {
        this.replyMsg = replyMsg;
    }
}

}
