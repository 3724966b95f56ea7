/*
 * Copies one prize-form field description from a JSON object. Text fields use optString and the
 * two flags use optInt.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;

import org.json.JSONObject;

public class LotteryPrizeListData implements Serializable {

    /**
     * field : 字段一
     * is_required : 0
     * is_system : 1
     * rank : 两等奖
     * field_key : md5Id-1
     * field_value :
     * placeholder :
     */

    public String field;
    /**
     * is_required and is_system are 0 when absent or not numeric, so a missing flag behaves the
     * same as an explicit 0.
     */
    public int is_required;
    public int is_system;
    public String rank;
    public String field_key;
    public String field_value;
    public String placeholder;


    public LotteryPrizeListData(){}
    public LotteryPrizeListData(JSONObject object){
        field = object.optString("field");
        is_required = object.optInt("is_required");
        is_system = object.optInt("is_system");
        rank = object.optString("rank");
        field_key = object.optString("field_key");
        field_value = object.optString("field_value");
        placeholder = object.optString("placeholder");
    }
}
