/*
 * Describes one live-room user, with identity, role, device, ban flag, kick details, view count
 * and privacy marker, and turns it to and from JSON. It is built either from explicit values,
 * which fill both name fields with the same string, or from a JSONObject, which reads each name
 * key on its own. Two writers emit the same keys, with account_id mirroring third_party_user_id,
 * and onlineToString also adds kick_id and kick_mark. audience and privacies are written but never
 * read back, so a round trip through JSON resets audience to true and drops privacies.
 */
package com.pelvador.business.data;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoData {
    private String third_party_user_id;
    private String nick_name;
    private String nickname;
    private String avatar;
    private String role_name;
    private String device_type;
    /**
     * The value constructors overwrite both defaults with their arguments, null included; the JSON
     * constructor keeps only the is_banned default, falling back to it when the key is missing.
     */
    private String device_status ="1";  //默认在线
    private String is_banned ="0";       //默认可以聊天 1为禁言
    /**
     * This field is public and also settable; no constructor assigns it, so every instance starts
     * as true.
     */
    public boolean audience=true;        //标准版直播用户是否为观众 默认为true
    private String kick_id;         //踢人id
    private String kick_mark;       //踢人备注
    private String pv;              //浏览量


    /**
     * Set only through setPrivacies; no constructor assigns it.
     */
    private String privacies;     //隐私标识

    public UserInfoData(String thirdPartyUserId, String nickName, String avatar, String roleName,
                        String deviceType, String deviceStatus, String isBanned) {
        third_party_user_id = thirdPartyUserId;
        nick_name = nickName;
        // nick_name and nickname get the same value here, so both getters agree until a setter
        // changes one.
        this.nickname = nickName;
        this.avatar = avatar;
        role_name = roleName;
        device_type = deviceType;
        device_status = deviceStatus;
        is_banned = isBanned;
    }

    public UserInfoData(String thirdPartyUserId, String nickName, String avatar, String roleName,
                        String deviceType, String deviceStatus, String isBanned, String kick_id, String kick_mark) {
        third_party_user_id = thirdPartyUserId;
        nick_name = nickName;
        this.nickname = nickName;
        this.avatar = avatar;
        role_name = roleName;
        device_type = deviceType;
        device_status = deviceStatus;
        is_banned = isBanned;
        this.kick_id = kick_id;
        this.kick_mark = kick_mark;
    }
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

    public String getKick_id() {
        return kick_id;
    }

    public String getKick_mark() {
        return kick_mark;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrivacies() {
        return privacies;
    }

    public String getPv() {
        return pv;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }
    public boolean isAudience() {
        return audience;
    }

    /**
     * put with a null value leaves the key out, so unset fields such as kick_id are absent rather
     * than written as null.
     */
    public String onlineToString(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("third_party_user_id",third_party_user_id).put("account_id",third_party_user_id)
                    .put("nick_name",nick_name).put("avatar",avatar).put("role_name",role_name)
                    .put("device_type",device_type).put("device_status",device_status)
                    .put("is_banned",is_banned).put("nickname",nickname)
                    .put("kick_id",kick_id).put("kick_mark",kick_mark)
                    .put("pv",pv);
            // audience is written only when true; a false value shows only as the key being
            // absent.
            if (audience){
                jsonObject.put("audience", true);
            }
            //隐私
            if (!TextUtils.isEmpty(privacies)){
                jsonObject.put("privacies",privacies);
            }
        } catch (JSONException e) {
            // put declares a checked JSONException, so it must be caught; the string built so far
            // is returned either way.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * obj must be non-null; kick_id, kick_mark and privacies are not read.
     */
    public UserInfoData(JSONObject obj){
        third_party_user_id = obj.optString("third_party_user_id");
        nick_name = obj.optString("nick_name");
        avatar = obj.optString("avatar");
        role_name = obj.optString("role_name");
        device_type = obj.optString("device_type");
        device_status = obj.optString("device_status");
        // Field initializers run before this body, so is_banned already holds "0" and that becomes
        // the fallback; every other missing key, device_status included, becomes an empty string.
        // For {"nick_name":"A"}, nickname is "" and is_banned is "0".
        is_banned = obj.optString("is_banned", is_banned);
        nickname = obj.optString("nickname");
        pv = obj.optString("pv");
    }

    public void setAudience(boolean audience) {
        this.audience = audience;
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

    public void setKick_id(String kick_id) {
        this.kick_id = kick_id;
    }

    public void setKick_mark(String kick_mark) {
        this.kick_mark = kick_mark;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrivacies(String privacies) {
        this.privacies = privacies;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public void setThird_party_user_id(String third_party_user_id) {
        this.third_party_user_id = third_party_user_id;
    }

    /**
     * Gives the same output as onlineToString minus kick_id and kick_mark.
     */
    public String toJsonString(){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("third_party_user_id",third_party_user_id).put("account_id",third_party_user_id)
                        .put("nick_name",nick_name).put("avatar",avatar).put("role_name",role_name)
                        .put("device_type",device_type).put("device_status",device_status)
                        .put("is_banned",is_banned).put("nickname",nickname).put("pv",pv);
                if (audience){
                    jsonObject.put("audience", true);
                }
                //隐私
                if (!TextUtils.isEmpty(privacies)){
                    jsonObject.put("privacies",privacies);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject.toString();
    }
}
