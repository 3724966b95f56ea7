/*
 * Captures a room's tool and layout state from one JSON object. It reads integer flags such as
 * is_board and all_banned, string settings such as layout and definition, and an optional
 * speaker_list turned into SpeakerListBean items. Absent integers read as 0 and absent strings as
 * empty strings, while a missing speaker_list leaves the list null.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomToolsStatusData implements Serializable {
    public int is_board;
    public int is_doc;
    public int is_handsup;
    public String layout;
    public String definition;
    public String screen_definition;
    public String main_screen;
    public String doc_permission;
    public String start_type;
    public int all_banned;
    public int is_desktop;
    public int question_status;
    public int cast_screen;
    /**
     * Null when the JSON has no speaker_list array; otherwise holds one entry per element, in
     * array order.
     */
    public List<SpeakerListBean> speaker_list;

    public RoomToolsStatusData(JSONObject jsonObject) {
        this.is_board = jsonObject.optInt("is_board");
        this.is_doc = jsonObject.optInt("is_doc");
        this.is_handsup = jsonObject.optInt("is_handsup");
        this.layout = jsonObject.optString("layout");
        this.definition = jsonObject.optString("definition");
        this.screen_definition = jsonObject.optString("screen_definition");
        this.main_screen = jsonObject.optString("main_screen");
        this.doc_permission = jsonObject.optString("doc_permission");
        this.start_type = jsonObject.optString("start_type");
        this.all_banned = jsonObject.optInt("all_banned");
        this.is_desktop = jsonObject.optInt("is_desktop");
        this.question_status = jsonObject.optInt("question_status");
        this.cast_screen = jsonObject.optInt("cast_screen");
        JSONArray speaker_list = jsonObject.optJSONArray("speaker_list");
        if (speaker_list != null) {
            this.speaker_list = new ArrayList<>();
            for (int i = 0; i < speaker_list.length(); i++) {
                this.speaker_list.add(new SpeakerListBean(speaker_list.optJSONObject(i)));
            }
        }
    }

    /**
     * Leaves every field at its Java default, including null strings and a null speaker_list.
     */
    public RoomToolsStatusData() {
    }

    public static class SpeakerListBean implements Serializable {
        public String nick_name;
        /**
         * Read as an integer here, whereas ListBean and DataBeen keep role_name as a string; a
         * non-numeric value becomes 0.
         */
        public int role_name;
        public String account_id;
        public int audio;
        public int video;

        public SpeakerListBean() {
        }

        public SpeakerListBean(JSONObject jsonObject) {
            this.nick_name = jsonObject.optString("nick_name");
            this.role_name = jsonObject.optInt("role_name");
            this.account_id = jsonObject.optString("account_id");
            this.audio = jsonObject.optInt("audio");
            this.video = jsonObject.optInt("video");
        }
    }
}
