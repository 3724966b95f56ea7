/*
 * Holds the details of a room read from a JSON object, plus a nested advert record, as a
 * serializable bean with a getter and setter for each field. The JSON constructor copies each
 * scalar value by its key and builds an AdvertInfoBean only when an advert_info object is present.
 * userStatus and attributes are never read from JSON and stay null until their setters are called.
 * The no-argument constructor leaves every field at its Java default, so a caller that fills the
 * bean through setters must set each value it needs.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Field names match the JSON keys one for one, but the keys are string literals in the JSON
 * constructor, so renaming a field does not change which key it is read from.
 */
public class ResponseRoomInfo implements Serializable {

    private String room_id;
    private String subject;
    /**
     * Numeric keys are read with optInt, so a missing key or a value that cannot be read as a
     * number leaves 0 here and in the other int fields; a caller cannot tell an absent value from
     * a real 0.
     */
    private int account_id;
    private String inav_id;
    private String channel_id;
    private String record_id;
    private String start_time;
    private String introduction;
    private int category;
    private String cover_image;
    private String topics;
    private int layout;
    private int status;
    private int is_delete;
    private int message_approval;
    private String created_at;
    private String updated_at;

    /**
     * The JSON constructor does not set this; only setUserStatus assigns it, so it is null after
     * parsing until a caller supplies it.
     */
    private ResponseUserStatus userStatus;
    private String app_id;
    private int like;
    private String third_party_user_id;
    private String paas_access_token;
    private String role_name;
    private String sign_id;
    private int sign_life_time;

    /**
     * Like userStatus, the JSON constructor leaves this null and only setAttributes assigns it.
     */
    private ResponseAttributes attributes;
    /**
     * Null when the source JSON has no advert_info object; otherwise built from that nested
     * object.
     */
    private AdvertInfoBean advert_info;

    /**
     * Leaves every reference field null and every int 0, for code that fills the bean through
     * setters.
     */
    public ResponseRoomInfo() {}
    public int getAccount_id() {
        return account_id;
    }

    public AdvertInfoBean getAdvert_info() {
        return advert_info;
    }

    public String getApp_id() {
        return app_id;
    }

    public ResponseAttributes getAttributes() {
        return attributes;
    }

    public int getCategory() {
        return category;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getInav_id() {
        return inav_id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getLayout() {
        return layout;
    }

    public int getLike() {
        return like;
    }

    public int getMessage_approval() {
        return message_approval;
    }

    public String getPaas_access_token() {
        return paas_access_token;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getSign_id() {
        return sign_id;
    }

    public int getSign_life_time() {
        return sign_life_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public String getTopics() {
        return topics;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public void setAdvert_info(AdvertInfoBean advert_info) {
        this.advert_info = advert_info;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setAttributes(ResponseAttributes attributes) {
        this.attributes = attributes;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setInav_id(String inav_id) {
        this.inav_id = inav_id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setMessage_approval(int message_approval) {
        this.message_approval = message_approval;
    }

    public void setPaas_access_token(String paas_access_token) {
        this.paas_access_token = paas_access_token;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public void setSign_life_time(int sign_life_time) {
        this.sign_life_time = sign_life_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public ResponseUserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(ResponseUserStatus userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Advert record nested under the room's advert_info key, parsed from its own JSON object with
     * the same missing-key defaults as the outer class: an empty string for text and 0 for
     * numbers.
     */
    public static class AdvertInfoBean implements Serializable{

        private int id;
        private String room_id;
        private int status;
        private int alert_type;
        private String img_src;
        private String created_at;
        private String updated_at;
        private String deleted_at;

        /**
         * The argument must not be null, because each line calls a method on it; the outer
         * constructor checks this before calling. Each key is copied on its own, so a partial
         * object still yields a bean with defaults in the absent fields.
         */
        public AdvertInfoBean(JSONObject o){
            this.id = o.optInt("id");
            this.room_id = o.optString("room_id");
            this.status = o.optInt("status");
            this.alert_type = o.optInt("alert_type");
            this.img_src = o.optString("img_src");
            this.created_at = o.optString("created_at");
            this.updated_at = o.optString("updated_at");
            this.deleted_at = o.optString("deleted_at");
        }
        public int getAlert_type() {
            return alert_type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public int getId() {
            return id;
        }

        public String getImg_src() {
            return img_src;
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


        public void setAlert_type(int alert_type) {
            this.alert_type = alert_type;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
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
    /**
     * Reads each scalar by its key name; string fields get an empty string when their key is
     * missing, so after parsing they are never null. userStatus and attributes are not read here
     * and keep their null defaults.
     */
    public ResponseRoomInfo(JSONObject all) {
        // Example: for {"room_id":"r1"} the bean gets room_id "r1", subject "", account_id 0 and
        // advert_info null.
        this.room_id = all.optString("room_id");
        this.subject = all.optString("subject");
        this.account_id = all.optInt("account_id");
        this.inav_id = all.optString("inav_id");
        this.channel_id = all.optString("channel_id");
        this.record_id = all.optString("record_id");
        this.start_time = all.optString("start_time");
        this.introduction = all.optString("introduction");
        this.category = all.optInt("category");
        this.cover_image = all.optString("cover_image");
        this.topics = all.optString("topics");
        this.layout = all.optInt("layout");
        this.status = all.optInt("status");
        this.is_delete = all.optInt("is_delete");
        this.message_approval = all.optInt("message_approval");
        this.created_at = all.optString("created_at");
        this.updated_at = all.optString("updated_at");
        this.app_id = all.optString("app_id");
        this.like = all.optInt("like");
        this.third_party_user_id = all.optString("third_party_user_id");
        this.paas_access_token = all.optString("paas_access_token");
        this.role_name = all.optString("role_name");
        this.sign_id = all.optString("sign_id");
        this.sign_life_time = all.optInt("sign_life_time");
        // optJSONObject returns null both when the key is missing and when its value is not an
        // object, such as a string or an array; in either case advert_info stays null and parsing
        // goes on without an error.
        JSONObject data_ad = all.optJSONObject("advert_info");
        if(null != data_ad){
            this.advert_info =new AdvertInfoBean(data_ad);
        }
    }
}
