/*
 * Holds one page of user sign records parsed from JSON: paging and filter values at the top level
 * and a list of ListBean entries, each carrying sign, signer and creator fields. The structure and
 * parsing match the sign list bean, but this class has its own nested ListBean that adds sign_id,
 * the signer fields and deleted_at. The constructor converts the list array element by element in
 * order, and the getters and setters hand out and replace the stored values without copying or
 * checking them.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResponseSignListUser implements Serializable {

    private String sort_type;
    private String bu;
    private int offset;
    private String creator_id;
    /**
     * limit is text while offset and count are ints, so a numeric limit in the JSON is kept as its
     * string form.
     */
    private String limit;
    private int count;
    private String source_id;
    private String app_id;
    /**
     * Null when the JSON has no list array; an empty list when the array is present but has no
     * elements.
     */
    private List<ListBean> list;

    public ResponseSignListUser(JSONObject all) {
        this.sort_type = all.optString("sort_type");
        this.bu = all.optString("bu");
        this.offset = all.optInt("offset");
        this.creator_id = all.optString("creator_id");
        this.limit = all.optString("limit");
        this.count = all.optInt("count");
        this.source_id = all.optString("source_id");
        this.app_id = all.optString("app_id");

        // optJSONArray gives null for a missing key or a value that is not an array, which leaves
        // list null rather than empty.
        JSONArray jsonArray = all.optJSONArray("list");
        if(null != jsonArray){
            this.list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element must be a JSON object: optJSONObject returns null for any other
                // element, and the ListBean constructor calls methods on its argument.
                this.list.add(new ListBean(jsonArray.optJSONObject(i)));
            }
        }
    }

    public String getApp_id() {
        return app_id;
    }

    public String getBu() {
        return bu;
    }

    public int getCount() {
        return count;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getLimit() {
        return limit;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes show up in this bean; it may
     * be null when the JSON had no list array.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public String getSort_type() {
        return sort_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    /**
     * One sign entry with fields for the sign, its signer and its creator. All fourteen fields are
     * text, so numbers or booleans in the JSON are kept as their string forms.
     */
    public static class ListBean implements Serializable {

        private String sign_id;
        private String signer_id;
        private String signer_nickname;
        private String signer_avatar;
        private String bu;
        private String deleted;
        private String deleted_at;
        private String creator_id;
        private String created_at;
        private String id;
        private String creator_avatar;
        private String source_id;
        private String app_id;
        private String creator_nickname;

        /**
         * Example: an element {"sign_id":"s1","signer_nickname":"n"} yields sign_id "s1",
         * signer_nickname "n" and an empty string in each of the other twelve fields.
         */
        public ListBean(JSONObject all) {
            this.sign_id = all.optString("sign_id");
            this.signer_id = all.optString("signer_id");
            this.signer_nickname = all.optString("signer_nickname");
            this.signer_avatar = all.optString("signer_avatar");
            this.bu = all.optString("bu");
            this.deleted = all.optString("deleted");
            this.deleted_at = all.optString("deleted_at");
            this.creator_id = all.optString("creator_id");
            this.created_at = all.optString("created_at");
            this.id = all.optString("id");
            this.creator_avatar = all.optString("creator_avatar");
            this.source_id = all.optString("source_id");
            this.app_id = all.optString("app_id");
            this.creator_nickname = all.optString("creator_nickname");
        }

        public String getApp_id() {
            return app_id;
        }

        public String getBu() {
            return bu;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_nickname() {
            return creator_nickname;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getId() {
            return id;
        }

        public String getSign_id() {
            return sign_id;
        }

        public String getSigner_avatar() {
            return signer_avatar;
        }

        public String getSigner_id() {
            return signer_id;
        }

        public String getSigner_nickname() {
            return signer_nickname;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setBu(String bu) {
            this.bu = bu;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreator_avatar(String creator_avatar) {
            this.creator_avatar = creator_avatar;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public void setCreator_nickname(String creator_nickname) {
            this.creator_nickname = creator_nickname;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public void setSigner_avatar(String signer_avatar) {
            this.signer_avatar = signer_avatar;
        }

        public void setSigner_id(String signer_id) {
            this.signer_id = signer_id;
        }

        public void setSigner_nickname(String signer_nickname) {
            this.signer_nickname = signer_nickname;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
