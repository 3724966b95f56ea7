/*
 * Holds one room member's profile and flags, built either from positional arguments or from a
 * parsed JSON object, and turned back into JSON text. Reading and writing are not symmetric. The
 * JSON constructor reads nickname from its own key, while the positional constructors copy
 * nick_name into it. Both writers add an account_id key equal to third_party_user_id.
 * onlineToString differs from toString only in also writing kick_id and kick_mark. Fields are
 * plain mutable state with no synchronization, and setters keep no field in step with another.
 */
package pelvador.com.vss2.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */

public class UserInfoData {
    private String third_party_user_id;
    private String nick_name;
    private String avatar;
    private String role_name;
    private String device_type;
    /**
     * device_status starts as "1" and is_banned as "0". The constructor that reads the parsed
     * object overwrites device_status, and reads is_banned, keeping "0" when the key is missing.
     */
    private String device_status = "1";
    private String is_banned = "0";
    /**
     * Kept apart from nick_name, and no setter keeps the two in step. The JSON constructor fills
     * it from the "nickname" key, so a payload with only "nick_name" leaves it as an empty string.
     */
    private String nickname; // 等同于 nick_name
    /**
     * A public field that starts true. The writers emit the "audience" key only while it is true,
     * so a false value is written as a missing key rather than as false.
     */
    public boolean audience = true;//是否是观众

    /**
     * kick_id and kick_mark are filled only by the nine-argument constructor or their setters, and
     * only onlineToString writes them out.
     */
    private String kick_id;
    private String kick_mark;
    /**
     * Filled only through setPrivacies. Both writers skip it when it is null or empty.
     */
    private String privacies;
    private String pv;

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public UserInfoData() {
    }

    /**
     * Copies nick_name into both nick_name and nickname, so getNickname matches getNick_name right
     * after construction. kick_id, kick_mark, privacies and pv stay null.
     */
    public UserInfoData(String third_party_user_id, String nick_name, String avatar, String role_name, String device_type, String device_status, String is_banned) {
        this.third_party_user_id = third_party_user_id;
        this.nick_name = nick_name;
        this.nickname = nick_name;
        this.avatar = avatar;
        this.role_name = role_name;
        this.device_type = device_type;
        this.device_status = device_status;
        this.is_banned = is_banned;
    }

    /**
     * Only the keys listed here are read. kick_id, kick_mark and privacies stay null, is_banned
     * stays "0" when its key is missing and audience stays true.
     */
    public UserInfoData(JSONObject jsonObject) {
        this.third_party_user_id = jsonObject.optString("third_party_user_id");
        this.nick_name = jsonObject.optString("nick_name");
        this.avatar = jsonObject.optString("avatar");
        this.role_name = jsonObject.optString("role_name");
        this.device_type = jsonObject.optString("device_type");
        this.device_status = jsonObject.optString("device_status");
        // Unlike the other keys, a missing is_banned falls back to "0" instead of the empty string
        // that optString returns for the rest.
        this.is_banned = jsonObject.optString("is_banned", "0");
        this.nickname = jsonObject.optString("nickname");

        // A missing "pv" becomes an empty string, so after this constructor pv is never null.
        this.pv = jsonObject.optString("pv");
    }


    public String getKick_id() {
        return kick_id;
    }

    public void setKick_id(String kick_id) {
        this.kick_id = kick_id;
    }

    public String getKick_mark() {
        return kick_mark;
    }

    public void setKick_mark(String kick_mark) {
        this.kick_mark = kick_mark;
    }

    /**
     * Same copying as the seven-argument constructor, plus the two kick fields. privacies and pv
     * still stay null.
     */
    public UserInfoData(String third_party_user_id, String nick_name, String avatar, String role_name, String device_type, String device_status, String is_banned, String kick_id, String kick_mark) {
        this.third_party_user_id = third_party_user_id;
        this.nick_name = nick_name;
        this.nickname = nick_name;
        this.avatar = avatar;
        this.role_name = role_name;
        this.device_type = device_type;
        this.device_status = device_status;
        this.is_banned = is_banned;
        this.kick_id = kick_id;
        this.kick_mark = kick_mark;
    }

    public String getPrivacies() {
        return privacies;
    }

    public void setPrivacies(String privacies) {
        this.privacies = privacies;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getDevice_status() {
        return device_status;
    }

    public void setDevice_status(String device_status) {
        this.device_status = device_status;
    }

    public String getIs_banned() {
        return is_banned;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isAudience() {
        return audience;
    }

    public void setAudience(boolean audience) {
        this.audience = audience;
    }


    /**
     * account_id is written as a second copy of third_party_user_id. org.json's put with a null
     * value removes the key, so null fields, such as kick_id after the JSON constructor, are
     * simply absent from the output.
     */
    public String onlineToString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put("third_party_user_id", third_party_user_id)
                    .put("account_id", third_party_user_id)
                    .put("nick_name", nick_name)
                    .put("avatar", avatar)
                    .put("role_name", role_name)
                    .put("device_type", device_type)
                    .put("device_status", device_status)
                    .put("is_banned", is_banned)
                    .put("nickname", nickname)
                    .put("kick_id", kick_id)
                    .put("kick_mark", kick_mark)
                    .put("pv", pv);
            // Writing only the true case means a receiver cannot tell false from missing.
            if (audience) {
                jsonObject.put("audience", audience);
            }
            // TextUtils.isEmpty treats null and "" alike, so only a non-empty value adds the key.
            if (!TextUtils.isEmpty(privacies)) {
                jsonObject.put("privacies", privacies);
            }
        } catch (JSONException e) {
            // If put throws, the keys added before it are kept and the partly filled object is
            // still returned as text.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject
                    .put("third_party_user_id", third_party_user_id)
                    .put("account_id", third_party_user_id)
                    .put("nick_name", nick_name)
                    .put("avatar", avatar)
                    .put("role_name", role_name)
                    .put("device_type", device_type)
                    .put("device_status", device_status)
                    .put("is_banned", is_banned)
                    .put("nickname", nickname)
                    .put("pv", pv);
            if (audience) {
                jsonObject.put("audience", audience);
            }
            if (!TextUtils.isEmpty(privacies)) {
                jsonObject.put("privacies", privacies);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
