/*
 * Bridges the carrier AuthnHelper to the AuthProvider contract and keeps one process-wide instance
 * built through a pluggable factory. setPreloginInfo and setLoginInfo both write the same appId
 * and appKey fields, so whichever is called last supplies the credentials. getToken, login and
 * preGetPhoneInfo each pass those credentials to the helper with a CmTokenListener. The returned
 * JSON goes to a parse method that turns carrier result codes into the numeric codes sent through
 * AuthCallback.onResult, always tagged with operatorTag.
 */
package cn.jiguang.verifysdk.auth.cm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.auth.base.AuthCallback;
import cn.jiguang.verifysdk.auth.base.AuthProvider;
import cn.jiguang.verifysdk.util.PhoneUtils;
import cn.jiguang.verifysdk.util.SdkLogger;

import com.cmic.sso.sdk.auth.AuthnHelper;

import org.json.JSONObject;

public abstract class CmAuthImplBase extends AuthProvider {
    /**
     * Set by setFactory; getInstance uses it once to build the singleton.
     */
    private static AuthFactory factory;
    protected static final String operatorTag = mobileTag2;

    protected AuthnHelper authHelper;
    protected String appId;
    protected String appKey;

    protected static Context appContext;
    /**
     * Volatile so that the unsynchronized first check in getInstance sees a fully built provider.
     */
    protected static volatile AuthProvider instance;

    // 解析预取号结果
    protected void parsePhoneInfo(boolean isUiSdk, JSONObject jsonObject, AuthCallback callback) {
        // Maps the pre-fetch JSON to callback codes: 7000 on success, 2017 for resultCode 103119,
        // otherwise 7001 with a fixed failure text. In UI mode, success also needs "desc" to read
        // as boolean true. For example, {resultCode:103000, desc:"true"} gives 7000, while
        // {resultCode:103000, desc:"ok"} gives 7001.
        try {
            SdkLogger.verbose("CmAuthImplBase", "CM getPhoneInfo jsonObject: " + jsonObject);
            SdkLogger.verbose("CmAuthImplBase", "CM getPhoneInfo isUiSdk: " + isUiSdk);

            String cmResult = "";
            String resultContent = "";
            String securityPhone = "";
            String operator = "";
            int resultCode = -1;
            // Stays 7001 when jsonObject is null, so a null result reaches the callback as a
            // failure with resultCode -1 and empty strings.
            int code = 7001;

            if (jsonObject != null) {
                cmResult = jsonObject.toString();
                // UI mode passes no description and no masked number to the callback, only the
                // codes.
                if (isUiSdk) {
                    resultCode = jsonObject.optInt("resultCode", -1);
                    resultContent = "";
                    securityPhone = "";
                    //resultCode==103000 and msg==true
                    boolean msg = jsonObject.optBoolean("desc");
                    boolean isSuccess = resultCode == 103000 && msg;
                    if (isSuccess) {
                        code = 7000;
                    } else {
                        if (resultCode == 103119) {
                            code = 2017;
                        } else {
                            resultContent = "getPhoneInfo result failed";
                        }
                    }
                } else {

                    resultCode = jsonObject.optInt("resultCode", -1);
                    resultContent = jsonObject.optString("desc");
                    securityPhone = jsonObject.optString("securityphone");
                    boolean isSuccess = resultCode == 103000;
                    if (isSuccess) {
                        code = 7000;
                    } else {
                        if (resultCode == 103119) {
                            code = 2017;
                        } else {
                            resultContent = "getPhoneInfo result failed";
                        }
                    }
                }

            } else {
                SdkLogger.error("CmAuthImplBase", "CM getPhoneInfo result error, result is null");
            }
            // Nothing in this method assigns operator, so the fourth argument is always empty
            // here.
            callback.onResult(operatorTag,  cmResult, code, operator, resultCode, resultContent, "", securityPhone, "", null);

        } catch (Throwable t) {
            SdkLogger.verbose("CmAuthImplBase", "CM getPhoneInfo result error." + t.getMessage(), t);
            String cmResult = "";
            String resultDesc = t.getMessage();
            if (null != jsonObject) {
                cmResult = jsonObject.toString();
            }
            callback.onResult(operatorTag, cmResult, 7001, "", -1, resultDesc, "", "", "", null);
        }
    }

    /**
     * Maps the login JSON to callback codes. 103000 with a non-empty token gives 6000, 200020
     * gives 6002, 200040 gives 6003, 103119 gives 2017, 103902 gives 6006, and anything else gives
     * 6001. A null authResult fails at toString and is reported as 6001 from the catch block.
     */
    protected void parseLoginResult(JSONObject authResult, AuthCallback callback) {
        try{
            SdkLogger.verbose("CmAuthImplBase", "cm loginAuth=" + authResult);

            String cmResult = authResult.toString();
            int resultCode = authResult.optInt("resultCode", -1);
            String token = authResult.optString("token");
            String operator = "";
            boolean isSuccess = false;
            switch (resultCode) {
                case 103000:
                    operator = mobileTag;
                    // 103000 with an empty token still sets the operator tag but ends as 6001,
                    // because isSuccess stays false.
                    isSuccess = !TextUtils.isEmpty(token);
                    break;
                case 200020:
                case 200040:
                    operator = mobileTag;
                    break;
                default:
                    operator = "";
                    break;
            }

            String resultDesc = "";
            // Prefers "resultDesc" and falls back to "desc" when it is empty.
            if(PhoneUtils.isEmpty(authResult.optString("resultDesc"))){
                resultDesc = authResult.optString("desc");
            } else {
                resultDesc = authResult.optString("resultDesc");
            }

            Bundle bundle = new Bundle();
            // authType is passed through under cm_authtype; optString yields an empty string when
            // the key is absent.
            bundle.putString("cm_authtype", authResult.optString("authType"));

            int code;
            if (isSuccess) {
                code = 6000;
            } else if (resultCode == 200020) {
                code = 6002;
            } else if (resultCode == 200040) {
                code = 6003;
            } else if (resultCode == 103119) {
                code = 2017;
            } else if (resultCode == 103902) {
                code = 6006;
            } else {
                code = 6001;
            }

            callback.onResult(operatorTag, cmResult, code, operator, resultCode, resultDesc, token, "", "", bundle);
        }
        catch (Throwable e) {
            SdkLogger.verbose("CmAuthImplBase", "cmcc loginAuth e:", e);

            String cmResult = "";
            if(null != authResult){
                cmResult = authResult.toString();
            }

            String resultDesc = e.getMessage();
            callback.onResult(operatorTag, cmResult, 6001, "", -1, resultDesc, "", "", "", null);
        }
    }

    static public interface AuthFactory{
        public CmAuthImplBase create(Context context);
    }

    /**
     * Must be called before the first getInstance. Without a factory, creation throws, the error
     * is logged, and getInstance returns null.
     */
    public static void setFactory(AuthFactory factory) {
        CmAuthImplBase.factory = factory;
    }

    /**
     * Double-checked lazy init: only the first successful call builds the provider, attaching the
     * library helper and storing the application context. If the carrier classes are absent
     * (NoClassDefFoundError) or creation fails, the error is logged, instance stays null, and a
     * later call tries again.
     */
    public static AuthProvider getInstance(Context context) {
        if(null == instance){
            synchronized (CmAuthImplBase.class) {
                if (null == instance) {
                    try {
                        AuthnHelper helper = AuthnHelper.getInstance(context);
                        CmAuthImplBase authHelperImpl = factory.create(context);
                        authHelperImpl.authHelper = helper;
                        appContext = context.getApplicationContext();

                        instance = authHelperImpl;
                    } catch (NoClassDefFoundError error) {
                        SdkLogger.debug("CmAuthImplBase", "init Did not find cm sdk "+ operatorTag);
                    } catch (Throwable t) {
                        SdkLogger.verbose("CmAuthImplBase", "init cm sdk failed:", t);
                    }
                }
            }
        }

        return instance;
    }

    @Override
    public Object invoke(int code, Object o) {
        if (debugModeCode == code) {
            // Here o must be a Boolean; unboxing a null throws.
            AuthnHelper.setDebugMode((Boolean) o);
        } else if (delScripCode == code) {
            authHelper.delScrip();
        } else if (networkTypeCode == code) {
            // Here o must be a Context; the network type is queried with its application context
            // and returned to the caller.
            Context realContext = ((Context) o).getApplicationContext();
            return authHelper.getNetworkType(realContext);
        }

        // Codes 1 and 2 reach this line after their side effect, as do unmatched codes, so they
        // return AuthProvider's default null.
        return super.invoke(code, o);
    }

    /**
     * Uses whichever appId and appKey were stored last by setPreloginInfo or setLoginInfo. The
     * listener's code argument is ignored; only the JSON is parsed.
     */
    @Override
    public void getToken(AuthCallback callback) {
        SdkLogger.info("CmAuthImplBase", "getToken appId: " + appId);
        authHelper.mobileAuth(appId, appKey, new CmTokenListener() {

            @Override
            public void onTokenResult(boolean isUiSdk, int i, JSONObject jsonObject) {
                parseTokenResult(jsonObject, callback);
            }
        });
    }

    @Override
    public void setPreloginInfo(String preLoginAppId, String preLoginAppKey, int loginType, Bundle bundle) {
        // setLoginInfo writes the same two fields, so the later of the two calls wins; loginType
        // and bundle are ignored.
        this.appId = preLoginAppId;
        this.appKey = preLoginAppKey;
    }

    // 解析getToken结果
    private void parseTokenResult(JSONObject authResult, AuthCallback callback) {
        // Reports 2000 only for resultCode 103000 with a non-empty token, and 2001 otherwise.
        // Codes 105012 and 105013 set the operator to telecomTag or unicomTag but still report
        // 2001; for example, {resultCode:105012} gives operator telecomTag with code 2001.
        try {
            String operator = "";
            int resultCode = authResult.optInt("resultCode", -1);
            String token = authResult.optString("token");
            String cmResult = authResult.toString();
            boolean isSuccess = false;
            switch (resultCode) {
                case 103000:
                    operator = mobileTag;
                    isSuccess = !TextUtils.isEmpty(token);
                    break;
                case 105012:
                    operator = telecomTag;
                    break;
                case 105013:
                    operator = unicomTag;
                    break;
                default:
                    break;
            }
            String resultDesc = authResult.optString("resultDesc");
            // traceId goes into the ninth callback argument, where the other parse methods pass an
            // empty string.
            String traceId = authResult.optString("traceId");
            String authType = authResult.optString("authType");
            Bundle bundle = new Bundle();
            bundle.putString("cm_authtype", authType);

            int code = isSuccess ? 2000 : 2001;
            callback.onResult(operatorTag, cmResult, code, operator, resultCode, resultDesc, token, "", traceId, bundle);
        } catch (Throwable t) {
            SdkLogger.warn("CmAuthImplBase", "cmcc getToken e:" + t);

            String resultDesc = t.getMessage();
            String cmResult = null;
            if (null != authResult) {
                cmResult = authResult.toString();
            }
            callback.onResult(operatorTag, cmResult, 2001, "", -1, resultDesc, "", "", "", null);
        }
    }

    @Override
    public boolean isUiSdk() {
        return true;
    }

    @Override
    public String getOperatorTag() {
        return operatorTag;
    }

    @Override
    public void setLoginInfo(String loginAppId, String loginAppKey, int loginType, Bundle bundle) {
        this.appId = loginAppId;
        this.appKey = loginAppKey;
    }

    /**
     * Hands the callback to parseLoginResult; only the JSON from the listener is used.
     */
    @Override
    public void login(AuthCallback callback) {
        SdkLogger.info("CmAuthImplBase", "login appId: " + appId);
        authHelper.loginAuth(appId, appKey, new CmTokenListener() {

            @Override
            public void onTokenResult(boolean isUiSdk, int i, JSONObject jsonObject) {
                parseLoginResult(jsonObject, callback);
            }
        });
    }

}
