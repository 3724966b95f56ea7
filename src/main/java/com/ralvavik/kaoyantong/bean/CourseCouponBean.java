/*
 * A course coupon offer with int id and is_receive, and four String fields for amounts and start
 * and end times. Nothing here parses the amounts or times.
 */
package com.ralvavik.kaoyantong.bean;

public class CourseCouponBean {

    private int id;
    /**
     * meet_amount and discount_amount are text, so comparing them needs parsing by the caller.
     */
    private String meet_amount;
    private String discount_amount;
    private String start_time;
    private String end_time;
    /**
     * Raw int with no range check. An unset value reads 0, the same as a stored 0.
     */
    private int is_receive;

    public int getId() {
        return id;
    }

    public String getMeet_amount() {
        return meet_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getIs_receive() {
        return is_receive;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeet_amount(String meet_amount) {
        this.meet_amount = meet_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }
}
