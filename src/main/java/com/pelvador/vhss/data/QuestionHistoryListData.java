/*
 * Parses a JSON object whose list array holds question-history entries into ListBean objects. Each
 * entry may carry a nested answer, which is parsed with the same class.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionHistoryListData implements Serializable {
    public List<ListBean> list;

    public QuestionHistoryListData() {}

    public QuestionHistoryListData(JSONObject jsonObject) {
        // When list is absent or is not an array, list stays null rather than empty, so callers
        // have to tell null apart from an empty list.
        JSONArray array = jsonObject.optJSONArray("list");
        if (array != null) {
            this.list = new ArrayList<>();
            // Adds one ListBean per array element, in array order.
            for (int i = 0; i < array.length(); i++) {
                this.list.add(new ListBean(array.optJSONObject(i)));
            }
        }
    }

    public static class ListBean implements Serializable {
        public String type;
        public String id;
        public String nick_name;
        public String content;
        public String join_id;
        public String created_at;
        public String created_time;
        public String role_name;
        /**
         * role_name and roleName come from two separate keys and are never merged, so either one
         * may be empty while the other is filled.
         */
        public String roleName;
        public int is_open;
        public String avatar;
        public ListBean answer;

        public ListBean() {}

        public ListBean(JSONObject jsonObject) {
            this.type = jsonObject.optString("type");
            this.id = jsonObject.optString("id");
            this.nick_name = jsonObject.optString("nick_name");
            this.content = jsonObject.optString("content");
            this.join_id = jsonObject.optString("join_id");
            this.created_at = jsonObject.optString("created_at");
            this.created_time = jsonObject.optString("created_time");
            this.role_name = jsonObject.optString("role_name");
            this.roleName = jsonObject.optString("roleName");
            this.is_open = jsonObject.optInt("is_open");
            this.avatar = jsonObject.optString("avatar");
            JSONObject answer = jsonObject.optJSONObject("answer");
            // answer reuses ListBean, so an answer's own answer key is parsed too, recursing as
            // deep as the JSON nests.
            if (answer != null) this.answer = new ListBean(answer);
        }

    }
}
