/*
 * Parses a paged list of users with their moderation and device fields. The outer constructor
 * reads the paging values and builds one DataBeen per element of the list array. Because DataBeen
 * is a non-static inner class, each one is created against this outer instance and keeps a
 * reference to it, so serializing a DataBeen also serializes the enclosing list.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseGetUserStateList implements Serializable {
    private int total;
    private int page;
    /**
     * Read with optString, unlike total and page, so a numeric pagesize of 20 is kept as the text
     * "20".
     */
    private String pagesize;
    private List<DataBeen> list;

    public List<DataBeen> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<DataBeen> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Non-static, so creating one from outside needs an existing ResponseGetUserStateList
     * instance, as in outer.new DataBeen(json).
     */
    public class DataBeen implements Serializable{
        private String join_id;
        private String nickname;
        /**
         * is_banned and is_kick are kept as strings, not booleans. A JSON true arrives as "true",
         * a 1 arrives as "1", and a missing key gives an empty string.
         */
        private String is_banned;
        private String is_kick;
        private String role_name;
        private String avatar;

        public DataBeen(JSONObject json){
            this.device_status = json.optString("device_status");
            this.device_type = json.optString("device_type");
            this.avatar = json.optString("avatar");
            this.role_name = json.optString("role_name");
            this.is_kick = json.optString("is_kick");
            this.is_banned = json.optString("is_banned");
            this.nickname = json.optString("nickname");
            this.join_id = json.optString("join_id");
        }


        /**
         * Declared after the constructor but still assigned by it. None of the fields has an
         * initializer, so their textual order does not affect the result.
         */
        private String device_status;
        private String device_type;

        public String getAvatar() {
            return avatar;
        }

        public String getDevice_status() {
            return device_status;
        }

        public String getDevice_type() {
            return device_type;
        }

        public String getIs_banned() {
            return is_banned;
        }

        public String getIs_kick() {
            return is_kick;
        }

        public String getJoin_id() {
            return join_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDevice_status(String device_status) {
            this.device_status = device_status;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public void setIs_banned(String is_banned) {
            this.is_banned = is_banned;
        }

        public void setIs_kick(String is_kick) {
            this.is_kick = is_kick;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }
    }


    public ResponseGetUserStateList(JSONObject json){
        this.total = json.optInt("total");
        this.page = json.optInt("page");
        this.pagesize = json.optString("pagesize");
        JSONArray listJson = json.optJSONArray("list");
        // list stays null when the list key is missing. Each element is passed, in order, to the
        // DataBeen constructor.
        if (listJson != null) {
            list  =  new ArrayList<>();
            for (int i = 0;i<listJson.length();i++){
                list.add(new ResponseGetUserStateList.DataBeen(listJson.optJSONObject(i)));
            }
        }
    }
}
