/*
 * Holds one announcement message, with its type, text and push time, all read as strings from a
 * parsed JSON object. The fields can also be set one by one after the no-argument constructor.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 公告信息
 */
public class VssMessageAnnouncementData implements Serializable {
    private String type;
    private String room_announcement_text;
    private String push_time;

    public VssMessageAnnouncementData() {
    }

    /**
     * Each key read with optString becomes an empty string when it is missing, so this constructor
     * leaves no field null. The no-argument constructor leaves them all null.
     */
    public VssMessageAnnouncementData(JSONObject jsonObject) {
        this.type = jsonObject.optString("type");
        this.room_announcement_text = jsonObject.optString("room_announcement_text");
        this.push_time = jsonObject.optString("push_time");
    }


    public String getPush_time() {
        return push_time;
    }

    public void setPush_time(String push_time) {
        this.push_time = push_time;
    }

    public String getRoom_announcement_text() {
        return room_announcement_text;
    }

    public void setRoom_announcement_text(String room_announcement_text) {
        this.room_announcement_text = room_announcement_text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
