package cn.jiguang.verifysdk.api;

import android.content.Context;

import cn.jiguang.verifysdk.impl.VerifyImpl;

/**
 * One-tap sign-in and number verification through the carriers. Every call starts the SDK on
 * first use; answers come on the main thread.
 */
public class JVerificationInterface {

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        VerifyImpl.getInstance().init(context);
        VerifyImpl.getInstance().preLogin(context, timeout, listener);
    }

    public static void getToken(Context context, int timeout, VerifyListener listener) {
        VerifyImpl.getInstance().init(context);
        VerifyImpl.getInstance().getToken(context, timeout, listener);
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        VerifyImpl.getInstance().init(context);
        VerifyImpl.getInstance().loginAuth(context, settings, listener);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        VerifyImpl.getInstance().setCustomUIConfig(config);
    }

    public static void clearPreLoginCache() {
        VerifyImpl.getInstance().clearPreLoginCache();
    }
}
