/*
 * Describes one entry with an id, a group id, a status code, an end time held as a long, and a
 * nested course summary with id, name and image.
 */
package com.ralvavik.kaoyantong.bean;

public class PinTuanCourseBean {

    private int id;
    private int group_id;
    private int status;
    /**
     * end_time is a long whose unit is not fixed here; nothing checks it against the current time.
     */
    private long end_time;
    /**
     * Within this class CourseInfoBean names the nested class below, not the package-level
     * CourseInfoBean that CourseResultBean lists, so the two cannot be swapped.
     */
    private CourseInfoBean course_info;

    public int getId() {
        return id;
    }

    public int getGroup_id() {
        return group_id;
    }

    public int getStatus() {
        return status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public static class CourseInfoBean {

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
