/*
 * Runs prelogin, number-verification token and one-tap login behind the public API. Each request
 * builds a VerifyCall that posts a delayed timeout message to a main-thread handler. Its work then
 * runs on one worker thread: config check, channel choice by SIM operator, provider setup, and the
 * provider call with an Answer callback. Every outcome is posted as a message to handleMessage,
 * which keeps only the first message per call, notifies the listener and closes the matching
 * session. A successful prelogin is cached in three volatile fields shared by all calls.
 */
package cn.jiguang.verifysdk.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.auth.base.AuthCallback;
import cn.jiguang.verifysdk.auth.base.AuthProvider;
import cn.jiguang.verifysdk.auth.cm.CmAuthImpl;
import cn.jiguang.verifysdk.auth.cm.CmAuthImplBase;
import cn.jiguang.verifysdk.auth.ct.CtAuthImpl;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.config.AuthTask;
import cn.jiguang.verifysdk.config.Configs;
import cn.jiguang.verifysdk.config.VerifyCall;
import cn.jiguang.verifysdk.config.VerifyConfig;
import cn.jiguang.verifysdk.core.report.InitReport;
import cn.jiguang.verifysdk.storage.ChannelUtils;
import cn.jiguang.verifysdk.util.SdkLogger;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's engine. Each request is a VerifyCall whose work (config check, channel choice, the
 * carrier provider) runs on one worker thread. Every answer, the timeout included, comes back as
 * a message on the main thread, where the call ends, answers its listener and is reported.
 */
public class VerifyImpl implements Handler.Callback {
    /**
     * Code of a request that got no answer within its timeout.
     */
    public static final int CODE_TIMEOUT = 2005;
    /**
     * init must run before any request, because provider() and the page hook depend on appContext
     * and the providers it sets up.
     */
    private static final VerifyImpl instance = new VerifyImpl();

    public final AtomicBoolean configReady = new AtomicBoolean(false);
    /**
     * A single thread runs tasks in submission order. So the config fetch queued by init runs
     * before any request queued after it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Uses the main looper with this class as callback, so every call message is handled in
     * handleMessage on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private Context appContext;
    /**
     * Volatile because it is set from the caller's thread and read by lifecycle callbacks on the
     * main thread.
     */
    private volatile JVerifyUIConfig uiConfig;
    // The last successful prelogin; it serves until it expires, a login uses it or it is cleared.
    private volatile long preLoginTime;
    /**
     * The channel of the cached prelogin. preLoginValid accepts the cache only for this channel.
     */
    private volatile String preLoginChannel;
    /**
     * Returned as the data of a prelogin that is answered from the cache.
     */
    private volatile String preLoginOperator;

    public static VerifyImpl getInstance() {
        return instance;
    }

    /**
     * Runs once: stores, config factory, carrier providers, the page hook, then a background check
     * that the stored config is fresh.
     */
    public synchronized void init(Context context) {
        // A non-null appContext is the run-once flag. The method is synchronized, so concurrent
        // callers cannot both get past this check.
        if (appContext != null) {
            return;
        }
        InitReport report = new InitReport(System.currentTimeMillis());
        report.markStart();
        appContext = context.getApplicationContext();
        JCoreInterface.init(appContext);
        ChannelUtils.init(appContext);
        // An anonymous subclass that overrides nothing.
        VerifyConfig.setFactory(() -> new VerifyConfig() {
        });
        AuthProvider cm = CmAuthImpl.registerAndGetInstance(appContext);
        AuthProvider ct = CtAuthImpl.getInstance(appContext);
        // Reports code 0 when at least one carrier provider was created, and 1 when neither was.
        report.setCode(cm != null || ct != null ? 0 : 1);
        report.markEnd();
        report.reportIfEnabled(appContext);
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(pageHook);
        }
        // The config fetch is the first task on the worker.
        runTask(VerifyConfig.getInstance().fetchConfigAsync(appContext));
    }

    public void runTask(FutureTask<?> task) {
        executor.execute(task);
    }

    public void setCustomUIConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public void preLogin(Context context, int timeout, PreLoginListener listener) {
        // Adapts the PreLoginListener to the VerifyListener shape and drops the operator.
        VerifyCall call = newCall(context, VerifyCall.TokenStage.PreLogin, timeout,
                (code, content, operator) -> listener.onResult(code, content));
        executor.execute(() -> {
            // A valid cached prelogin answers 7000 at once without contacting the carrier. A
            // preLoginTime of 0 means the cache was cleared.
            if (preLoginTime > 0 && preLoginValid(preLoginChannel)) {
                call.message = "prelogin success";
                call.data = preLoginOperator;
                call.sendMessage(7000);
                return;
            }
            // A false result stops the task here, without this code sending any result code.
            if (!VerifyConfig.getInstance().checkServerConfig(true, "logintoken_info", call)) {
                return;
            }
            Configs.ChannelInfo info = chooseChannel(call, true);
            AuthProvider provider = provider(call, info, 7001);
            if (provider != null) {
                // On success, Answer refreshes the prelogin cache before it posts 7000.
                provider.preGetPhoneInfo(new Answer(call, info, 7000));
            }
        });
    }

    public void getToken(Context context, int timeout, VerifyListener listener) {
        VerifyCall call = newCall(context, VerifyCall.TokenStage.GetToken, timeout, listener);
        executor.execute(() -> {
            // Verification reads "verify_info" and the verify app ids (chooseChannel with false),
            // and it fails with 2001.
            if (!VerifyConfig.getInstance().checkServerConfig(true, "verify_info", call)) {
                return;
            }
            Configs.ChannelInfo info = chooseChannel(call, false);
            AuthProvider provider = provider(call, info, 2001);
            if (provider != null) {
                provider.getToken(new Answer(call, info, 2000));
            }
        });
    }

    /**
     * The China Mobile provider shows the carrier's own sign-in page; the telecom one signs in with
     * the access code of a prelogin, made first when none is held.
     */
    public void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        // The timeout comes from settings, 10000 ms unless changed.
        VerifyCall call = newCall(context, VerifyCall.TokenStage.LoginAuth, settings.getTimeout(), listener);
        executor.execute(() -> {
            if (!VerifyConfig.getInstance().checkServerConfig(true, "logintoken_info", call)) {
                return;
            }
            Configs.ChannelInfo info = chooseChannel(call, true);
            AuthProvider provider = provider(call, info, 6001);
            if (provider == null) {
                return;
            }
            // The provider's network type is recorded on the call only when it comes back as a
            // JSONObject.
            Object networkType = provider.invoke(AuthProvider.networkTypeCode, call.context);
            if (networkType instanceof JSONObject) {
                call.setNetworkType(((JSONObject) networkType).optInt("networktype"));
            }
            // The login answer clears the prelogin cache because a login uses it up. It closes the
            // carrier page when autoFinish is set, and then posts the code.
            Answer login = new Answer(call, info, 6000) {
                @Override
                void answered(int code) {
                    preLoginTime = 0;
                    if (settings.isAutoFinish()) {
                        provider.invoke(AuthProvider.quitActivityCode, null);
                    }
                    super.answered(code);
                }
            };
            // A provider with its own UI needs its sign-in activity declared. Otherwise the call
            // fails with 6001.
            if (provider.isUiSdk()) {
                if (Boolean.TRUE.equals(provider.invoke(AuthProvider.checkActivityCode, call.context))) {
                    provider.login(login);
                } else {
                    call.message = "AndroidManifest.xml missing required activity";
                    call.sendMessage(6001);
                }
            } else if (preLoginTime > 0 && preLoginValid(info.channel)) {
                provider.login(login);
            } else {
                // Without a usable cache, a prelogin runs first and chains into login on 7000. A
                // 7001 failure is posted as 6001, so the listener sees a login failure code. Any
                // other code passes through unchanged.
                provider.preGetPhoneInfo(new Answer(call, info, 7000) {
                    @Override
                    void answered(int code) {
                        if (code == 7000) {
                            provider.login(login);
                        } else {
                            super.answered(code == 7001 ? 6001 : code);
                        }
                    }
                });
            }
        });
    }

    /**
     * The cache fields are cleared at once on the caller's thread. Deleting China Mobile's stored
     * data runs later on the worker, and only after init.
     */
    public void clearPreLoginCache() {
        preLoginTime = 0;
        preLoginChannel = null;
        if (appContext != null) {
            executor.execute(() -> {
                AuthProvider cm = CmAuthImplBase.getInstance(appContext);
                if (cm != null) {
                    cm.invoke(AuthProvider.delScripCode, null);
                }
            });
        }
    }

    /**
     * Ends a call on the main thread: the first answer wins, later ones and the timeout are
     * dropped.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Each message posted here carries its VerifyCall in obj.
        VerifyCall call = (VerifyCall) msg.obj;
        // Every message is handled on the main thread, so checking and setting done here cannot
        // race. Once a call has ended, a late answer or the timeout is ignored.
        if (call.done) {
            return true;
        }
        int code = msg.what;
        if (code == CODE_TIMEOUT) {
            call.message = "request timeout";
        }
        // Removes the pending timeout so it is not delivered after a real answer.
        call.cancelMessages(CODE_TIMEOUT);
        call.markDone();
        call.authTask.code = code;
        call.notifyResult(code);
        // GetToken closes the session, PreLogin closes the token session, and LoginAuth (the
        // default case) closes the auth session.
        switch (call.stage) {
            case GetToken:
                call.finishSession();
                break;
            case PreLogin:
                call.finishTokenSession();
                break;
            default:
                call.finishAuthSession();
                break;
        }
        return true;
    }

    private VerifyCall newCall(Context context, VerifyCall.TokenStage stage, long timeout,
                               VerifyListener listener) {
        VerifyCall call = new VerifyCall(context, handler, stage, System.currentTimeMillis(), timeout);
        call.authTask = new AuthTask(stage, 0, call.createdTime, timeout);
        call.authTask.markStart();
        call.setListener(listener);
        // The timeout is posted before any work is queued, so the clock runs even while the worker
        // is busy with earlier tasks.
        call.sendMessageDelayed(CODE_TIMEOUT, timeout);
        return call;
    }

    /**
     * Valid when a config is loaded, the channel matches the cached one, and the cache is younger
     * than that channel's expiry. For example, with an expiry of 60000 a prelogin made 30000 ms
     * ago is valid, because 30000 < 60000.
     */
    private boolean preLoginValid(String channel) {
        Configs config = VerifyConfig.getInstance().getConfig();
        if (config == null || channel == null) {
            return false;
        }
        // "CM" uses the China Mobile expiry, and any other channel uses the telecom expiry.
        long expire = "CM".equals(channel) ? config.cmPreloginExpireTime : config.ctPreloginExpireTime;
        return channel.equals(preLoginChannel) && System.currentTimeMillis() - preLoginTime < expire;
    }

    /**
     * A telecom SIM goes to the telecom channel when the config has one; every other case, no SIM
     * included, goes to China Mobile, whose SDK also tells other carriers' numbers apart.
     */
    private Configs.ChannelInfo chooseChannel(VerifyCall call, boolean login) {
        Configs config = call.config;
        Configs.ChannelInfo info = null;
        TelephonyManager tm = (TelephonyManager) call.context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns MCC+MNC, and the three codes listed count as telecom.
        if (tm != null && Arrays.asList("46003", "46005", "46011").contains(tm.getSimOperator())) {
            // Login takes the telecom entry from the login config. Verification builds CT2 from
            // the verify app ids. Either can be null, and then the code falls back to China
            // Mobile.
            info = login ? config.loginInfo.getCtInfo(null, true)
                    : channel("CT2", config.verifyInfo.ct2AppId, config.verifyInfo.ct2Secret);
        }
        // This can still be null when China Mobile has no app id. provider() then ends the call.
        if (info == null) {
            info = login ? channel("CM", config.loginInfo.cmAppId, config.loginInfo.cmSecret)
                    : channel("CM", config.verifyInfo.cmAppId, config.verifyInfo.cmSecret);
        }
        SdkLogger.debug("VerifyImpl", "chosen channel:" + info);
        return info;
    }

    private static Configs.ChannelInfo channel(String name, String appId, String secret) {
        // A null or empty app id means the channel is not configured.
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        Configs.ChannelInfo info = new Configs.ChannelInfo();
        info.channel = name;
        info.appId = appId;
        info.secret = secret;
        return info;
    }

    /**
     * The provider of the chosen channel, set up with its app id and secret. Without one the call
     * ends with failCode.
     */
    private AuthProvider provider(VerifyCall call, Configs.ChannelInfo info, int failCode) {
        AuthProvider provider = null;
        if (info != null) {
            // Every channel other than "CM" goes to the telecom provider. Either getter can yield
            // null, which is handled below.
            provider = "CM".equals(info.channel) ? CmAuthImplBase.getInstance(appContext)
                    : CtAuthImpl.getInstance(appContext);
        }
        if (provider == null) {
            call.message = "no usable channel";
            call.sendMessage(failCode);
            return null;
        }
        // The prelogin info and the login info get the same id and secret, so the provider is
        // ready for either call.
        provider.setPreloginInfo(info.appId, info.secret, 0, null);
        provider.setLoginInfo(info.appId, info.secret, 0, null);
        return provider;
    }

    /**
     * Records a provider's answer on the call's task and posts its code.
     */
    private class Answer implements AuthCallback {
        final VerifyCall call;
        final Configs.ChannelInfo info;
        /**
         * The code that counts as success for this answer. It decides the message text.
         */
        final int okCode;

        Answer(VerifyCall call, Configs.ChannelInfo info, int okCode) {
            this.call = call;
            this.info = info;
            this.okCode = okCode;
        }

        @Override
        public void onResult(String tag, String raw, int code, String operator, int resultCode,
                             String desc, String token, String phone, String traceId, Bundle extra) {
            AuthResponse response = new AuthResponse(tag);
            response.setResultWithMobile(tag, resultCode, desc, token, phone, traceId);
            response.operator = operator;
            response.supplier = info.channel;
            if (extra != null) {
                response.authType = extra.getString("cm_authtype");
            }
            call.authTask.tokenResponses.add(response);
            // Code 2017 marks the channel as failed in the verify config or the login config,
            // depending on the stage.
            if (code == 2017) {
                if (call.stage == VerifyCall.TokenStage.GetToken) {
                    call.config.verifyInfo.markFailed(info.channel);
                } else {
                    call.config.loginInfo.markFailed(info.channel);
                }
            }
            // Every 7000 refreshes the cache, including a prelogin made inside loginAuth.
            if (code == 7000) {
                preLoginTime = System.currentTimeMillis();
                preLoginChannel = info.channel;
                preLoginOperator = operator;
            }
            call.operator = operator;
            call.data = operator;
            // A failure carries the carrier's desc, a prelogin success carries "prelogin success",
            // and a token or login success carries the token itself. For example, getToken
            // answering 2000 with token "abc" sets the message to "abc".
            call.message = code != okCode ? desc : okCode == 7000 ? "prelogin success" : token;
            answered(code);
        }

        /**
         * loginAuth overrides this step to chain the calls or clean up before posting.
         */
        void answered(int code) {
            call.sendMessage(code);
        }
    }

    /**
     * Registered once in init, and only when the app context is an Application.
     */
    private final Application.ActivityLifecycleCallbacks pageHook = new Application.ActivityLifecycleCallbacks() {
        /**
         * When the carrier's sign-in page starts, the app's custom views are laid over it.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            // The volatile field is read once, so both checks and the loop use the same config.
            JVerifyUIConfig config = uiConfig;
            AuthProvider cm = CmAuthImplBase.getInstance(activity);
            // Acts only when a UI config is set, the China Mobile provider exists and it reports
            // this activity as its sign-in page.
            if (config == null || cm == null
                    || !Boolean.TRUE.equals(cm.invoke(AuthProvider.loginActivityCode, activity))) {
                return;
            }
            ViewGroup root = activity.findViewById(android.R.id.content);
            for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
                // A view still attached to an earlier page is skipped, because a view can have
                // only one parent.
                if (custom.view.getParent() != null) {
                    continue;
                }
                root.addView(custom.view);
                // A click runs the callback first and then closes the page when finish is set.
                if (custom.callback != null || custom.finish) {
                    custom.view.setOnClickListener(v -> {
                        if (custom.callback != null) {
                            custom.callback.onClicked(activity, v);
                        }
                        if (custom.finish) {
                            activity.finish();
                        }
                    });
                }
            }
        }

        // The remaining lifecycle events need no action.
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            JVerifyUIConfig config = uiConfig;
            ViewGroup root = activity.findViewById(android.R.id.content);
            if (config == null || root == null) {
                return;
            }
            for (JVerifyUIConfig.CustomView custom : config.getCustomViews()) {
                // Only views attached to this page are removed, so the next page can add them
                // again. Clearing the listener drops the lambda that holds the destroyed activity.
                if (custom.view.getParent() == root) {
                    root.removeView(custom.view);
                    if (custom.callback != null || custom.finish) {
                        custom.view.setOnClickListener(null);
                    }
                }
            }
        }
    };
}
