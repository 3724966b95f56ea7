/*
 * Holds one sign-in message, with its title, room, sign id, show time and the creator's id, avatar
 * and nickname, all read as strings from a parsed JSON object. The constructor is the only way to
 * build the class, and setters allow each field to be changed afterwards.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 签到消息
 */
public class VssMessageSignData implements Serializable {

    private String type;
    private String title;
    private String room_id;
    private String sign_id;
    /**
     * The show time is kept as the raw string from the payload, with no parsing or unit
     * conversion.
     */
    private String sign_show_time;
    private String sign_creator_id;
    private String sign_creator_avatar;
    private String sign_creator_nickname;

    /**
     * Each missing key becomes an empty string through optString, so no field is null after
     * construction. Numeric values in the payload are stored in their text form.
     */
    public VssMessageSignData(JSONObject jsonObject) {
        this.type = jsonObject.optString("type");
        this.title = jsonObject.optString("title");
        this.room_id = jsonObject.optString("room_id");
        this.sign_id = jsonObject.optString("sign_id");
        this.sign_show_time = jsonObject.optString("sign_show_time");
        this.sign_creator_id = jsonObject.optString("sign_creator_id");
        this.sign_creator_avatar = jsonObject.optString("sign_creator_avatar");
        this.sign_creator_nickname = jsonObject.optString("sign_creator_nickname");

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getSign_show_time() {
        return sign_show_time;
    }

    public void setSign_show_time(String sign_show_time) {
        this.sign_show_time = sign_show_time;
    }

    public String getSign_creator_id() {
        return sign_creator_id;
    }

    public void setSign_creator_id(String sign_creator_id) {
        this.sign_creator_id = sign_creator_id;
    }

    public String getSign_creator_avatar() {
        return sign_creator_avatar;
    }

    public void setSign_creator_avatar(String sign_creator_avatar) {
        this.sign_creator_avatar = sign_creator_avatar;
    }

    public String getSign_creator_nickname() {
        return sign_creator_nickname;
    }

    public void setSign_creator_nickname(String sign_creator_nickname) {
        this.sign_creator_nickname = sign_creator_nickname;
    }
}
