/*
 * Holds one mock exam's details: title and name, times as Strings, price, purchase and free flags,
 * buy count, application deadline and texts, rules text, and a list of PaperBean entries. It has
 * accessors only, with no checks. getPaper returns the stored list itself, so changes made through
 * it reach this bean.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class MockExamDetailBean {

    private int id;
    private String title;
    private String end_time;
    private String start_time;
    private String img_url;
    private String name;
    /**
     * isBuy is camelCase, unlike the snake_case is_free beside it, so its accessors are getIsBuy
     * and setIsBuy. Any code that matches fields by name must use isBuy.
     */
    private int isBuy;
    /**
     * price is a String, so it needs parsing before arithmetic. is_free is stored separately, so
     * nothing here sets a free exam's price to zero.
     */
    private String price;
    private String time_text;
    private String type_text_before;
    /**
     * apply_deadline, start_time and end_time are all Strings, so checking that the deadline comes
     * before the start needs them parsed first.
     */
    private String apply_deadline;
    private int is_free;
    private int buy_count;
    private String apply_text;
    private String examination_rules;
    /**
     * paper is null until setPaper runs.
     */
    private List<PaperBean> paper;

    public String getApply_deadline() {
        return apply_deadline;
    }

    public String getApply_text() {
        return apply_text;
    }

    public int getBuy_count() {
        return buy_count;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExamination_rules() {
        return examination_rules;
    }

    public int getId() {
        return id;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getName() {
        return name;
    }

    public List<PaperBean> getPaper() {
        return paper;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getTitle() {
        return title;
    }

    public String getType_text_before() {
        return type_text_before;
    }

    public void setApply_deadline(String apply_deadline) {
        this.apply_deadline = apply_deadline;
    }

    public void setApply_text(String apply_text) {
        this.apply_text = apply_text;
    }

    public void setBuy_count(int buy_count) {
        this.buy_count = buy_count;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExamination_rules(String examination_rules) {
        this.examination_rules = examination_rules;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaper(List<PaperBean> paper) {
        this.paper = paper;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_text_before(String type_text_before) {
        this.type_text_before = type_text_before;
    }
}
