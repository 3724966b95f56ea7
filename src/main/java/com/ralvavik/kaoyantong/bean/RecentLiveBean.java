/*
 * Describes a live session entry: the course id, int is_buy and status values, a student code, a
 * start time string and a nested CourseBean with the course's name, images, remark, is_free flag,
 * buy count and discount price. The outer and nested classes are plain mutable holders. Nothing
 * links course_id to the nested course object, so the two can disagree if they are set separately.
 */
package com.ralvavik.kaoyantong.bean;

public class RecentLiveBean {

    private int course_id;
    /**
     * is_buy is an int rather than a boolean, so any number can be stored and callers decide how
     * to read it.
     */
    private int is_buy;
    private int status;
    private String student_code;
    /**
     * start_time is stored as text and not parsed here.
     */
    private String start_time;
    /**
     * course stays null until setCourse runs, so reading its fields needs a null check.
     */
    private CourseBean course;

    public int getCourse_id() {
        return course_id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getStatus() {
        return status;
    }

    public String getStudent_code() {
        return student_code;
    }

    public String getStart_time() {
        return start_time;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudent_code(String student_code) {
        this.student_code = student_code;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public static class CourseBean {

        private String course_name;
        private String course_image;
        private String live_cover;
        private String remark;
        /**
         * is_free is an int flag and discount_price a String, so free checks and price arithmetic
         * happen in callers.
         */
        private int is_free;
        private int buy_count;
        private String discount_price;

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_image() {
            return course_image;
        }

        public String getLive_cover() {
            return live_cover;
        }

        public String getRemark() {
            return remark;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_image(String course_image) {
            this.course_image = course_image;
        }

        public void setLive_cover(String live_cover) {
            this.live_cover = live_cover;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }
    }
}
