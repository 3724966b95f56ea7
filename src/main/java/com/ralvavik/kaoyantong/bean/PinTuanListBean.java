/*
 * Holds an id, a vacancy count, a MemberBean and a list of UserMemberBean entries.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class PinTuanListBean {

    private int id;
    /**
     * vacancy_number is stored on its own; nothing derives it from user_member or keeps it at or
     * above 0.
     */
    private int vacancy_number;
    private MemberBean member;
    private List<UserMemberBean> user_member;

    public int getId() {
        return id;
    }

    public int getVacancy_number() {
        return vacancy_number;
    }

    public MemberBean getMember() {
        return member;
    }

    public List<UserMemberBean> getUser_member() {
        return user_member;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVacancy_number(int vacancy_number) {
        this.vacancy_number = vacancy_number;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setUser_member(List<UserMemberBean> user_member) {
        this.user_member = user_member;
    }
}
