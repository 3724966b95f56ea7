package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

public class UserMemberBean implements Serializable {

    private int user_id;
    private int order_id;
    private int is_head;
    private MemberBean member;

    public int getUser_id() {
        return user_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getIs_head() {
        return is_head;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setIs_head(int is_head) {
        this.is_head = is_head;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }
}
