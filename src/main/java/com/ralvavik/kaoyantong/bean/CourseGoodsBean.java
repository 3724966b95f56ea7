/*
 * Pairs original_amount, kept as a String, with a nested CourseBean of id, name and image.
 * getCourse returns null until setCourse runs.
 */
package com.ralvavik.kaoyantong.bean;

public class CourseGoodsBean {

    private String original_amount;
    private CourseBean course;

    public String getOriginal_amount() {
        return original_amount;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * A separate nested class from the CourseBean types in AnswerSheetBean and CourseCalendarBean.
     * The three are not interchangeable even where field names match.
     */
    public static class CourseBean {

        private int id;
        private String course_name;
        private String course_image;

        public int getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_image() {
            return course_image;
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
    }
}
