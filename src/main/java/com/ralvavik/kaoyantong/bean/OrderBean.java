/*
 * Describes one order: an event type code, four money amounts kept as text, and the list of
 * CourseGoodsBean items in it.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class OrderBean {

    private int event_type;
    /**
     * The amounts are Strings, so arithmetic on them needs parsing; nothing here relates the four
     * amounts to each other.
     */
    private String paid_amount;
    private String discount_amount;
    private String full_money;
    private String reduction_money;
    /**
     * setCourse_goods stores the caller's list itself, so later changes to that list show through
     * getCourse_goods.
     */
    private List<CourseGoodsBean> course_goods;

    public int getEvent_type() {
        return event_type;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getFull_money() {
        return full_money;
    }

    public String getReduction_money() {
        return reduction_money;
    }

    public List<CourseGoodsBean> getCourse_goods() {
        return course_goods;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setFull_money(String full_money) {
        this.full_money = full_money;
    }

    public void setReduction_money(String reduction_money) {
        this.reduction_money = reduction_money;
    }

    public void setCourse_goods(List<CourseGoodsBean> course_goods) {
        this.course_goods = course_goods;
    }
}
