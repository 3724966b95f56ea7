package com.ralvavik.kaoyantong.bean;

public class ActivityAdvertisementBean {

    private int id;
    private String image_url;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
