/*
 * Holds one record_id read with optString, so a numeric id is kept as text and an absent key
 * becomes an empty string.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class CreateRecordData implements Serializable {
    private String record_id;

    public CreateRecordData(JSONObject jsonObject) {
        this.record_id = jsonObject.optString("record_id");
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public CreateRecordData(){}
}
