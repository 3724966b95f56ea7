/*
 * Gson, told by @JsonAdapter to use Adapter, stores each element whole in data instead of mapping
 * it to fields.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

/** A room message kept as its raw JSON object. */
@JsonAdapter(LPJsonModel.Adapter.class)
public class LPJsonModel {
    public JsonObject data;

    public static class Adapter implements JsonDeserializer<LPJsonModel> {
        @Override
        public LPJsonModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            LPJsonModel model = new LPJsonModel();
            // getAsJsonObject throws IllegalStateException when the element is not a JSON object,
            // such as an array or a string.
            model.data = json.getAsJsonObject();
            return model;
        }
    }
}
