/*
 * Holds five text fields for one certificate record, each a String that stays null until its own
 * setter runs.
 */
package com.ralvavik.kaoyantong.bean;

public class CreditCertificateBean {

    private String c_no;
    /**
     * generateTime is kept as text, not a date type, so any parsing or formatting is left to
     * callers; it is also the only field here named in camelCase.
     */
    private String generateTime;
    private String id_card_no;
    private String study_name;
    private String user_name;

    public String getC_no() {
        return c_no;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public String getId_card_no() {
        return id_card_no;
    }

    public String getStudy_name() {
        return study_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setC_no(String c_no) {
        this.c_no = c_no;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public void setId_card_no(String id_card_no) {
        this.id_card_no = id_card_no;
    }

    public void setStudy_name(String study_name) {
        this.study_name = study_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
