/*
 * Holds an int accuracy plus days and num_question as strings; the two string fields are not
 * parsed here, so any numeric use requires the caller to convert them.
 */
package com.ralvavik.kaoyantong.bean;

public class QuestionHomeBaseInfoBean {

    private int accuracy;
    private String days;
    private String num_question;

    public int getAccuracy() {
        return accuracy;
    }

    public String getDays() {
        return days;
    }

    public String getNum_question() {
        return num_question;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setNum_question(String num_question) {
        this.num_question = num_question;
    }
}
