/*
 * Adapts the library token callback to one abstract method, always passing isUiSdk as true with
 * the code and JSON unchanged.
 */
package cn.jiguang.verifysdk.auth.cm;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

public abstract class CmTokenListener implements TokenListener {

    public abstract void onTokenResult(boolean isUiSdk, int code, JSONObject jsonObject);

    @Override
    public void onGetTokenComplete(int code, JSONObject jsonObject) {
        onTokenResult(true, code, jsonObject);
    }

}
