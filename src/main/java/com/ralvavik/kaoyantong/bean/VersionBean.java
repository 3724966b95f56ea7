/*
 * Holds version data: an int versionCode, a versionName string, content text, a link_url string
 * and an int force value.
 */
package com.ralvavik.kaoyantong.bean;

public class VersionBean {

    /**
     * versionCode is an int, so callers can order versions numerically, while versionName is only
     * text.
     */
    private int versionCode;
    private String versionName;
    private String content;
    private String link_url;
    /**
     * force is an int, not a boolean, and this class gives no meaning to its values.
     */
    private int force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getForce() {
        return force;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
