/*
 * Carries a webinar's base record parsed from one JSON object: identifiers, subject and times as
 * strings, many integer switches and counts, and links such as auth_url and jump_url. Only
 * webinar_type and verify keep their initial "2" and "0" when the JSON lacks them, because their
 * current values are passed as the fallback. hide_watch and webinar_show_type also start at 0, but
 * optInt's own default is also 0, so both constructors agree on them.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class WebinarBaseInfoData implements Serializable {
    public String id;
    public String user_id;
    public String subject;
    public String introduction;
    public String img_url;
    public String category;
    /**
     * Times stay raw strings; nothing here parses start_time, actual_start_time or end_time, or
     * checks their order.
     */
    public String start_time;
    public String actual_start_time;
    public String end_time;
    public int is_open;
    /**
     * The initial "2" remains after a JSON parse only when the webinar_type key is absent; the
     * no-argument constructor keeps it too.
     */
    public String webinar_type = "2";
    public String verify = "0";
    public int type;
    public int is_custom;
    public int status;
    public int is_chat;
    public int top;
    public int is_allow;
    public int use_global_k;
    public int is_old;
    public int exist_3rd_auth;
    public String auth_url;
    public String failure_url;
    public String jump_url;
    public int buffer;
    public int is_demand;
    public int is_new_version;
    public int player;
    public String vss_room_id;
    public String vss_inav_id;
    public String vss_channel_id;
    /**
     * Read with optInt, so a non-numeric value reads as 0 instead of failing the parse.
     */
    public int webinar_curr_num;
    public int hide_pv;
    public int hide_appointment;
    public int is_adi_watch_doc;
    public int hide_watch = 0; //是否隐藏观看人数，0显示，1隐藏
    public int is_capacity; //容量大小 0：大型活动 1：高分辨率活动 2.中型活动
    public int webinar_show_type = 0; //活动模板类型：0：默认模板，1：第一模板
    /**
     * password and fee are strings, so a numeric fee in the JSON arrives as its text form.
     */
    public String password;
    public String fee;
    public int inav_num; //现场活动中：上麦人员数目
    public int no_delay_webinar; //是否开启无延迟直播，0：关闭，1：开启

    /**
     * Leaves webinar_type at "2" and verify at "0", every other string null, and the integers 0.
     */
    public WebinarBaseInfoData() {
    }

    public WebinarBaseInfoData(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.user_id = jsonObject.optString("user_id");
        this.subject = jsonObject.optString("subject");
        this.introduction = jsonObject.optString("introduction");
        this.img_url = jsonObject.optString("img_url");
        this.category = jsonObject.optString("category");
        this.start_time = jsonObject.optString("start_time");
        this.actual_start_time = jsonObject.optString("actual_start_time");
        this.end_time = jsonObject.optString("end_time");
        this.is_open = jsonObject.optInt("is_open");
        // Uses the field's initial value as the fallback, so webinar_type stays "2" and verify
        // stays "0" when absent; the other strings become empty instead.
        this.webinar_type = jsonObject.optString("webinar_type", this.webinar_type);
        this.verify = jsonObject.optString("verify", this.verify);
        this.type = jsonObject.optInt("type");
        this.is_custom = jsonObject.optInt("is_custom");
        this.status = jsonObject.optInt("status");
        this.is_chat = jsonObject.optInt("is_chat");
        this.top = jsonObject.optInt("top");
        this.is_allow = jsonObject.optInt("is_allow");
        this.use_global_k = jsonObject.optInt("use_global_k");
        this.is_old = jsonObject.optInt("is_old");
        this.exist_3rd_auth = jsonObject.optInt("exist_3rd_auth");
        this.auth_url = jsonObject.optString("auth_url");
        this.failure_url = jsonObject.optString("failure_url");
        this.jump_url = jsonObject.optString("jump_url");
        this.buffer = jsonObject.optInt("buffer");
        this.is_demand = jsonObject.optInt("is_demand");
        this.is_new_version = jsonObject.optInt("is_new_version");
        this.player = jsonObject.optInt("player");
        this.vss_room_id = jsonObject.optString("vss_room_id");
        this.vss_inav_id = jsonObject.optString("vss_inav_id");
        this.vss_channel_id = jsonObject.optString("vss_channel_id");
        this.webinar_curr_num = jsonObject.optInt("webinar_curr_num");
        this.hide_pv = jsonObject.optInt("hide_pv");
        this.hide_appointment = jsonObject.optInt("hide_appointment");
        this.is_adi_watch_doc = jsonObject.optInt("is_adi_watch_doc");
        // Plain optInt, so an absent key gives 0, which matches the field's initializer.
        this.hide_watch = jsonObject.optInt("hide_watch");
        this.is_capacity = jsonObject.optInt("is_capacity");
        this.webinar_show_type = jsonObject.optInt("webinar_show_type");
        this.password = jsonObject.optString("password");
        this.fee = jsonObject.optString("fee");
        this.inav_num = jsonObject.optInt("inav_num");
        this.no_delay_webinar = jsonObject.optInt("no_delay_webinar");
    }
}
