/*
 * Describes one day entry with three text fields and two boolean flags; the flags are read through
 * isToday and isHasCourse and default to false until set.
 */
package com.ralvavik.kaoyantong.bean;

public class DayBean {

    private String time;
    private String day;
    /**
     * num is text, so any numeric use needs parsing by the caller.
     */
    private String num;
    private boolean today;
    private boolean hasCourse;

    public String getTime() {
        return time;
    }

    public String getDay() {
        return day;
    }

    public String getNum() {
        return num;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isHasCourse() {
        return hasCourse;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public void setHasCourse(boolean hasCourse) {
        this.hasCourse = hasCourse;
    }
}
