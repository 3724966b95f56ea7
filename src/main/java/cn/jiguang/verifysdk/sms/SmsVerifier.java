/*
 * Singleton entry point for asking the server to send a verification code to a phone. init stores
 * the application context once, and each requestSmsCode call checks its arguments and then starts
 * a background SendCodeTask. The listener's outcomes are passed on to a RequestCallback, where
 * 3000 means success and carries the uuid. The static minIntervalMillis is read by SendCodeTask to
 * throttle repeat requests for the same phone and type. init must run first, or requests fail with
 * 3001.
 */
package cn.jiguang.verifysdk.sms;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.sms.action.SmsCodeAction;
import cn.jiguang.verifysdk.sms.listener.SmsCodeListener;
import cn.jiguang.verifysdk.sms.util.SmsExtraManager;
import cn.jiguang.verifysdk.utils.SdkLogger;
import cn.jiguang.verifysdk.test.DebugReporter;

public class SmsVerifier {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static SmsVerifier instance;
    private boolean initialized;
    private Context appContext;
    /**
     * Default is 30 s. It is public and static so SendCodeTask reads it directly, and
     * setMinInterval only stores values that have passed through clampInterval.
     */
    public static long minIntervalMillis = 30 * 1000;

    public static SmsVerifier getInstance() {
        if (instance == null) {
            instance = new SmsVerifier();
        }
        return instance;
    }

    private SmsVerifier() {
    }


    private void sendSmsCode(Context context, String phone, String signId, String tempId, int type, int lang, final SmsCodeListener listener) {
        // checkParams reports its failures through the listener itself, so a false return just
        // stops here without starting a thread.
        if (!checkParams(phone, signId, tempId, listener)) {
            return;
        }
        SmsCodeAction.SendCodeTask sendCodeTask = new SmsCodeAction.SendCodeTask(context, phone, signId, tempId, type, lang, listener);
        sendCodeTask.start();
    }

    private boolean checkParams(String phone, String signId, String tempId, SmsCodeListener listener) {
        // Checks run in a fixed order: a missing init is reported as 3001 before an empty phone is
        // reported as 3002.
        if (!initialized || appContext == null) {
            SdkLogger.i("SMSSDK", "please init sdk");
            listener.onError(3001, "没有初始化");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            SdkLogger.i("SMSSDK", "phone is null");
            listener.onError(3002, "phone is null");
            return false;
        }
        if (listener == null) {
            SdkLogger.i("SMSSDK", "smscodelistener is null");
            return false;
        }
        return true;
    }

    public void setMinInterval(long interval) {
        minIntervalMillis = clampInterval(interval);
    }

    public void init(Context context) {
        // A second call is reported and ignored, so the context from the first successful call
        // stays in use.
        if (initialized) {
            DebugReporter.report(1007, "SMS已经初始化");
            return;
        }
        if (context == null) {
            SdkLogger.i("SMSSDK", "context  == null ");
            return;
        }
        appContext = context.getApplicationContext();
        SmsExtraManager.getInstance().init(context);

        DebugReporter.report(1008, "SMS初始化成功");
        initialized = true;
    }

    public void requestSmsCode(final Context context, String phone, String signId, String tempId,
                               final RequestCallback<String> resultCallback) {
        // Type 0 selects the text SMS endpoint, which sends the template and sign ids; lang 0 is
        // not sent for this type.
        sendSmsCode(context, phone, signId, tempId, 0, 0, new SmsCodeListener() {
            @Override
            public void onError(int code, String message) {
                if (resultCallback != null) {
                    resultCallback.onResult(code, message);
                }
            }

            @Override
            public void onSuccess(String uuid) {
                if (resultCallback != null) {
                    resultCallback.onResult(3000, uuid);
                }
            }
        });
    }

    /**
     * Values outside the open range (0, 300000) ms fall back to 30000. For example, 0 gives 30000,
     * 300000 gives 30000, and 60000 stays 60000.
     */
    protected long clampInterval(long timeMillis) {
        if (timeMillis <= 0 || timeMillis >= 5 * 60 * 1000) {
            return 30 * 1000;
        }
        return timeMillis;
    }

}
