/*
 * Parses one page of a webinar listing from JSON: the paging fields total, page and pagesize, plus
 * a list whose entries each become a ListBean. Values are read with org.json opt getters, so
 * missing keys yield defaults instead of exceptions. Both classes implement Serializable so a
 * parsed page can pass through Java serialization.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebinarinfoListData implements Serializable {

    /**
     * The paging values are kept as strings, so a numeric JSON 20 is stored as "20" and a missing
     * key as an empty string.
     */
    public String total;

    public String page;

    public String pagesize;

    public List<ListBean> list;

    public WebinarinfoListData() {
    }

    public WebinarinfoListData(JSONObject json) {

        total = json.optString("total");
        page = json.optString("page");
        pagesize = json.optString("pagesize");
        // list stays null when the key is absent or not an array; otherwise entries are added in
        // array order, and an empty array gives an empty list.
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new ListBean(array.optJSONObject(i)));
            }
        }
    }

    public static class ListBean implements Serializable {
        public String is_new_version;

        public int webinar_state;

        public int is_privilege;

        public String player;

        public String share_link;

        public String webinar_type;

        public String webinar_id;

        public String is_interact;

        public String user_id;

        public String user_fid;

        public String layout;

        public String is_demand;

        public String img_url;

        public String subject;

        public String start_time;

        public String pv;

        public String type;

        public String end_time;

        public String verify;

        public String fee;

        public String vss_room_id;

        public String vss_inav_id;

        public String vss_channel_id;

        /**
         * Read with optDouble, which yields NaN rather than 0 when the key is missing, so every
         * numeric comparison on such an entry's sort is false.
         */
        public double sort;

        public int inav_num;

        public int no_delay_webinar;

        public ListBean(JSONObject json) {
            this.is_new_version = json.optString("is_new_version");
            // Only webinar_state, is_privilege, inav_num and no_delay_webinar are ints (0 when
            // missing); the other fields apart from sort are strings, even numeric-looking ones
            // such as pv and fee.
            this.webinar_state = json.optInt("webinar_state");
            this.is_privilege = json.optInt("is_privilege");
            this.player = json.optString("player");
            this.share_link = json.optString("share_link");
            this.webinar_type = json.optString("webinar_type");
            this.webinar_id = json.optString("webinar_id");
            this.is_interact = json.optString("is_interact");
            this.user_id = json.optString("user_id");
            this.user_fid = json.optString("user_fid");
            this.layout = json.optString("layout");
            this.is_demand = json.optString("is_demand");
            this.img_url = json.optString("img_url");
            this.subject = json.optString("subject");
            this.start_time = json.optString("start_time");
            this.pv = json.optString("pv");
            this.type = json.optString("type");
            this.end_time = json.optString("end_time");
            this.verify = json.optString("verify");
            this.fee = json.optString("fee");
            this.vss_room_id = json.optString("vss_room_id");
            this.vss_inav_id = json.optString("vss_inav_id");
            this.vss_channel_id = json.optString("vss_channel_id");
            this.sort = json.optDouble("sort");
            this.inav_num = json.optInt("inav_num");
            this.no_delay_webinar = json.optInt("no_delay_webinar");
        }

        public ListBean() {

        }
    }

}
