/*
 * Holds one advertisement image URL, with a plain getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

public class ActivityAdvertisementBean {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
