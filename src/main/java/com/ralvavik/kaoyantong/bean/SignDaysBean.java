/*
 * Holds a user's check-in counters: a continuous streak, a total count and a flag-like int, all
 * read and written unchanged.
 */
package com.ralvavik.kaoyantong.bean;

public class SignDaysBean {
    private int continuous_check_in;
    private int check_in_num;
    /**
     * Stored as an int rather than a boolean; this class gives its values no meaning, so callers
     * decide how to read them.
     */
    private int is_check_in;

    public int getCheck_in_num() {
        return check_in_num;
    }

    public int getContinuous_check_in() {
        return continuous_check_in;
    }

    public int getIs_check_in() {
        return is_check_in;
    }

    public void setCheck_in_num(int check_in_num) {
        this.check_in_num = check_in_num;
    }

    public void setContinuous_check_in(int continuous_check_in) {
        this.continuous_check_in = continuous_check_in;
    }

    public void setIs_check_in(int is_check_in) {
        this.is_check_in = is_check_in;
    }
}
