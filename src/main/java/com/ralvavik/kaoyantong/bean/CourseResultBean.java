/*
 * Holds one page of course results: the current page number, the last page number and the list of
 * CourseInfoBean items on that page, with no check that current_page stays within last_page.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class CourseResultBean {

    private int current_page;
    private int last_page;
    private List<CourseInfoBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<CourseInfoBean> getData() {
        return data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setData(List<CourseInfoBean> data) {
        this.data = data;
    }
}
