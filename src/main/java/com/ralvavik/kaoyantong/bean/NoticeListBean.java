/*
 * Holds one notice's title, message text and delivery time, all as Strings.
 */
package com.ralvavik.kaoyantong.bean;

public class NoticeListBean {

    private String title;
    /**
     * The field and its accessors are spelled messgae, so callers must use getMessgae and
     * setMessgae.
     */
    private String messgae;
    private String delivery_time;

    public String getTitle() {
        return title;
    }

    public String getMessgae() {
        return messgae;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }
}
