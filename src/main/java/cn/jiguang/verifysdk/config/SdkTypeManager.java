/*
 * Eager singleton that stores one sdk type string under "sdk_type" in the "jverification_config"
 * preferences. getSavedType returns null until saveType has run.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;

/**
 * Remembers the last reported sdk type key ("custom_dynamic").
 */
public class SdkTypeManager {
    private static final SdkTypeManager instance = new SdkTypeManager();

    public static SdkTypeManager getInstance() {
        return instance;
    }

    public String getSavedType(Context context) {
        return context.getSharedPreferences("jverification_config", Context.MODE_PRIVATE)
                .getString("sdk_type", null);
    }

    public void saveType(Context context, String type) {
        context.getSharedPreferences("jverification_config", Context.MODE_PRIVATE).edit()
                .putString("sdk_type", type).apply();
    }
}
