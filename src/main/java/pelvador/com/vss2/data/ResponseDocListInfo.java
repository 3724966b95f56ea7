/*
 * Parses one page of a document listing from org.json. The outer object keeps the paging counters
 * and turns each element of the detail array into a DetailBean through that class's JSONObject
 * constructor. Neither class has a no-argument constructor, so instances come only from JSON;
 * after that, the setters can change fields without checks.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseDocListInfo implements Serializable {
    /**
     * The counters are read with optInt. Missing or non-numeric values read as 0 and a numeric
     * string such as "3" is coerced to 3, so a response with no paging keys reports total,
     * total_page and curr_page all as 0.
     */
    private int total;
    private int total_page;
    private int curr_page;
    /**
     * Null when the response has no detail array, and an empty list when the array has no
     * elements.
     */
    private List<DetailBean> detail;

    public int getCurr_page() {
        return curr_page;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public int getTotal() {
        return total;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setCurr_page(int curr_page) {
        this.curr_page = curr_page;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }


    public ResponseDocListInfo(JSONObject json){
        this.total = json.optInt("total");
        this.total_page = json.optInt("total_page");
        this.curr_page = json.optInt("curr_page");
        JSONArray detailJson = json.optJSONArray("detail");
        if (detailJson != null) {
            detail  =  new ArrayList<>();
            for (int i = 0;i<detailJson.length();i++){
                // Elements are added in array order, so detail.get(0) is the first document of the
                // page.
                detail.add(new DetailBean(detailJson.optJSONObject(i)));
            }
        }
    }

    public static class DetailBean implements Serializable {
        private int id;
        private String app_id;
        private String document_id;
        private String hash;
        private String ext;
        private int page;
        private int trans_status;
        private String file_name;
        private String room_id;
        private String account_id;
        private String created_at;
        private String updated_at;
        /**
         * Declared as Object, but when the constructor sets it, it holds the String form of the
         * JSON value. It stays null both when the key is missing and when its value is JSON null.
         */
        private Object deleted_at;

        public String getAccount_id() {
            return account_id;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public String getDocument_id() {
            return document_id;
        }

        public String getExt() {
            return ext;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getHash() {
            return hash;
        }

        public int getId() {
            return id;
        }

        public int getPage() {
            return page;
        }

        public String getRoom_id() {
            return room_id;
        }

        public int getTrans_status() {
            return trans_status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDocument_id(String document_id) {
            this.document_id = document_id;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setTrans_status(int trans_status) {
            this.trans_status = trans_status;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public DetailBean(JSONObject json){
            // The numeric fields id, page and trans_status fall back to 0, so an id of 0 cannot be
            // told apart from a missing id.
            this.id = json.optInt("id");
            this.app_id = json.optString("app_id");
            this.document_id = json.optString("document_id");
            this.hash = json.optString("hash");
            this.ext = json.optString("ext");
            this.page = json.optInt("page");
            this.trans_status = json.optInt("trans_status");
            this.file_name = json.optString("file_name");
            this.room_id = json.optString("room_id");
            this.account_id = json.optString("account_id");
            this.created_at = json.optString("created_at");
            this.updated_at = json.optString("updated_at");

            Object deleted_atJson = json.opt("deleted_at");
            // JSONObject.NULL is a sentinel object, not Java null, so both checks are needed;
            // without the second, a JSON null would be stored as the text "null". A value such as
            // 5 is stored as "5".
            if (deleted_atJson != null && deleted_atJson != JSONObject.NULL) {
                deleted_at = deleted_atJson.toString();
            }

        }
    }
}
