/*
 * Carries the record that comes back for a feedback entry. Every accessor is a plain getter or
 * setter with no checks, so the bean holds whatever values were last set.
 */
package com.ralvavik.kaoyantong.bean;

/**
 * "user_id": 3,
 * "platform": 0,
 * "categoryid": "7",
 * "content": "反馈内容",
 * "contact": "联系方式",
 * "mobile": "",
 * "id": 49,
 * "createtime": ""
 */
public class FeedBackResultBean {
    private int user_id;
    private int platform;
    /**
     * categoryid is stored as text even though the sample value is numeric. A caller that compares
     * it with an int id must parse it first, and parsing fails on an empty or non-numeric value.
     */
    private String categoryid;
    private String content;
    private String contact;
    private String mobile;
    /**
     * An int field that is never set reads as 0 and a String field reads as null. Because of that,
     * an id of 0 looks the same as a missing id.
     */
    private int id;
    private String createtime;

    public String getCategoryid() {
        return categoryid;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getPlatform() {
        return platform;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
