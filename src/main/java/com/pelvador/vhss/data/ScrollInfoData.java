/*
 * Holds scrolling-text settings parsed from a JSON object, with a getter and a setter for each of
 * its eleven fields. The position constants 1 to 4 select random, top, middle and bottom
 * placement. The speed constants pair fast, medium and slow with 3000, 6000 and 10000, so a
 * smaller value is faster.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class ScrollInfoData implements Serializable {
    public static final int POSITION_RANDOM =  1;    //随机
    public static final int POSITION_HIGHT =  2;    //上
    public static final int POSITION_MIDDLE =  3;    //中
    public static final int POSITION_LOW =  4;       //下

    public static final int SPEED_HIGHT =  3000;    //快
    public static final int SPEED_MIDDLE =  6000;    //中
    public static final int SPEED_LOW =  10000;       //慢

    public String webinar_id;
    public String color;
    public String text;
    public int alpha;
    public int text_type;
    public int size;
    /**
     * Compare against the POSITION_ constants. Nothing here checks the value, and a missing key
     * gives 0, which matches none of them.
     */
    public int position;
    /**
     * Compare against the SPEED_ constants. The JSON value is stored as read, so any integer
     * passes through, including 0 for a missing key.
     */
    public int speed;
    public int interval;
    public int scroll_type;
    public int scrolling_open; //滚动消息
    /**
     * Reads each field with optString or optInt, so absent keys give empty strings and zeros
     * rather than throwing.
     */
    public ScrollInfoData(JSONObject jsonObject){
        this.webinar_id = jsonObject.optString("webinar_id");
        this.color = jsonObject.optString("color");
        this.text = jsonObject.optString("text");
        this.alpha = jsonObject.optInt("alpha");
        this.text_type = jsonObject.optInt("text_type");
        this.size = jsonObject.optInt("size");
        this.position = jsonObject.optInt("position");
        this.speed = jsonObject.optInt("speed");
        this.interval = jsonObject.optInt("interval");
        this.scroll_type = jsonObject.optInt("scroll_type");
        this.scrolling_open = jsonObject.optInt("scrolling_open");
    }

    public int getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    public int getInterval() {
        return interval;
    }

    public int getPosition() {
        return position;
    }

    public int getScroll_type() {
        return scroll_type;
    }

    public int getScrolling_open() {
        return scrolling_open;
    }

    public int getSize() {
        return size;
    }

    public int getSpeed() {
        return speed;
    }

    public String getText() {
        return text;
    }

    public int getText_type() {
        return text_type;
    }

    public String getWebinar_id() {
        return webinar_id;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScroll_type(int scroll_type) {
        this.scroll_type = scroll_type;
    }

    public void setScrolling_open(int scrolling_open) {
        this.scrolling_open = scrolling_open;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_type(int text_type) {
        this.text_type = text_type;
    }

    public void setWebinar_id(String webinar_id) {
        this.webinar_id = webinar_id;
    }

    /**
     * Leaves strings null and integers 0, unlike a parse of an empty JSON object, which gives
     * empty strings.
     */
    public ScrollInfoData() {
    }
}
