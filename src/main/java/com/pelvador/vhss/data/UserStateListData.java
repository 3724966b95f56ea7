/*
 * Represents one page of room users parsed from JSON. total, page and pagesize are kept as strings
 * exactly as optString returns them, and list holds one DataBeen per array element. Each DataBeen
 * records a user's identifiers, nickname and avatar, status flags such as is_banned and is_kicked,
 * device fields, and created, updated and deleted timestamps as strings. Most fields have a getter
 * and setter, but is_answered_exam and is_answered_vote are reachable only as public fields.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserStateListData implements Serializable {
    /**
     * Paging values stay strings; optString turns a numeric JSON value into its text, so callers
     * must parse these before doing arithmetic.
     */
    public String total;
    public String page;
    public String pagesize;
    /**
     * Null if the JSON had no list array. setList stores the given reference without copying it.
     */
    public List<DataBeen> list;

    public UserStateListData() {}

    /**
     * Returns the stored reference itself, so changes made through it affect this object.
     */
    public List<DataBeen> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public String getPagesize() {
        return pagesize;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<DataBeen> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Unlike the no-argument constructor, this one leaves total, page and pagesize non-null, as
     * empty strings when their keys are absent.
     */
    public UserStateListData(JSONObject jsonObject){
        this.total = jsonObject.optString("total");
        this.page = jsonObject.optString("page");
        this.pagesize = jsonObject.optString("pagesize");
        JSONArray array = jsonObject.optJSONArray("list");
        // A missing or non-array list leaves list null, not empty.
        if (array != null) {
            this.list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                this.list.add(new DataBeen(array.optJSONObject(i)));
            }
        }
    }

    /**
     * One user's state row. Integer flags are read with optInt, so a missing or non-numeric value
     * becomes 0.
     */
    public static class DataBeen implements Serializable {
        public String join_id;
        public String room_id;
        public String account_id;
        public String nickname;
        public String avatar;
        /**
         * Kept as a string, whereas SpeakerListBean in RoomToolsStatusData reads its role_name as
         * an integer.
         */
        public String role_name;
        public int is_banned;
        public int is_kicked;
        public int device_type;
        public int device_status;
        public int is_signed;
        public int is_answered_questionnaire;
        public int is_lottery_winner;
        /**
         * is_answered_exam and is_answered_vote have no getter or setter below, so they are read
         * and written through the public fields.
         */
        public int is_answered_exam;
        public int is_answered_vote;
        public int status;
        /**
         * Timestamps are stored as the raw strings from the JSON, with no parsing or time-zone
         * handling.
         */
        public String updated_at;
        public String created_at;
        /**
         * After JSON parsing, an absent deleted_at is an empty string rather than null; only the
         * no-argument constructor leaves it null.
         */
        public String deleted_at;
        public int is_speak;

        public DataBeen() {}

        public DataBeen(JSONObject jsonObject){
            this.join_id = jsonObject.optString("join_id");
            this.room_id = jsonObject.optString("room_id");
            this.account_id = jsonObject.optString("account_id");
            this.nickname = jsonObject.optString("nickname");
            this.avatar = jsonObject.optString("avatar");
            this.role_name = jsonObject.optString("role_name");
            this.is_banned = jsonObject.optInt("is_banned");
            this.is_kicked = jsonObject.optInt("is_kicked");
            this.device_type = jsonObject.optInt("device_type");
            this.device_status = jsonObject.optInt("device_status");
            this.is_signed = jsonObject.optInt("is_signed");
            this.is_answered_questionnaire = jsonObject.optInt("is_answered_questionnaire");
            this.is_lottery_winner = jsonObject.optInt("is_lottery_winner");
            this.is_answered_exam = jsonObject.optInt("is_answered_exam");
            this.is_answered_vote = jsonObject.optInt("is_answered_vote");
            this.status = jsonObject.optInt("status");
            this.updated_at = jsonObject.optString("updated_at");
            this.created_at = jsonObject.optString("created_at");
            this.deleted_at = jsonObject.optString("deleted_at");
            this.is_speak = jsonObject.optInt("is_speak");
        }

        /**
         * The accessors below only read or assign fields; none of them validate or copy.
         */
        public String getAccount_id() {
            return account_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public int getDevice_status() {
            return device_status;
        }

        public int getDevice_type() {
            return device_type;
        }

        public int getIs_answered_questionnaire() {
            return is_answered_questionnaire;
        }

        public int getIs_banned() {
            return is_banned;
        }

        public int getIs_kicked() {
            return is_kicked;
        }

        public int getIs_lottery_winner() {
            return is_lottery_winner;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public int getIs_speak() {
            return is_speak;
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

        public String getRoom_id() {
            return room_id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDevice_status(int device_status) {
            this.device_status = device_status;
        }

        public void setDevice_type(int device_type) {
            this.device_type = device_type;
        }

        public void setIs_answered_questionnaire(int is_answered_questionnaire) {
            this.is_answered_questionnaire = is_answered_questionnaire;
        }

        public void setIs_banned(int is_banned) {
            this.is_banned = is_banned;
        }

        public void setIs_kicked(int is_kicked) {
            this.is_kicked = is_kicked;
        }

        public void setIs_lottery_winner(int is_lottery_winner) {
            this.is_lottery_winner = is_lottery_winner;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }

        public void setIs_speak(int is_speak) {
            this.is_speak = is_speak;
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

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
