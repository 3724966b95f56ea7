/*
 * Pairs an int id with a title for one feedback type, through plain getters and setters.
 */
package com.ralvavik.kaoyantong.bean;

public class FeedBackTypeBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
