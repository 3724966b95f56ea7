/*
 * A catalogue section with an id, a title, two boolean flags and three lesson lists. The lists
 * hold different element types: RecordVideoBean, BaiJiaYunBean and YunXiBean. A section may fill
 * any mix of the lists, and each list getter returns null, not an empty list, until its setter is
 * called.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class CourseCatalogueBean {

    private int id;
    private String title;
    /**
     * open and status are plain booleans defaulting to false. setOpen and setStatus are their only
     * writers.
     */
    private boolean open;
    private boolean status;
    /**
     * The setters store the caller's list reference, so later changes to that list show through
     * these getters.
     */
    private List<RecordVideoBean> course_video_lesson;
    private List<BaiJiaYunBean> course_baijiayun_lesson;
    private List<YunXiBean> course_yunxi_lesson;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isStatus() {
        return status;
    }

    public List<RecordVideoBean> getCourse_video_lesson() {
        return course_video_lesson;
    }

    public List<BaiJiaYunBean> getCourse_baijiayun_lesson() {
        return course_baijiayun_lesson;
    }

    public List<YunXiBean> getCourse_yunxi_lesson() {
        return course_yunxi_lesson;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCourse_video_lesson(List<RecordVideoBean> course_video_lesson) {
        this.course_video_lesson = course_video_lesson;
    }

    public void setCourse_baijiayun_lesson(List<BaiJiaYunBean> course_baijiayun_lesson) {
        this.course_baijiayun_lesson = course_baijiayun_lesson;
    }

    public void setCourse_yunxi_lesson(List<YunXiBean> course_yunxi_lesson) {
        this.course_yunxi_lesson = course_yunxi_lesson;
    }
}
