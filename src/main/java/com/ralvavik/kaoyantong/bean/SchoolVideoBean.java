/*
 * Holds one video entry tied to a school by school_id, with a title, a cover image URL, an int
 * picture reference and two video URL strings, read and written through plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolVideoBean {

    private int id;

    private String image_url;

    private int school_id;

    /**
     * An int kept alongside the string image_url; the class neither links nor reconciles the two.
     */
    private int video_picture;

    private String video_title;

    /**
     * video_url and video_url_text are separate strings set independently, and nothing derives one
     * from the other.
     */
    private String video_url;

    private String video_url_text;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getSchool_id() {
        return school_id;
    }

    public int getVideo_picture() {
        return video_picture;
    }

    public String getVideo_title() {
        return video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_url_text() {
        return video_url_text;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public void setVideo_picture(int video_picture) {
        this.video_picture = video_picture;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setVideo_url_text(String video_url_text) {
        this.video_url_text = video_url_text;
    }
}
