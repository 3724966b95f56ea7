/*
 * Parses an announcement-list response into total and a list of ListBean entries, each with an
 * optional ContentBean holding the text. Unlike the other list classes, it also offers getters and
 * setters for total and list, which read and write the same public fields.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticeListInfoData implements Serializable {
    public int total;

    public List<ListBean> list;

    public NoticeListInfoData(){}


    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list itself. setTotal does not touch the list, so only the caller keeps
     * total and list in step.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public NoticeListInfoData(JSONObject object){
        // total comes from the response, not from the list length. It is 0 when absent or not
        // numeric.
        total = object.optInt("total");
        JSONArray array = object.optJSONArray("list");
        // list stays null when missing or not an array, and is empty for [].
        if (array != null){
            list = new ArrayList<>();
            for (int i = 0;i<array.length();i++){
                JSONObject data_object = array.optJSONObject(i);
                list.add(new ListBean(data_object));
            }
        }
    }

    public static class ListBean implements Serializable {
        /**
         * to : 12486
         * user_role : user
         * role_name : 观众
         * account_id : 12486
         * user_id : 12486
         * created_at : 1628244287
         * event : disable
         * content : {"content":"请勿@他人，禁止麦上跟其他人互道晚安，礼貌发言！"}
         * room : 61066b03cbedb964172ff7db
         * id : 10631
         */

        public String to;
        public String user_role;
        public String role_name;
        /**
         * user_name, nickname and nick_name are each filled only from their own key, which leaves
         * the others as empty strings.
         */
        public String user_name;
        public String nickname;
        public String nick_name;
        /**
         * account_id, user_id and id are ints. Both "12486" and 12486 give 12486, while a missing
         * or non-numeric value gives 0.
         */
        public int account_id;
        public int user_id;
        public String app;
        public String created_at;
        public String event;
        public String room;
        public int id;
        public ContentBean content;
        public ListBean(JSONObject object){
            to = object.optString("to");
            user_role = object.optString("user_role");
            role_name = object.optString("role_name");
            user_name = object.optString("user_name");
            nickname = object.optString("nickname");
            nick_name = object.optString("nick_name");
            account_id = object.optInt("account_id");
            user_id = object.optInt("user_id");
            app = object.optString("app");
            created_at = object.optString("created_at");
            event = object.optString("event");
            room = object.optString("room");
            id = object.optInt("id");

            JSONObject content_object = object.optJSONObject("content");
            // content must arrive as a JSON object. A plain string, even one holding JSON text,
            // leaves content null.
            if (content_object != null){
                content = new ContentBean(content_object);
            }
        }
        public ListBean(){}
        public static class ContentBean implements Serializable {
            /**
             * content : 请勿@他人，禁止麦上跟其他人互道晚安，礼貌发言！
             */

            public String content;
            public ContentBean(JSONObject object){
                content = object.optString("content");
            }

            public ContentBean(){}
        }
    }
}
