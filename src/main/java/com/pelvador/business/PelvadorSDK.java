/*
 * Static entry of the business SDK, holding the app context, app key and logged-in user that every
 * method shares. init must come first: it stores the application context and keys, sets up the
 * core network API and the framework SDK, then asks the server whether to roll back to the old
 * version. Login and the webinar loaders report code 20001 before init and 20003 for a missing
 * required id. Login results are posted to the main thread, where the user is stored before the
 * callback runs.
 */
package com.pelvador.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.business.core.IVHSDKListener;
import com.pelvador.business.core.VHEventManager;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.UserInfoData;
import com.pelvador.business.data.WebinarInfoRemote;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.logmanager.L;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.api.CoreNetApi;
import com.pelvador.vhss.data.VersionRollData;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.network.VersionNetworkRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 业务 SDK 入口（静态）：初始化、登录、加载活动、签到
 */
public class PelvadorSDK {
    private static final String TAG = "PelvadorSDK";
    /**
     * Null until init; the login and load methods treat null as not initialised.
     */
    public static Context mContext;
    /**
     * Also sent as the app_key form field by HttpDataSource.post.
     */
    public static String APP_KEY = "";
    /**
     * Set by a successful third-party login; isLogin also needs a token.
     */
    public static UserInfo user;
    /**
     * 观看上报地址（设置项 pelvador.report.host）
     */
    public static String reportUrl = System.getProperty("pelvador.report.host", "http://localhost:8093/report");
    /**
     * 服务端要求回退旧版时为 true
     */
    public static boolean versionBall = false;
    /**
     * Main-thread handler that delivers the login result and error.
     */
    private static final Handler mDelivery = new Handler(Looper.getMainLooper());

    public static void setLogEnable(boolean enable) {
        // Switches the log level between full and none.
        L.setLogLevel(enable ? L.LogLevel.FULL : L.LogLevel.NONE);
    }

    /**
     * 初始化：应用 key / secret，v3 接口与消息服务
     */
    public static void init(Context context, String appKey, String appSecret) {
        // Keeps the application context when there is one, so a passed activity isn't held
        // statically; otherwise the given context is kept.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        APP_KEY = appKey;
        // A null secret is stored as an empty string.
        CoreApiConstant.SECRET_KEY = appSecret == null ? "" : appSecret;
        // The core network API is set up with its fixed host, area and platform constants.
        CoreNetApi.getNet().init(mContext, CoreApiConstant.API_HOST, CoreApiConstant.API_AREA, CoreApiConstant.API_PLATFORM);
        com.pelvador.framework.PelvadorSDK.getInstance().init(mContext, appKey, "");
        // The version check starts after the rest of init and answers later, so versionBall can
        // still be false just after init returns.
        VersionNetworkRequest.versionInitConfig(appKey, new CallBack<VersionRollData>() {
            @Override
            public void onSuccess(VersionRollData result) {
                // Only the exact string 1 turns the rollback flag on; any other value turns it
                // off.
                versionBall = "1".equals(result.is_roll_back);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }

    public static void addVHListener(IVHSDKListener listener) {
        VHEventManager.share().addVHListener(listener);
    }


    public static boolean isLogin() {
        // Needs both a stored user and a non-empty token, so a user whose token has been cleared
        // counts as logged out.
        return user != null && !TextUtils.isEmpty(TokenManger.getToken());
    }

    public static String getUserId() {
        // Empty string, not null, when no one is logged in, so it can go straight into request
        // params as in initWatch.
        return user == null ? "" : user.user_id;
    }

    public static String getUserNickname() {
        return user == null ? "" : user.nick_name;
    }

    /**
     * 第三方用户登录
     */
    public static void loginByThirdId(final String thirdId, String nickName, String avatar, final UserInfoDataSource.UserInfoCallback callback) {
        // Fails with 20001 before init and 20003 for an empty third id; nickName and avatar are
        // sent as given, even if null.
        if (mContext == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
            return;
        }
        if (TextUtils.isEmpty(thirdId)) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("third_user_id", thirdId);
        params.put("nick_name", nickName);
        params.put("head", avatar);
        PelvadorNetApiFactory.createAccountApi().loginByThirdId(params, new CallBack<VhssUserInfoData>() {
            @Override
            public void onSuccess(final VhssUserInfoData data) {
                // Posting to the main thread sets user and runs the callback there, in that order.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        UserInfo info = new UserInfo();
                        info.user_id = data.user_id;
                        info.account = thirdId;
                        info.avatar = data.avatar;
                        info.nick_name = data.nick_name;
                        user = info;
                        // The framework SDK receives the same user as JSON; the remaining
                        // UserInfoData arguments are fixed values.
                        com.pelvador.framework.PelvadorSDK.getInstance().setUserInfo(new UserInfoData(info.user_id, info.nick_name, info.avatar, "2", "1", "1", "0").toJsonString());
                        if (callback != null) callback.onSuccess(info);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, final String errorMsg) {
                // Errors are also delivered on the main thread.
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback, errorCode, errorMsg);
                    }
                });
            }
        });
    }


    /**
     * 加载观看活动信息
     *
     * @param webinarId 活动id
     * @param name      昵称
     * @param email     邮箱
     * @param password  观看口令
     * @param type      观看类型（1 直播）
     */
    public static void initWatch(String webinarId, String name, String email, String password, int type, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        if (mContext == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
            return;
        }
        if (TextUtils.isEmpty(webinarId)) {
            PelvadorCallback.ErrorCallback(callback, 20003, ErrorCode.ERROR_PARAM_STR);
            return;
        }
        // password, name and email are passed unchecked along with the current user id, which is
        // empty when logged out.
        WebinarInfoRemote.getInstance().getWatchWebinarInfo(webinarId, password, name, email, getUserId(), "", callback);
    }

    /**
     * 加载发起（嘉宾）活动信息
     */
    public static void initBroadcast(String webinarId, String accessToken, String liveToken, String name, String email, WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // Unlike initWatch there is no empty-id check here, so an empty webinarId is passed on.
        if (mContext == null) {
            PelvadorCallback.ErrorCallback(callback, 20001, ErrorCode.ERROR_MSG_INIT);
            return;
        }
        WebinarInfoRemote.getInstance().getBroadcastWebinarInfo(webinarId, accessToken, liveToken, name, email, getUserId(), callback);
    }

    /**
     * 签到
     */
    public static void performSignIn(String webinarId, String signId, RequestCallback callback) {
        // No init or login check; the request and its callback are left entirely to the action
        // API.
        PelvadorNetApiFactory.createActionApi().performSignIn(webinarId, signId, callback);
    }
}
