/*
 * Stand-in for the China Mobile one-tap sign-in SDK. It answers as a phone on which carrier
 * sign-in is not available (no mobile data network): every number request fails with the same
 * result, so the app falls back to SMS sign-in.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    /**
     * Result code of a request made without a mobile data network.
     */
    public static final int NO_MOBILE_NETWORK = 200027;
    private static AuthnHelper instance;
    private static boolean debugMode;
    private AuthThemeConfig themeConfig;

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Drops a number fetched in advance; the stand-in never holds one.
     */
    public void delScrip() {
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("operatortype", "0");
            json.put("networktype", "0");
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(1, noSignIn());
    }

    public void mobileAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(2, noSignIn());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(3, noSignIn());
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    public void quitAuthActivity() {
    }

    private static JSONObject noSignIn() {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", NO_MOBILE_NETWORK);
            json.put("desc", "mobile data network not enabled");
            json.put("resultDesc", "mobile data network not enabled");
        } catch (JSONException ignored) {
        }
        return json;
    }
}
