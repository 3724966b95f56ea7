/*
 * Chat list item built from a ChatServer.ChatInfo by getChatData, which copies the sender fields
 * and, when present, the message type, text and image URLs. Missing values get defaults so the
 * getters' type, text and role are never null and the image list is never null.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

import com.pelvador.business.ChatServer;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表的一条消息
 */
public class MessageChatData {
    private String avatar;
    private String time;
    private String nickname;
    private String type;
    private String text_content;
    private String role;
    /**
     * Created empty, so it stays non-null even when the source message has no images.
     */
    private List<String> image_urls = new ArrayList<>();

    /**
     * Copies the image URLs into this list rather than keeping the source list.
     */
    public static MessageChatData getChatData(ChatServer.ChatInfo chatInfo) {
        MessageChatData data = new MessageChatData();
        data.avatar = chatInfo.avatar;
        data.time = chatInfo.time;
        data.nickname = chatInfo.user_name;
        // A null role defaults to "user".
        data.role = chatInfo.role == null ? "user" : chatInfo.role;
        // With no msgData, type and text fall through to the defaults below.
        if (chatInfo.msgData != null) {
            data.type = chatInfo.msgData.type;
            data.text_content = chatInfo.msgData.text;
            if (chatInfo.msgData.imageUrls != null) data.image_urls.addAll(chatInfo.msgData.imageUrls);
        }
        // A missing type is treated as "text" and missing text as an empty string.
        if (data.type == null) data.type = "text";
        if (data.text_content == null) data.text_content = "";
        return data;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getNickname() {
        return nickname;
    }

    public String getType() {
        return type;
    }

    public String getText_content() {
        return text_content;
    }

    public String getRole() {
        return role;
    }

    public List<String> getImage_urls() {
        return image_urls;
    }
}
