package com.pelvador.vhss.data;

import java.io.Serializable;

import lib.json.JsonObject;

public class CreateRecordData implements Serializable {
    private String record_id;

    public CreateRecordData(JsonObject jsonObject) {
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
