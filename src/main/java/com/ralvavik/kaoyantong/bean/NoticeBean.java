/*
 * Groups notices under an id and title, with a count and a list of NoticeListBean items.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class NoticeBean {

    private int id;
    private String title;
    /**
     * notice_count is stored on its own and is not derived from the notice list, so it can differ
     * from notice.size().
     */
    private int notice_count;
    private List<NoticeListBean> notice;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getNotice_count() {
        return notice_count;
    }

    public List<NoticeListBean> getNotice() {
        return notice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotice_count(int notice_count) {
        this.notice_count = notice_count;
    }

    public void setNotice(List<NoticeListBean> notice) {
        this.notice = notice;
    }
}
