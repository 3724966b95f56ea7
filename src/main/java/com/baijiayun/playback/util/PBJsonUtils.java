/*
 * Thin wrappers over one shared Gson instance that parse JSON text and trees into model classes.
 */
package com.baijiayun.playback.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PBJsonUtils {
    public static Gson gson = new Gson();

    public static JsonObject toJsonObject(String json) {
        // Throws when the text is malformed or its top level is not an object.
        return JsonParser.parseString(json).getAsJsonObject();
    }

    public static <T> T parseString(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T parseJsonObject(JsonElement json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
