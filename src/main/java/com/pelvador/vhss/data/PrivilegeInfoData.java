/*
 * Holds a webinar's privilege record parsed from one JSON object. The record has passwords, join
 * links, subject and times as strings, an is_privilege integer, and a nested tree of per-role
 * permission switches. The outer constructor reads the flat fields first. It then passes the
 * optional permission_data object to PermissionDataBean, which passes its guest and assistant
 * objects to GuestBean and AssistantBeanXX. Those two wrap each sub-object that is present in a
 * LabelData holding a label and a check integer. Any level that is missing, or is not a JSON
 * object, leaves its field null, so readers must null-check each level before going deeper.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class PrivilegeInfoData implements Serializable {
    public String webinar_id;
    public String guest_password;
    public String assistant_password;
    public String host_password;
    public String start_time;
    public String subject;
    public String webinar_type;
    public String nick_name;
    public String join_link;
    public String guest_join_link;
    public String host_join_link;
    /**
     * Read with optInt, so a missing key or a value that cannot be read as a number gives 0.
     */
    public int is_privilege;
    public PermissionDataBean permission_data;

    /**
     * Leaves every string null and is_privilege 0. The JSON constructor instead yields empty
     * strings for absent keys.
     */
    public PrivilegeInfoData() {}

    public PrivilegeInfoData(JSONObject jsonObject) {
        this.is_privilege = jsonObject.optInt("is_privilege");
        // optString gives an empty string for an absent key, so after this constructor these
        // string fields are never null.
        this.webinar_id = jsonObject.optString("webinar_id");
        this.guest_password = jsonObject.optString("guest_password");
        this.assistant_password = jsonObject.optString("assistant_password");
        this.host_password = jsonObject.optString("host_password");
        this.start_time = jsonObject.optString("start_time");
        this.subject = jsonObject.optString("subject");
        this.webinar_type = jsonObject.optString("webinar_type");
        this.nick_name = jsonObject.optString("nick_name");
        this.join_link = jsonObject.optString("join_link");
        this.guest_join_link = jsonObject.optString("guest_join_link");
        this.host_join_link = jsonObject.optString("host_join_link");
        // optJSONObject returns null when the key is missing or holds a non-object, and
        // permission_data then stays null instead of being built.
        JSONObject permission_data = jsonObject.optJSONObject("permission_data");
        if (permission_data != null) this.permission_data = new PermissionDataBean(permission_data);
    }

    /**
     * Groups the permission switches by role; guest and assistant are parsed independently and
     * either one may be null.
     */
    public static class PermissionDataBean implements Serializable {
        public GuestBean guest;
        public AssistantBeanXX assistant;

        public PermissionDataBean() {}

        public PermissionDataBean(JSONObject jsonObject) {
            JSONObject guest = jsonObject.optJSONObject("guest");
            if (guest != null) this.guest = new GuestBean(guest);
            JSONObject assistant = jsonObject.optJSONObject("assistant");
            if (assistant != null) this.assistant = new AssistantBeanXX(assistant);
        }

        /**
         * Switches for the guest role, covering ten keys, including white_board, which
         * AssistantBeanXX does not read. Each field is set only when its key holds a JSON object;
         * otherwise it stays null.
         */
        public static class GuestBean implements Serializable {
            public LabelData white_board;
            public LabelData webinar_award;
            public LabelData survey;
            public LabelData sign_in;
            public LabelData members_manager;
            public LabelData comment_check;
            public LabelData webinar_notice;
            public LabelData disable_msg;
            public LabelData assistant;
            public LabelData share;

            public GuestBean() {}

            public GuestBean(JSONObject jsonObject) {
                JSONObject white_board = jsonObject.optJSONObject("white_board");
                if (white_board != null) this.white_board = new LabelData(white_board);
                JSONObject webinar_award = jsonObject.optJSONObject("webinar_award");
                if (webinar_award != null) this.webinar_award = new LabelData(webinar_award);
                JSONObject survey = jsonObject.optJSONObject("survey");
                if (survey != null) this.survey = new LabelData(survey);
                JSONObject sign_in = jsonObject.optJSONObject("sign_in");
                if (sign_in != null) this.sign_in = new LabelData(sign_in);
                JSONObject members_manager = jsonObject.optJSONObject("members_manager");
                if (members_manager != null) this.members_manager = new LabelData(members_manager);
                JSONObject comment_check = jsonObject.optJSONObject("comment_check");
                if (comment_check != null) this.comment_check = new LabelData(comment_check);
                JSONObject webinar_notice = jsonObject.optJSONObject("webinar_notice");
                if (webinar_notice != null) this.webinar_notice = new LabelData(webinar_notice);
                JSONObject disable_msg = jsonObject.optJSONObject("disable_msg");
                if (disable_msg != null) this.disable_msg = new LabelData(disable_msg);
                JSONObject assistant = jsonObject.optJSONObject("assistant");
                if (assistant != null) this.assistant = new LabelData(assistant);
                JSONObject share = jsonObject.optJSONObject("share");
                if (share != null) this.share = new LabelData(share);
            }

        }

        /**
         * Parses the same nine keys as GuestBean except white_board, so a white_board entry inside
         * the assistant object is ignored. Absent or non-object keys leave their fields null.
         */
        public static class AssistantBeanXX implements Serializable {
            public LabelData webinar_award;
            public LabelData survey;
            public LabelData sign_in;
            public LabelData members_manager;
            public LabelData comment_check;
            public LabelData webinar_notice;
            public LabelData disable_msg;
            public LabelData assistant;
            public LabelData share;

            public AssistantBeanXX() {}

            public AssistantBeanXX(JSONObject jsonObject) {
                JSONObject webinar_award = jsonObject.optJSONObject("webinar_award");
                if (webinar_award != null) this.webinar_award = new LabelData(webinar_award);
                JSONObject survey = jsonObject.optJSONObject("survey");
                if (survey != null) this.survey = new LabelData(survey);
                JSONObject sign_in = jsonObject.optJSONObject("sign_in");
                if (sign_in != null) this.sign_in = new LabelData(sign_in);
                JSONObject members_manager = jsonObject.optJSONObject("members_manager");
                if (members_manager != null) this.members_manager = new LabelData(members_manager);
                JSONObject comment_check = jsonObject.optJSONObject("comment_check");
                if (comment_check != null) this.comment_check = new LabelData(comment_check);
                JSONObject webinar_notice = jsonObject.optJSONObject("webinar_notice");
                if (webinar_notice != null) this.webinar_notice = new LabelData(webinar_notice);
                JSONObject disable_msg = jsonObject.optJSONObject("disable_msg");
                if (disable_msg != null) this.disable_msg = new LabelData(disable_msg);
                JSONObject assistant = jsonObject.optJSONObject("assistant");
                if (assistant != null) this.assistant = new LabelData(assistant);
                JSONObject share = jsonObject.optJSONObject("share");
                if (share != null) this.share = new LabelData(share);
            }


        }
    }

    /**
     * One switch entry: a label string and a check integer. A missing label reads as an empty
     * string and a missing or non-numeric check reads as 0.
     */
    public static class LabelData implements Serializable {
        public String label;
        public int check;

        /**
         * Leaves label null and check 0, which differs from parsing an empty JSON object, where
         * label becomes an empty string.
         */
        public LabelData() {

        }

        public LabelData(JSONObject jsonObject) {

            this.label = jsonObject.optString("label");
            this.check = jsonObject.optInt("check");
        }

    }
}
