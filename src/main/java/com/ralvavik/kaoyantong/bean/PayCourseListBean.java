/*
 * Describes one course line for payment: name, image, discounted price as text and an is_free
 * flag.
 */
package com.ralvavik.kaoyantong.bean;

public class PayCourseListBean {

    private String course_name;
    private String course_image;
    private String discount_price;
    /**
     * is_free is an int with no range check and is not tied to discount_price, so a course can
     * carry both a price and a free flag.
     */
    private int is_free;

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_image() {
        return course_image;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_image(String course_image) {
        this.course_image = course_image;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }
}
