/*
 * Parses a user's account record from JSON into string fields, with is_new_regist and is_jump_hd
 * as integers.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class VhssUserInfoData implements Serializable {
    public String name;
    public String nick_name;
    public String token;
    public String avatar;
    public String phone;
    public String sso_token;
    public String user_id;
    public String o_token;
    public int is_new_regist;
    public int is_jump_hd = 1; //是否跳转至后台
    public String c;
    public String user_type;
    /**
     * has_password, child_num, is_dynamic and is_api are strings, so comparisons on them are text
     * comparisons, not numeric ones.
     */
    public String has_password;
    public String child_num;
    public String is_dynamic;
    public String parent_id;
    public String is_api;
    public String position;
    public String email;
    public String pay_weixin; //是否绑定微信（0:未绑定,1:已绑定）

    public VhssUserInfoData(JSONObject jsonObject) {
        this.name = jsonObject.optString("name");
        this.nick_name = jsonObject.optString("nick_name");
        this.token = jsonObject.optString("token");
        this.avatar = jsonObject.optString("avatar");
        this.phone = jsonObject.optString("phone");
        this.sso_token = jsonObject.optString("sso_token");
        this.user_id = jsonObject.optString("user_id");
        this.o_token = jsonObject.optString("o_token");
        this.is_new_regist = jsonObject.optInt("is_new_regist");
        // Passing the field's initial 1 as the fallback keeps is_jump_hd at 1 when the key is
        // absent or non-numeric, whereas is_new_regist falls back to 0.
        this.is_jump_hd = jsonObject.optInt("is_jump_hd", this.is_jump_hd);
        this.c = jsonObject.optString("c");
        this.user_type = jsonObject.optString("user_type");
        this.has_password = jsonObject.optString("has_password");
        this.child_num = jsonObject.optString("child_num");
        this.is_dynamic = jsonObject.optString("is_dynamic");
        this.parent_id = jsonObject.optString("parent_id");
        this.is_api = jsonObject.optString("is_api");
        this.position = jsonObject.optString("position");
        this.email = jsonObject.optString("email");
        this.pay_weixin = jsonObject.optString("pay_weixin");
    }

    /**
     * Leaves is_jump_hd at its initial value of 1, every other integer at 0, and every string
     * null.
     */
    public VhssUserInfoData() {

    }
}
