/*
 * Lazily creates one shared client around CtAuth's singleton. init hands the app id and secret to
 * CtAuth. requestToken then asks for a pre-login, reads the JSON answer, and reports its access
 * code as the token.
 */
package cn.jiguang.verifysdk.auth.ct;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.jiguang.verifysdk.auth.base.impl.ct.client.CtTokenListener;

import org.json.JSONObject;

/**
 * Number-verification token from China Telecom: the telecom SDK's pre-login answer carries the
 * access code that serves as the token.
 */
public class CtTokenClient {
    private static CtTokenClient instance;
    private final CtAuth ctAuth;

    private CtTokenClient() {
        ctAuth = CtAuth.getInstance();
    }

    /**
     * Synchronized, so two threads calling first at once cannot each create an instance.
     */
    public static synchronized CtTokenClient getInstance() {
        if (instance == null) {
            instance = new CtTokenClient();
        }
        return instance;
    }

    public void init(Context context, String appId, String appSecret) {
        ctAuth.init(context, appId, appSecret, null);
    }

    public void requestToken(final CtTokenListener listener) {
        // The three timeouts are in milliseconds: 10 s, 10 s and 20 s.
        ctAuth.requestPreLogin(new CtSetting(10 * 1000, 10 * 1000, 20 * 1000), result -> {
            try {
                JSONObject json = new JSONObject(result);
                JSONObject data = json.optJSONObject("data");
                // A missing "result" gives -1, and a missing "data" object gives an empty token
                // and an empty operator.
                listener.onSuccess(json.optInt("result", -1),
                        data == null ? "" : data.optString("accessCode"),
                        json.optString("msg"),
                        data == null ? "" : data.optString("operatorType"));
            } catch (Throwable t) {
                // Any Throwable ends in onFail(-1, message), including a JSON parse error and an
                // exception thrown by onSuccess itself.
                listener.onFail(-1, t.getMessage());
            }
        });
    }
}
