/*
 * Holds a teacher's display data: a nickname, an avatar string, curriculum text and a list of
 * resume image strings, read and written unchanged through accessors.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

/**
 * 教师详情
 */
public class TeacherInfoBean {
    private String nickname;
    private String avatar;
    private String curriculum;
    /**
     * Stored and returned by reference, so changes to a list the caller passed in or got back
     * appear in this bean.
     */
    private List<String> resume_img;

    public String getAvatar() {
        return avatar;
    }

    public String getCurriculum() {
        return curriculum;
    }

    public String getNickname() {
        return nickname;
    }

    public List<String> getResume_img() {
        return resume_img;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResume_img(List<String> resume_img) {
        this.resume_img = resume_img;
    }
}
