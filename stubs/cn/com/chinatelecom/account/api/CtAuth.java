/*
 * Stand-in for the China Telecom one-tap sign-in SDK. It answers as a phone on which carrier
 * sign-in is not available (no mobile data network): every pre-login fails, with no access code.
 */
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    /**
     * Result code of a request made without a mobile data network.
     */
    public static final int NO_MOBILE_NETWORK = -8001;
    private static CtAuth instance;
    private TraceLogger logger;

    public static synchronized CtAuth getInstance() {
        if (instance == null) {
            instance = new CtAuth();
        }
        return instance;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
        this.logger = logger;
    }

    public void requestPreLogin(CtSetting setting, ResultListener listener) {
        if (logger != null) {
            logger.debug("CtAuth", "requestPreLogin: no mobile data network");
        }
        listener.onResult("{\"result\":" + NO_MOBILE_NETWORK + ",\"msg\":\"mobile data network not enabled\"}");
    }
}
