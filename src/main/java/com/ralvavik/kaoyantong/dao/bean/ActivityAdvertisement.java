package com.ralvavik.kaoyantong.dao.bean;

/**
 * A home pop-up ad image: the day it was last shown (yyyy-MM-dd) and on how many days it has
 * been shown; table ACTIVITY_ADVERTISEMENT.
 */
public class ActivityAdvertisement {

    private Long id;
    private String imgUrl;
    private String date;
    private int times;

    public ActivityAdvertisement(Long id, String imgUrl, String date, int times) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.date = date;
        this.times = times;
    }

    public ActivityAdvertisement() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }
}
