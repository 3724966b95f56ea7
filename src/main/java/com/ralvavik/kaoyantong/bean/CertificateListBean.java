/*
 * Summary row for a certificate: an int id plus four Strings that also appear in CertificateBean.
 * Unlike that class, it has a setter for each field.
 */
package com.ralvavik.kaoyantong.bean;

public class CertificateListBean {

    /**
     * An unset id reads 0, so a 0 id cannot be told apart from a missing one.
     */
    private int id;
    private String c_level;
    private String issue_unit;
    private String profession;
    private String user_photo;

    public int getId() {
        return id;
    }

    public String getC_level() {
        return c_level;
    }

    public String getIssue_unit() {
        return issue_unit;
    }

    public String getProfession() {
        return profession;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setC_level(String c_level) {
        this.c_level = c_level;
    }

    public void setIssue_unit(String issue_unit) {
        this.issue_unit = issue_unit;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }
}
