/*
 * Provider for the CT2 tag, built on the carrier account library and a token client. App
 * credentials and prelogin keys live in static fields, so every caller shares the latest values.
 * preGetPhoneInfo runs the library pre-login, caches accessCode, gwAuth and operatorType on the
 * instance, and reports them. login consumes that cache without any network call and clears it, so
 * it must follow a successful preGetPhoneInfo, and each cached result serves one login. getToken
 * is a separate path through the token client.
 */
package cn.jiguang.verifysdk.auth.ct;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.TraceLogger;
import cn.jiguang.verifysdk.auth.base.AuthCallback;
import cn.jiguang.verifysdk.auth.base.AuthProvider;
import cn.jiguang.verifysdk.auth.base.impl.ct.client.CtTokenListener;
import cn.jiguang.verifysdk.util.SdkLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CtAuthImpl extends AuthProvider {

    /**
     * Error codes from either the token client or pre-login that are reported as 2017 instead of a
     * generic failure.
     */
    public final static List<Integer> fallbackCodes = new ArrayList<Integer>() {{
        add(-6);
        add(-20005);
        add(-20006);
    }};

    protected static final String operatorTag = telecomTag2;

    /**
     * Static, so setLoginInfo through any reference changes them for all callers; getToken reads
     * appId and appSecret.
     */
    public static String appId;
    public static String appSecret;
    public static String preloginAppId;
    public static String preloginAppKey;
    protected static Context appContext;
    private static volatile AuthProvider instance;

    protected int loginType;
    protected int preloginType;

    public CtTokenClient tokenClient;
    private CtAuth ctAuth;

    /**
     * Filled from the pre-login result and cleared by login. These are per-instance, while the app
     * credentials are static.
     */
    private String accessCode;
    private String gwAuth; // prelogin的时候会拿到这个值，所以在ct_login的时候要带过来。（login里不再请求一次prelogin了）
    private String operatorType;

    /**
     * 初始化认证SDK
     */
    public static AuthProvider getInstance(Context context){
        // Double-checked lazy init over the volatile instance. If the library classes are missing
        // or creation throws, the error is logged and null is returned, and the next call retries.
        if(null == instance){
            synchronized (CtAuthImpl.class) {
                if (null == instance) {
                    try {
                        CtAuth authHelper = CtAuth.getInstance();
                        CtTokenClient tokenClient = CtTokenClient.getInstance();

                        CtAuthImpl proxy = new CtAuthImpl();
                        proxy.tokenClient = tokenClient;
                        proxy.ctAuth = authHelper;

                        appContext = context.getApplicationContext();
                        instance = proxy;

                    } catch (NoClassDefFoundError error) {
                        SdkLogger.debug("Ct2AuthImpl", "init Did not find ct sdk " + operatorTag);
                    } catch (Throwable t) {
                        SdkLogger.verbose("Ct2AuthImpl", "init ct sdk failed:", t);
                    }
                }
            }
        }

        return instance;
    }

    /**
     * Re-initializes the token client with the static login credentials on each call, so
     * setLoginInfo must come first.
     */
    @Override
    public void getToken(final AuthCallback callback) {
        SdkLogger.debug("Ct2AuthImpl","getToken appId: "+appId);

        tokenClient.init(appContext, appId, appSecret);
        tokenClient.requestToken(new CtTokenListener() {
            @Override
            public void onSuccess(int code, String token, String message, String operator) {
                SdkLogger.debug("Ct2AuthImpl", "ct getToken code=" + code 
                            + " token=" + token 
                            + " message=" + message 
                            + " operator=" + operator);
            
                // Success needs code 0, an operator equal to telecomTag and a non-empty token. For
                // example, code 0 with another operator gives 2001, code -20005 gives 2017, and
                // 30901 gives 6006.
                boolean isSuccess = code == 0 && CtAuthImpl.telecomTag.equals(operator) && !TextUtils.isEmpty(token);
                int errorCode = 2001;
                if(isSuccess){
                    errorCode = 2000;
                } else if(fallbackCodes.contains(code)) {
                    errorCode = 2017;
                } else if (30901 == code){
                    errorCode = 6006;
                }

                callback.onResult(operatorTag, "", errorCode, operator, code, message, token, "", "", null);
            }

            @Override
            public void onFail(int errorCode, String description) {
                SdkLogger.debug("Ct2AuthImpl", "onFail code:" + errorCode + ",msg:" + description);

                // Failures carry no operator or token; the client's error code fills the
                // resultCode slot, with code 2001.
                callback.onResult(operatorTag, "", 2001, "", errorCode, description, "", "", "", null);
            }
        });
    }

    @Override
    public void setPreloginInfo(String preLoginAppId, String preLoginAppKey, int loginType, Bundle bundle) {
        preloginAppId = preLoginAppId;
        preloginAppKey = preLoginAppKey;
        preloginType = loginType;
    }

    @Override
    public String getOperatorTag() {
        return operatorTag;
    }

    @Override
    public void preGetPhoneInfo(final AuthCallback callback) {
        SdkLogger.debug("Ct2AuthImpl","preGetPhoneInfo appId: "+appId);

        // Initializes the library with the prelogin keys on every pre-fetch and routes its trace
        // output to SdkLogger.
        ctAuth.init(appContext, preloginAppId, preloginAppKey, new TraceLogger(){
            @Override
            public void info(String tag, String msg) {
                SdkLogger.info(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                SdkLogger.debug(tag, msg);
            }
            
            @Override
            public void warn(String tag, String msg, Throwable throwable) {
                SdkLogger.warn(tag, msg + " throwable = " + throwable.getMessage());
            }
        });
        CtSetting ctSetting = new CtSetting(10 * 1000, 10 * 1000, 20 * 1000);

        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(String s) {
                try{
                    SdkLogger.debug("Ct2AuthImpl", "onResult:" + s);

                    Bundle extra = new Bundle();
                    
                    int resultCode = 7001;
                    int errorCode = -1;

                    // Invalid JSON throws here and is reported from the catch block as 7001 with
                    // the raw string.
                    JSONObject prelogin = new JSONObject(s);

                    String desc = null;
                    errorCode = prelogin.optInt("result");
                    desc = prelogin.optString("msg");
                    String operatorType = null;
                    String accessCode = null;
                    String number = null;

                    JSONObject prelogin_data = prelogin.optJSONObject("data"); // 存储预取号相关信息
                    // Fields from data overwrite the cached values. Without a data object the
                    // cache keeps its earlier contents, and the bundle below then carries the
                    // older gwAuth.
                    if (null != prelogin_data) {
                        accessCode = prelogin_data.optString("accessCode");
                        CtAuthImpl.this.accessCode = accessCode;
                        number = prelogin_data.optString("number");
                        operatorType = prelogin_data.optString("operatorType");
                        CtAuthImpl.this.operatorType = operatorType;
                        String gwAuth = prelogin_data.optString("gwAuth");
                        CtAuthImpl.this.gwAuth = gwAuth;
                        SdkLogger.info("Ct2AuthImpl", "[parseLoginAccessCodeFromCt] ct prelogin expire time = " + prelogin_data.optInt("expiredTime"));
                    }

                    // 7000 needs result 0, operatorType equal to telecomTag and a non-empty
                    // accessCode. Otherwise the fallback codes give 2017, 30901 gives 6006, and
                    // anything else stays 7001.
                    boolean isSuccess = errorCode == 0 && telecomTag.equals(operatorType) && !TextUtils.isEmpty(accessCode);
                    if(isSuccess){
                        resultCode = 7000;
                    } else if(fallbackCodes.contains(errorCode)) {
                        resultCode = 2017;
                    } else if (30901 == errorCode){
                        resultCode = 6006;
                    }

                    extra.putString("ct2_gwAuth", CtAuthImpl.this.gwAuth); // 记录ct_gwAuth
                    // accessCode travels in the token position and number in the next one.
                    // operatorType comes only from this response, so it is null when data was
                    // absent.
                    callback.onResult(operatorTag, s, resultCode, operatorType, errorCode, desc, accessCode, number, null, extra);

                } catch (Throwable t){
                    SdkLogger.warn("Ct2AuthImpl", "ct prelogin e: " + t);

                    int errorCode = 7001;
                    String resultDesc = t.getMessage();
                    callback.onResult(operatorTag, s, errorCode, "", -1, resultDesc, "", "", "", null);
                }
            }
        };

        ctAuth.requestPreLogin(ctSetting, listener);
    }

    @Override
    public void setLoginInfo(String loginAppId, String loginAppSecret, int loginType, Bundle bundle) {
        appId = loginAppId;
        appSecret = loginAppSecret;
        this.loginType = loginType;
    }

    @Override
    public void login(AuthCallback callback) {

        // The values are copied and the fields cleared before anything else, so each pre-login
        // result is used by at most one login, even a failing one.
        String accessCodeValue = accessCode;
        String gwAuthValue = gwAuth;
        String operatorTypeValue = operatorType;
        accessCode = null; // 请求一次就清空
        gwAuth = null; // 请求一次就清空
        operatorType = null; // 请求一次就清空

        SdkLogger.debug("Ct2AuthImpl", "login appId: " + appId);

        // Defaults to 6006 with error code 0 and becomes 6000 only when both accessCode and gwAuth
        // were cached. For example, a login straight after a successful pre-login gives 6000, and
        // a second login gives 6006.
        int resultCode = 6006;
        int errorCode = 0;
        String errorDesc = "";
        Bundle extra = null;

        if (!TextUtils.isEmpty(accessCodeValue) && !TextUtils.isEmpty(gwAuthValue)) { 
            extra = new Bundle();
            extra.putString("ct2_gwAuth", gwAuthValue); // 记录ct_gwAuth
            resultCode = 6000;
        } else {
            SdkLogger.warn("Ct2AuthImpl", "ct login e . prelogin result invalid . ");
        }


        // accessCode is returned in the token position, and extra is null on failure.
        callback.onResult(operatorTag, "", resultCode, operatorTypeValue, errorCode, errorDesc, accessCodeValue, "", "", extra);
    }
}
