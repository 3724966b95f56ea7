/*
 * Concrete provider for the CM tag that plugs itself into CmAuthImplBase through the factory. It
 * adds activity-related invoke codes on top of the base ones and installs a default theme before
 * each login. Callers obtain it through registerAndGetInstance, which sets the factory that
 * CmAuthImplBase.getInstance needs.
 */
package cn.jiguang.verifysdk.auth.cm;

import android.content.Context;

import cn.jiguang.verifysdk.auth.base.AuthCallback;
import cn.jiguang.verifysdk.auth.base.AuthProvider;
import cn.jiguang.verifysdk.util.NetworkUtils;
import cn.jiguang.verifysdk.util.SdkLogger;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.activity.LoginAuthActivity;

import org.json.JSONObject;

public class CmAuthImpl extends CmAuthImplBase {
    /**
     * Installs a factory that produces CmAuthImpl and then returns the shared instance. If an
     * instance already exists, the new factory is stored but never used.
     */
    public static AuthProvider registerAndGetInstance(Context context) {
        setFactory(new AuthFactory() {
            @Override
            public CmAuthImplBase create(Context context) {
                return new CmAuthImpl();
            }
        });
        return getInstance(context);
    }


    @Override
    public Object invoke(int code, Object o) {
        // Code 4 quits the auth activity and then falls through to super.invoke, which does not
        // handle that code, so the caller gets null.
        if (quitActivityCode == code) {
            authHelper.quitAuthActivity();
        }  else if (checkActivityCode == code) {
            // Here o must be a Context; any other type throws ClassCastException out of invoke.
            return hasLoginActivity((Context) o);
        } else if (loginActivityCode == code) {
            return (o instanceof LoginAuthActivity);
        }

        return super.invoke(code, o);
    }

	/**
	 * Returns true only when the manifest declares LoginAuthActivity. A missing declaration or any
	 * thrown error yields false, and a thrown error is logged rather than rethrown.
	 */
	public boolean hasLoginActivity(Context context){
        try{
            boolean contained = NetworkUtils.isActivityDeclared(context, LoginAuthActivity.class);
            if(!contained){
                SdkLogger.error("CmAuthImpl", "AndroidManifest.xml missing required activity: " + LoginAuthActivity.class.getCanonicalName());
                return false;
            }

            return true;
        }
        catch(Throwable t){
            SdkLogger.trace("CmAuthImpl", "hasActivityResolves", t);
        }

        return false;
    }

    @Override
    public void preGetPhoneInfo(AuthCallback callback) {
        SdkLogger.trace("CmAuthImpl", "preGetPhoneInfo appId: " + appId);
        authHelper.getPhoneInfo(appId, appKey, new CmTokenListener() {
            @Override
            public void onTokenResult(boolean isUiSdk, int callbackCode, JSONObject jsonObject) {
                parsePhoneInfo(isUiSdk, jsonObject, callback);
            }
        });
    }

    @Override
    public void login(AuthCallback callback) {
        SdkLogger.trace("CmAuthImpl", "login appId: " + appId);
        // On every login call, a theme built with no builder options replaces whatever theme the
        // helper held.
        AuthThemeConfig authThemeConfig = new AuthThemeConfig.Builder().build();
        authHelper.setAuthThemeConfig(authThemeConfig);

        super.login(callback);
    }
}
