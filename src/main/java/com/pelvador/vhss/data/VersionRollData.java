/*
 * Holds roll-back and signing settings parsed from JSON. sign_type falls back to "0" when its key
 * is missing or empty.
 */
package com.pelvador.vhss.data;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class VersionRollData implements Serializable {
    /**
     * This "0" survives only the no-argument constructor; the JSON constructor overwrites it with
     * an empty string when the key is absent.
     */
    public String is_roll_back = "0";
    public String bu;
    public String data_domain;
    public String sign_type = "0";

    public VersionRollData() {
    }

    public VersionRollData(JSONObject jsonObject) {
        this.is_roll_back = jsonObject.optString("is_roll_back");
        this.bu = jsonObject.optString("bu");
        this.data_domain = jsonObject.optString("data_domain");
        // TextUtils.isEmpty treats an empty string as missing, so both an absent and an empty
        // sign_type give "0".
        this.sign_type = TextUtils.isEmpty(jsonObject.optString("sign_type")) ? "0" : jsonObject.optString("sign_type");
    }
}
