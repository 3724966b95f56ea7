/*
 * Describes one of the user's course entries: an entry id, the course id, an expiry flag, and a
 * nested CourseEntity with the course's display data and lesson counts. Callers read the course
 * details through getCourse(), which is null until setCourse runs, so that chain needs a null
 * check.
 */
package com.ralvavik.kaoyantong.bean;

public class MyCourseBean {

    private int id;
    private int course_id;
    /**
     * is_expire is an int flag rather than a boolean; nothing here limits it to 0 or 1, so callers
     * decide which values count as expired.
     */
    private int is_expire;
    private CourseEntity course;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public CourseEntity getCourse() {
        return course;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public static class CourseEntity {

        private String course_name;
        private String course_image;
        private String introduce;
        /**
         * is_live is likewise an int flag with no range check.
         */
        private int is_live;
        private int buy_count;
        /**
         * over_lesson and period_total are stored separately; nothing keeps over_lesson at or
         * below period_total, so a progress ratio such as 3 of 12 giving 25% must guard against
         * period_total being 0.
         */
        private int over_lesson;
        private int period_total;

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_image() {
            return course_image;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getIs_live() {
            return is_live;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public int getOver_lesson() {
            return over_lesson;
        }

        public int getPeriod_total() {
            return period_total;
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

        public void setIs_live(int is_live) {
            this.is_live = is_live;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public void setOver_lesson(int over_lesson) {
            this.over_lesson = over_lesson;
        }

        public void setPeriod_total(int period_total) {
            this.period_total = period_total;
        }
    }
}
