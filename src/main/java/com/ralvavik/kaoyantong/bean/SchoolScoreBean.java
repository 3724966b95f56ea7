/*
 * Holds one score-line entry for a school and profession in a given year. It pairs a score with a
 * rate for each of the colligate, English and total parts, and values pass through the getters and
 * setters unchanged.
 */
package com.ralvavik.kaoyantong.bean;

/**
 * 学校分数线
 */
public class SchoolScoreBean {
    /**
     * Each part has an int rate and a String score. Because the scores are strings, comparing or
     * summing them means parsing them first, and parsing fails on non-numeric text.
     */
    private int colligate_rate;
    private String colligate_score;
    private int english_rate;
    private String english_score;
    private int id;
    private String profession;
    private int school_id;
    private int total_rate;
    /**
     * No code here derives total_score from the colligate and English scores; all three are set
     * separately and may disagree.
     */
    private String total_score;
    /**
     * Year kept as a string, so it compares as text unless it is parsed.
     */
    private String year;

    public int getColligate_rate() {
        return colligate_rate;
    }

    public String getColligate_score() {
        return colligate_score;
    }

    public int getEnglish_rate() {
        return english_rate;
    }

    public String getEnglish_score() {
        return english_score;
    }

    public int getId() {
        return id;
    }

    public String getProfession() {
        return profession;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getTotal_rate() {
        return total_rate;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getYear() {
        return year;
    }

    public void setColligate_rate(int colligate_rate) {
        this.colligate_rate = colligate_rate;
    }

    public void setColligate_score(String colligate_score) {
        this.colligate_score = colligate_score;
    }

    public void setEnglish_rate(int english_rate) {
        this.english_rate = english_rate;
    }

    public void setEnglish_score(String english_score) {
        this.english_score = english_score;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setTotal_rate(int total_rate) {
        this.total_rate = total_rate;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
