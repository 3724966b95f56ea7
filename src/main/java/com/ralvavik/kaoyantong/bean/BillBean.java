/*
 * Pairs an int id with lecturer_amount kept as a String. This class does no numeric parsing, and
 * an unset amount is null.
 */
package com.ralvavik.kaoyantong.bean;

public class BillBean {

    private int id;
    private String lecturer_amount;

    public int getId() {
        return id;
    }

    public String getLecturer_amount() {
        return lecturer_amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLecturer_amount(String lecturer_amount) {
        this.lecturer_amount = lecturer_amount;
    }
}
