/*
 * Holds two independent lists: answer results and courses. It also declares nested value classes
 * for their elements. Nothing links an AnswerBean to a CourseBean, so pairing them by position is
 * up to the caller.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class AnswerSheetBean {

    /**
     * Unset until setAnswer is called, so getAnswer returns null rather than an empty list. The
     * setter stores the caller's list reference itself, so later changes to that list show through
     * the getter.
     */
    private List<AnswerBean> answer;
    private List<CourseBean> course;

    public List<AnswerBean> getAnswer() {
        return answer;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setAnswer(List<AnswerBean> answer) {
        this.answer = answer;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * Wraps a single int. An unset answer_result reads 0, which cannot be told apart from a stored
     * 0.
     */
    public static class AnswerBean {

        private int answer_result;

        public int getAnswer_result() {
            return answer_result;
        }

        public void setAnswer_result(int answer_result) {
            this.answer_result = answer_result;
        }
    }

    /**
     * Course element of the sheet. The int fields default to 0 and the String fields to null when
     * never set.
     */
    public static class CourseBean {

        private int id;
        private String course_name;
        private String course_image;
        private String introduce;
        /**
         * Stored as a long, so values beyond the int range of the other numeric fields fit. This
         * class applies no unit or conversion.
         */
        private long created_at;
        private int is_free;
        private int is_new;
        private int buy_count;
        /**
         * Kept as a String, so no numeric parsing or rounding happens here. Callers that compute
         * with it must parse it and handle null.
         */
        private String discount_price;

        public int getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_image() {
            return course_image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_image(String course_image) {
            this.course_image = course_image;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }
    }
}
