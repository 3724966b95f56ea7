/*
 * Chat message read by Gson and exposed through IMessageModel; parse fills emojiUrl from the
 * content with the parser it is given.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IMessageModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.util.LPChatMessageParser;
import com.google.gson.annotations.SerializedName;

public class LPMessageModel implements IMessageModel {
    public String id;
    public String content;
    public LPUserModel from;
    /** receiver id of a private message; empty or "-1" for the whole room */
    public String to;
    public long time;
    @SerializedName("message_type")
    public String messageType;
    /** expression url when the whole content is one expression */
    public String emojiUrl;

    public boolean isPrivateChat() {
        // Null, empty and "-1" all mean the whole room, so to="42" is private but to="-1" is not.
        return to != null && !to.isEmpty() && !"-1".equals(to);
    }

    public void parse(LPChatMessageParser parser) {
        // Overwrites emojiUrl on each call, so call it after content is set; a later change to
        // content leaves emojiUrl stale.
        emojiUrl = parser.getEmojiUrl(content);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public long getTime() {
        return time;
    }
}
