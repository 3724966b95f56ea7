/*
 * Describes one stored image, with an id, hash strings, path fields, a status and a URL, as plain
 * fields behind getters and setters that pass values in and out unchanged.
 */
package com.ralvavik.kaoyantong.bean;

public class SchoolPictureBean {

    private int id;
    private int isoss;
    /**
     * sha1 and md5 are kept as given; nothing here computes them or checks them against the image.
     */
    private String sha1;

    private String md5;

    private String path;
    private String path_text;

    private int status;
    private String url;
    /**
     * An int here, whereas LogoPictureBean in SearchSchoolBean keeps create_time as a String, so
     * the two picture types cannot share time-handling code directly.
     */
    private int create_time;

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getIsoss() {
        return isoss;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public String getPath_text() {
        return path_text;
    }

    public String getSha1() {
        return sha1;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsoss(int isoss) {
        this.isoss = isoss;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPath_text(String path_text) {
        this.path_text = path_text;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
