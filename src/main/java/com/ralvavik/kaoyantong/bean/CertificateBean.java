/*
 * Holds fourteen String certificate fields and exposes only getters. With no setter or
 * constructor, the class's own methods never assign a field. Each getter returns null unless the
 * field is filled from outside these methods.
 */
package com.ralvavik.kaoyantong.bean;

public class CertificateBean {

    private String user_name;
    private String user_photo;
    private String id_card_no;
    /**
     * start_time is a String, so no date parsing or time zone applies here.
     */
    private String start_time;
    private String profession;
    /**
     * Unlike the other fields it is camelCase, and its getter getGenerateTime follows that
     * spelling.
     */
    private String generateTime;
    private String study_name;
    private String study_year;
    private String c_level;
    private String study_form;
    private String conclusion;
    private String issue_unit;
    private String c_no;
    private String remark;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getProfession() {
        return profession;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public String getStudy_name() {
        return study_name;
    }

    public String getStudy_year() {
        return study_year;
    }

    public String getC_level() {
        return c_level;
    }

    public String getStudy_form() {
        return study_form;
    }

    public String getConclusion() {
        return conclusion;
    }

    public String getIssue_unit() {
        return issue_unit;
    }

    public String getC_no() {
        return c_no;
    }

    public String getRemark() {
        return remark;
    }
}
