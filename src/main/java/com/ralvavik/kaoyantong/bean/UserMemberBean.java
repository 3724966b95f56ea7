/*
 * Wraps one MemberBean and implements Serializable; serializing succeeds only if the held member
 * is serializable too.
 */
package com.ralvavik.kaoyantong.bean;

import java.io.Serializable;

public class UserMemberBean implements Serializable {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }
}
