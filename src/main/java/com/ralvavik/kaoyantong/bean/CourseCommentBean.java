/*
 * One comment with content and created_at as Strings and a nested MemberBean. member is null until
 * setMember runs, so code reading it through getMember must handle null.
 */
package com.ralvavik.kaoyantong.bean;

public class CourseCommentBean {

    private String content;
    private String created_at;
    private MemberBean member;

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }
}
