/*
 * Holds an id and its options as a raw Gson JSON object.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.JsonObject;

public class LPAnswerModel {
    public String id;
    public JsonObject options;
}
