/*
 * Wraps one CoursesBean object, not a list. getCourses returns null until setCourses is called.
 */
package com.ralvavik.kaoyantong.bean;

public class ContainCourseBean {

    private CoursesBean courses;

    public CoursesBean getCourses() {
        return courses;
    }

    public void setCourses(CoursesBean courses) {
        this.courses = courses;
    }

    /**
     * Holds six course fields. id and buy_count are ints that default to 0. Name, image,
     * start_time and discount_price are Strings that default to null.
     */
    public static class CoursesBean {

        private int id;
        private String course_name;
        private String course_image;
        /**
         * start_time is text here, unlike created_at in AnswerSheetBean.CourseBean, which is a
         * long.
         */
        private String start_time;
        private int buy_count;
        /**
         * Price kept as a String, so callers doing arithmetic must parse it and handle null or
         * non-numeric text.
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

        public String getStart_time() {
            return start_time;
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

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }
    }
}
