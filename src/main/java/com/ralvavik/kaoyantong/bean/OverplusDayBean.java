/*
 * Holds two text values, down_day and failed_year, so any counting or comparison with them needs
 * parsing by the caller.
 */
package com.ralvavik.kaoyantong.bean;

public class OverplusDayBean {

    private String down_day;
    private String failed_year;

    public String getDown_day() {
        return down_day;
    }

    public String getFailed_year() {
        return failed_year;
    }

    public void setDown_day(String down_day) {
        this.down_day = down_day;
    }

    public void setFailed_year(String failed_year) {
        this.failed_year = failed_year;
    }
}
