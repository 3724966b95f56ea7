/*
 * Describes one news item: id, title, subhead, image address, creation time, type code and link,
 * all set and read through plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

public class NewsBean {

    private int id;
    private String title;
    private String subhead;
    private String image_url;
    /**
     * createtime is text, so ordering news by time needs parsing by the caller.
     */
    private String createtime;
    /**
     * news_type is an int code; nothing here limits its values, so callers choose what each code
     * shows.
     */
    private int news_type;
    private String link_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getNews_type() {
        return news_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setNews_type(int news_type) {
        this.news_type = news_type;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }
}
