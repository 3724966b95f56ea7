/*
 * Describes scrolling text settings for a room, parsed from a JSON object or filled through
 * setters, with named constants for position and speed values. The two constructors give different
 * defaults: the no-argument one keeps alpha at 100 and status at 1, while the JSON one overwrites
 * both with whatever optInt returns, which is 0 when a key is missing.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

public class ResponseScrollingInfo implements Serializable {

    public ResponseScrollingInfo() {}
    /**
     * Position codes run from 1 to 4; nothing in this class checks that position holds one of
     * them, so any int from JSON is kept as is.
     */
    public static final int POSITION_RANDOM=1;
    public static final int POSITION_HIGHT=2;
    public static final int POSITION_MIDDLE=3;
    public static final int POSITION_LOW=4;
	/**
	 * The speed values rise as the named speed falls: SPEED_HIGHT is 3000 and SPEED_LOW is 10000.
	 * Like position, speed is stored without any check against these constants.
	 */
	public static final int SPEED_HIGHT=3000;
	public static final int SPEED_MIDDLE=6000;
	public static final int SPEED_LOW=10000;

    private String id;
    private String room_id;
    private int scrolling_open;
    private String text;
    private int text_type;
    /**
     * The default of 100 holds only for the no-argument constructor; the JSON constructor always
     * replaces it.
     */
    private int alpha=100;
    private int size;
    private String color;
    private int interval;
    private int speed;
    private int position;
    /**
     * The default of 1 holds only for the no-argument constructor; the JSON constructor always
     * replaces it.
     */
    private int status=1;
    private String created_at;
    private String updated_at;
    private String deleted_at;

    public int getAlpha() {
        return alpha;
    }

    public String getColor() {
        return color;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getId() {
        return id;
    }

    public int getInterval() {
        return interval;
    }

    public int getPosition() {
        return position;
    }

    public String getRoom_id() {
        return room_id;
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

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public int getText_type() {
        return text_type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText_type(int text_type) {
        this.text_type = text_type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Example: JSON holding only {"text":"hi"} yields text "hi", alpha 0 and status 0, not the
     * field defaults of 100 and 1, because every int key is assigned whether or not it is present.
     */
    public ResponseScrollingInfo(JSONObject all) {
        this.id = all.optString("id");
        this.room_id = all.optString("room_id");
        this.scrolling_open = all.optInt("scrolling_open");
        this.text = all.optString("text");
        this.text_type = all.optInt("text_type");
        this.alpha = all.optInt("alpha");
        this.size = all.optInt("size");
        this.color = all.optString("color");
        this.interval = all.optInt("interval");
        this.speed = all.optInt("speed");
        this.position = all.optInt("position");
        this.status = all.optInt("status");
        this.created_at = all.optString("created_at");
        this.updated_at = all.optString("updated_at");
        this.deleted_at = all.optString("deleted_at");
    }
}
