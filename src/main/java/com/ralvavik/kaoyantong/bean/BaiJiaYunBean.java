/*
 * Carries a lesson title, an int tryPermissions and a nested BaiJiaYunLiveBean. All start as null
 * or 0 and change only through the setters.
 */
package com.ralvavik.kaoyantong.bean;

public class BaiJiaYunBean {

    private String title;
    /**
     * Plain int with no range check. An unset value reads 0.
     */
    private int tryPermissions;
    private BaiJiaYunLiveBean baijiayun_live;

    public String getTitle() {
        return title;
    }

    public int getTryPermissions() {
        return tryPermissions;
    }

    public BaiJiaYunLiveBean getBaijiayun_live() {
        return baijiayun_live;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTryPermissions(int tryPermissions) {
        this.tryPermissions = tryPermissions;
    }

    public void setBaijiayun_live(BaiJiaYunLiveBean baijiayun_live) {
        this.baijiayun_live = baijiayun_live;
    }
}
