/*
 * Records a position by course, chapter and lesson ids, with a CourseInfoBean attached as
 * course_data; the ids default to 0 until set.
 */
package com.ralvavik.kaoyantong.bean;

public class RecentWatchRecordBean {

    private int course_id;
    private int chapter_id;
    private int lesson_id;
    /**
     * course_data is held by reference and the getter returns the same object, so changes made
     * through it show up in this record; it is null until set.
     */
    private CourseInfoBean course_data;

    public int getCourse_id() {
        return course_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public CourseInfoBean getCourse_data() {
        return course_data;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public void setCourse_data(CourseInfoBean course_data) {
        this.course_data = course_data;
    }
}
