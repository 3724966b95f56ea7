/*
 * Stands for com.alipay.sdk.app.AuthTask (sign-in service; plain stand-in): there is no Alipay behind it,
 * so every authorisation is refused with resultStatus "4000" and no auth_code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay service unavailable");
        return result;
    }
}
