/*
 * One calendar entry with date, time, am and title strings and an int live_status. It also holds a
 * nested course with name and image, and two LiveTelecastBean references. All start null or 0 and
 * are set only through setters, and no getter derives a value from another field.
 */
package com.ralvavik.kaoyantong.bean;

public class CourseCalendarBean {

    private String date;
    private String time;
    private String am;
    private String title;
    /**
     * Raw int; the class maps no states to it, and an unset value reads 0.
     */
    private int live_status;
    private CourseBean course;
    /**
     * liveTelecast and yunxiLiveBean share the LiveTelecastBean type but are separate references,
     * so either, both or neither may be set.
     */
    private LiveTelecastBean liveTelecast;
    private LiveTelecastBean yunxiLiveBean;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getAm() {
        return am;
    }

    public String getTitle() {
        return title;
    }

    public int getLive_status() {
        return live_status;
    }

    public CourseBean getCourse() {
        return course;
    }

    public LiveTelecastBean getLiveTelecast() {
        return liveTelecast;
    }

    public LiveTelecastBean getYunxiLiveBean() {
        return yunxiLiveBean;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAm(String am) {
        this.am = am;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setLiveTelecast(LiveTelecastBean liveTelecast) {
        this.liveTelecast = liveTelecast;
    }

    public void setYunxiLiveBean(LiveTelecastBean yunxiLiveBean) {
        this.yunxiLiveBean = yunxiLiveBean;
    }

    /**
     * Distinct from the CourseBean classes nested in other beans. It holds only course_name and
     * course_image.
     */
    public static class CourseBean {

        private String course_name;
        private String course_image;

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_image() {
            return course_image;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_image(String course_image) {
            this.course_image = course_image;
        }
    }
}
