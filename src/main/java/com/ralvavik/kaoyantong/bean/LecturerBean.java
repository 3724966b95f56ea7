/*
 * Links a course id and a user id to one MemberBean, with plain getters and setters. It is
 * Serializable, so the MemberBean it holds must also be serializable for writing to succeed.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

/**
 * course_id : 4
 * member : {"headimgurl":"","nickname":"n"}
 * user_id : 3
 */
public class LecturerBean implements Serializable {
    private int course_id;
    /**
     * The member may be null when never set. The getter returns the stored reference.
     */
    private MemberBean member;
    private int user_id;

    public int getCourse_id() {
        return course_id;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
