/*
 * Holds the live_token and visitor_id from a guest-join JSON object. Both are read with optString,
 * so the numeric visitor_id 10000 is stored as "10000".
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class GuestJoinInfoData  implements Serializable {
    /*"live_token": "xxxxxxx",
        "visitor_id": 10000*/

    public String live_token;

    public String visitor_id;

    public GuestJoinInfoData(){
    }
    public GuestJoinInfoData(JSONObject object){
        live_token = object.optString("live_token");
        visitor_id = object.optString("visitor_id");
    }
}
