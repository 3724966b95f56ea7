/*
 * Keeps the v3 API login state in static fields: the user token, interaction token, gray id and
 * sign type. onCreate loads the token and gray id from the "vhss_token" SharedPreferences, and
 * setToken and setGrayId write back to it. The interaction token and sign type live only in
 * memory. Before onCreate the getters return the defaults and saves are dropped. Setters turn null
 * into "", or into "0" for the sign type.
 */
package com.pelvador.vhss;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvador.business.core.VHEventManager;
import com.pelvador.vhss.netutils.EncryptionUtil;

/**
 * v3 接口令牌管理：用户 token、互动 token、灰度 id、签名方式，保存在 SharedPreferences
 */
public class TokenManger {
    private static final String SP_NAME = "vhss_token";
    private static SharedPreferences sp;
    private static String token = "";
    private static String interactToken = "";
    private static String grayId = "";
    private static String signType = "0";

    public static void onCreate(Context context) {
        if (context == null) return;
        // Uses the application context so the preferences handle does not depend on the context
        // passed in.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        grayId = sp.getString("gray_id", "");
    }

    private static void save(String key, String value) {
        // apply writes asynchronously; without onCreate the value changes only in memory.
        if (sp != null) sp.edit().putString(key, value).apply();
    }

    public static String getToken() {
        return token == null ? "" : token;
    }

    public static void setToken(String value) {
        token = value == null ? "" : value;
        save("token", token);
    }

    public static String getInteractToken() {
        return interactToken == null ? "" : interactToken;
    }

    public static void setInteractToken(String value) {
        interactToken = value == null ? "" : value;
    }

    public static String getGrayId() {
        return grayId;
    }

    public static void setGrayId(String value) {
        grayId = value == null ? "" : value;
        save("gray_id", grayId);
    }

    public static String getSignType() {
        return signType;
    }

    public static void setSignType(String value) {
        // A null or empty value resets the sign type to "0".
        signType = TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * RSA 签名方式（sign_type=1）下必须先设置用户私钥
     */
    public static boolean checkVerifyLegal() {
        // True unless the sign type is "1" and no private key is set; for example, sign type "0"
        // passes whatever the key is.
        return !TextUtils.equals(signType, "1") || !TextUtils.isEmpty(EncryptionUtil.USER_PRIVATE_KEY);
    }

    /**
     * token 过期且无法自动重登：清除登录态并通知 SDK 监听者（20024）
     */
    public static void liveOutByError() {
        setToken("");
        setInteractToken("");
        // Sends event 20024 with "token_expired"; unlike liveOutByUser, the gray id is kept.
        VHEventManager.share().notifyEvent(20024, "token_expired", "", null);
    }

    /**
     * 用户主动登出
     */
    public static void liveOutByUser() {
        setToken("");
        setInteractToken("");
        setGrayId("");
    }
}
