/*
 * Holds the outcome of a submitted paper: an int score, an answer time kept both as an int and as
 * a string, and an accuracy value, all with plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

public class SubmitPaperBean {

    private int score;
    private int answer_time;
    /**
     * Set separately from answer_time; nothing here keeps the string and the int in step.
     */
    private String date_answer_time;
    /**
     * A boxed Double that stays null when unset, so unboxing it to a double throws
     * NullPointerException.
     */
    private Double accuracy;

    public Double getAccuracy() {
        return accuracy;
    }

    public int getAnswer_time() {
        return answer_time;
    }

    public String getDate_answer_time() {
        return date_answer_time;
    }

    public int getScore() {
        return score;
    }

    public void setAccuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    public void setAnswer_time(int answer_time) {
        this.answer_time = answer_time;
    }

    public void setDate_answer_time(String date_answer_time) {
        this.date_answer_time = date_answer_time;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
