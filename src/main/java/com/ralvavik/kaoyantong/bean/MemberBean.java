/*
 * Holds a member's uid, nickname and avatar with plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

/**
 * Serializable so instances can go through Java serialization; every field is an int or a String,
 * both of which are serializable.
 */
public class MemberBean implements Serializable {

    private int uid;
    private String nickname;
    private String avatar;

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
