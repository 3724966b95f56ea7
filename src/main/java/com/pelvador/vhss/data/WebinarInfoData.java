/*
 * Holds one webinar room's details parsed from a JSON object, with nested beans for the webinar
 * itself, the joining user, interaction channel ids, view and online counters, reporting ids and
 * "sso" state. The JSON constructor reads each scalar with org.json opt getters, so a missing key
 * gives 0 or an empty string instead of an exception. It builds each nested bean only when its key
 * holds a JSON object, and each bean parses its own sub-object the same way. Every class here
 * implements Serializable so a parsed instance, nested beans included, can go through Java
 * serialization. A static helper remaps numeric status codes.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebinarInfoData implements Serializable {

    public int record_tip;
    public String share_id;

    public int cast_screen;
    public int cheat_num;
    public String paas_record_id;
    /**
     * Filled from the JSON key "sso", not "ssoBean", and stays null when that key is absent or
     * does not hold an object.
     */
    public SsoBean ssoBean;

    public JoinInfoBean getJoin_info() {
        return join_info;
    }

    public JoinInfoBean join_info;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public List<String> permission;

    public void setJoin_info(JoinInfoBean join_info) {
        this.join_info = join_info;
    }

    public WebinarBean getWebinar() {
        return webinar;
    }

    public void setWebinar(WebinarBean webinar) {
        this.webinar = webinar;
    }

    public WebinarBean webinar;

    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    public InteractBean interact;

    /**
     * The pv and online fields share the NumDataBean shape but are parsed from separate keys, "pv"
     * and "online", and each is null when its key is missing.
     */
    public NumDataBean pv;

    public NumDataBean online;

    public int getWebinar_show_type() {
        return webinar_show_type;
    }

    public void setWebinar_show_type(int webinar_show_type) {
        this.webinar_show_type = webinar_show_type;
    }

    /**
     * The initializer and the default passed to optInt in the JSON constructor are both 0, so
     * either constructor leaves this at 0 when no value is supplied.
     */
    public int webinar_show_type = 0;

    public ReportDataBean report_data;

    /**
     * The JSON constructor never sets these three fields, so they stay null unless assigned
     * directly after construction.
     */
    public WatermarkInfoData watermarkInfoData;
    public RoomToolsStatusData roomToolsStatusData;
    public ScrollInfoData scrollInfoData;

    /**
     * Leaves every field at its Java default (null, or 0 for ints), for callers that fill the
     * object by hand.
     */
    public WebinarInfoData() {

    }

    /**
     * Every read uses an opt getter, so absent or mistyped keys do not throw: int fields fall back
     * to 0 and string fields to an empty string.
     */
    public WebinarInfoData(JSONObject json) {

        record_tip = json.optInt("record_tip");
        cast_screen = json.optInt("cast_screen");
        cheat_num = json.optInt("cheat_num");
        webinar_show_type = json.optInt("webinar_show_type", 0);
        share_id = json.optString("share_id");
        paas_record_id = json.optString("paas_record_id");
        // Each nested object is parsed only when the key holds a JSON object; a missing key or a
        // non-object value such as a plain string leaves the field null, so callers must
        // null-check join_info, webinar, interact, pv, report_data, online and ssoBean.
        JSONObject joinJson = json.optJSONObject("join_info");
        if (joinJson != null) {
            join_info = new JoinInfoBean(joinJson);
        }
        JSONObject webJson = json.optJSONObject("webinar");
        if (webJson != null) {
            webinar = new WebinarBean(webJson);

        }
        JSONObject interJson = json.optJSONObject("interact");
        if (interJson != null) {
            interact = new InteractBean(interJson);
        }
        JSONObject pvJson = json.optJSONObject("pv");
        if (pvJson != null) {
            pv = new NumDataBean(pvJson);
        }
        JSONObject reportJson = json.optJSONObject("report_data");
        if (reportJson != null) {
            report_data = new ReportDataBean(reportJson);
        }
        JSONObject onlJson = json.optJSONObject("online");
        if (onlJson != null) {
            online = new NumDataBean(onlJson);
        }
        JSONObject ssoJson = json.optJSONObject("sso");
        if (ssoJson != null) {
            ssoBean = new SsoBean(ssoJson);
        }
        // permission is null when the key is absent but an empty list when the array is empty, so
        // the two cases stay distinguishable; each element goes through optString, so a numeric
        // entry such as 3 is stored as "3".
        JSONArray permArr = json.optJSONArray("permission");
        if (permArr != null) {
            permission = new ArrayList<String>();
            for (int i = 0; i < permArr.length(); i++) {
                permission.add(permArr.optString(i));
            }
        }
    }

    /**
     * Holds identifiers copied as strings from "report_data"; each missing key becomes an empty
     * string rather than null.
     */
    public static class ReportDataBean implements Serializable {
        public String vid;
        public String biz_id;
        public String guid;
        public String vfid;
        public String report_extra;

        public ReportDataBean(JSONObject json) {
            vid = json.optString("vid");
            biz_id = json.optString("biz_id");
            guid = json.optString("guid");
            vfid = json.optString("vfid");
            report_extra = json.optString("report_extra");
        }

        public ReportDataBean() {

        }
    }

    /**
     * Room, channel and token strings from "interact"; paas_app_id is parsed like the rest but has
     * no accessor pair, so it is reached only through its public field.
     */
    public static class InteractBean implements Serializable {
        public String room_id;
        public String interact_token;
        public String inav_id;
        public String channel_id;
        public String paas_access_token;
        public String paas_app_id;

        public InteractBean() {
        }

        public InteractBean(JSONObject json) {
            room_id = json.optString("room_id");
            interact_token = json.optString("interact_token");
            inav_id = json.optString("inav_id");
            channel_id = json.optString("channel_id");
            paas_access_token = json.optString("paas_access_token");
            paas_app_id = json.optString("paas_app_id");
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getInteract_token() {
            return interact_token;
        }

        public void setInteract_token(String interact_token) {
            this.interact_token = interact_token;
        }

        public String getInav_id() {
            return inav_id;
        }

        public void setInav_id(String inav_id) {
            this.inav_id = inav_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getPaas_access_token() {
            return paas_access_token;
        }

        public void setPaas_access_token(String paas_access_token) {
            this.paas_access_token = paas_access_token;
        }
    }

    /**
     * Parses the "webinar" object: type, inav_num and no_delay_webinar are ints defaulting to 0,
     * the other scalars are strings defaulting to empty, and userinfo is null unless a nested
     * "userinfo" object is present.
     */
    public static class WebinarBean implements Serializable {
        public String id;
        public String subject;
        public String mode;
        public String live_time;
        public int inav_num;
        public int type;
        public int no_delay_webinar;
        public String document_id;
        public String start_time;
        public String img_url;
        public UserinfoBean userinfo;

        public WebinarBean(JSONObject json) {
            id = json.optString("id");
            subject = json.optString("subject");
            mode = json.optString("mode");
            live_time = json.optString("live_time");
            document_id = json.optString("document_id");
            start_time = json.optString("start_time");
            type = json.optInt("type");
            img_url = json.optString("img_url");
            inav_num = json.optInt("inav_num");
            no_delay_webinar = json.optInt("no_delay_webinar");
            JSONObject userInfo = json.optJSONObject("userinfo");
            if (userInfo != null) {
                userinfo = new UserinfoBean(userInfo);
            }
        }

        public WebinarBean() {
        }

        public String getDocument_id() {
            return document_id;
        }

        public void setDocument_id(String document_id) {
            this.document_id = document_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Built from the webinar's "userinfo" object; attentioned_count is kept as a string, so a
         * numeric JSON value such as 12 arrives as "12".
         */
        public static class UserinfoBean implements Serializable {
            public String nickname;
            public String avatar;
            public String user_id;
            public String attentioned_count;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public UserinfoBean(JSONObject json) {
                nickname = json.optString("nickname");
                avatar = json.optString("avatar");
                user_id = json.optString("user_id");
                attentioned_count = json.optString("attentioned_count");
            }

            public UserinfoBean() {
            }
        }
    }

    /**
     * Describes the joining user from "join_info"; is_gag and is_kick are read as ints and default
     * to 0 when absent.
     */
    public static class JoinInfoBean implements Serializable {
        public String nickname;
        public String avatar;
        public String role_name;
        /**
         * Private, unlike the other fields, so outside code reaches it only through getJoin_id and
         * setJoin_id.
         */
        private String join_id;
        public int is_gag;
        public int is_kick;
        public String third_party_user_id;
        public String privacies;


        public JoinInfoBean(JSONObject json) {
            nickname = json.optString("nickname");
            avatar = json.optString("avatar");
            join_id = json.optString("join_id");
            role_name = json.optString("role_name");
            privacies = json.optString("privacies");
            third_party_user_id = json.optString("third_party_user_id");
            is_gag = json.optInt("is_gag");
            is_kick = json.optInt("is_kick");
        }

        public JoinInfoBean() {
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        /**
         * Reads and writes the avatar field despite the shortened accessor name.
         */
        public String getAvata() {
            return avatar;
        }

        public void setAvata(String avata) {
            this.avatar = avata;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public int getIs_gag() {
            return is_gag;
        }

        public void setIs_gag(int is_gag) {
            this.is_gag = is_gag;
        }

        public String getThird_party_user_id() {
            return third_party_user_id;
        }

        public void setThird_party_user_id(String third_party_user_id) {
            this.third_party_user_id = third_party_user_id;
        }
    }

    /**
     * Three counters of one shape, reused for both the pv and online fields; each is 0 when its
     * key is missing.
     */
    public static class NumDataBean implements Serializable {
        public NumDataBean() {
        }

        public NumDataBean(JSONObject json) {
            virtual = json.optInt("virtual");
            real = json.optInt("real");
            show = json.optInt("show");
        }

        public int virtual;
        public int real;
        public int show;
    }

    public int getRecord_tip() {
        return record_tip;
    }

    public void setRecord_tip(int record_tip) {
        this.record_tip = record_tip;
    }


    // 1-3 are returned as is, 4 and 5 are swapped, anything else becomes 2
    public static int getStatusStr(int str) {
        // Initialised to the fallback value, so the case 0 and default branches need no assignment
        // of their own.
        int status = 2;
        switch (str) {
            case 1:
            case 2:
            case 3:
                status = str;
                break;
            case 5:
                status = 4;
                break;
            case 4:
                status = 5;
                break;
            case 0:
            default:
                break;
        }
        return status;
    }

    /**
     * State parsed from the "sso" object: enabled is 0 and kick_id is an empty string when their
     * keys are missing.
     */
    public static class SsoBean implements Serializable {
        public SsoBean() {
        }

        public SsoBean(JSONObject json) {
            enabled = json.optInt("enabled");
            kick_id = json.optString("kick_id");
        }

        public int enabled;
        public String kick_id;
    }
}
