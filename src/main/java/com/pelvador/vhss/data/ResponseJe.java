/*
 * Parses a v3 reply of the form {code, msg, data}, converting data to the given class with VHJSON;
 * the constructor never throws.
 */
package com.pelvador.vhss.data;

import com.pelvador.vhss.netutils.VHJSON;

import org.json.JSONObject;

/**
 * v3 接口应答 {code, msg, data}；data 按给定类型解析
 */
public class ResponseJe<T> {
    /**
     * Stays -1 when the code key is missing or the JSON cannot be parsed.
     */
    private int code = -1;
    private String msg = "";
    private T data;

    public ResponseJe(String json, Class<T> clz) {
        try {
            JSONObject object = new JSONObject(json);
            code = object.optInt("code", -1);
            msg = object.optString("msg");
            Object value = object.opt("data");
            // data stays null when clz is null or data is missing or JSON null.
            if (clz != null && value != null && value != JSONObject.NULL) {
                data = VHJSON.parseObject(value.toString(), clz);
            }
        } catch (Exception e) {
            // On failure msg takes the exception message, while code keeps any value read before
            // the failure, e.g. a valid code with data that cannot be parsed.
            msg = e.getMessage();
        }
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
