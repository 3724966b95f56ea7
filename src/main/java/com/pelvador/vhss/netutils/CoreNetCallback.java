/*
 * Turns IVHNetCallback events into CallBack calls: response parses the body with ResponseJe, hands
 * data or the raw result to onSuccess on code 200, and otherwise reports onError after possibly
 * starting a silent re-login. Re-login reads credentials from a static map shared by every
 * instance and filled by the three-argument constructor, so a callback built with a login bundle
 * must exist before a token-expiry failure can reuse its values. Transport failures go through
 * CustomException for their code and message.
 */
package com.pelvador.vhss.netutils;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.ResponseJe;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.exception.ApiException;
import com.pelvador.vhss.exception.CustomException;
import com.pelvador.vhss.network.UserNetworkRequest;

import java.util.HashMap;
import java.util.Map;

public class CoreNetCallback<T> implements IVHNetCallback {
    public static final String DYNAMIC_CODE = "dynamic_code";
    public static final String PASS_WORD = "pass_word";
    public static final String USER_NAME = "user_name";
    public static final String THIRD_ID = "thirdId";
    public static final String HEAD_NET_URL = "headNetUrl";
    public static final String REQUEST_URL="REQUEST_URL";

    /**
     * Shared by all instances without locking, and replaced whole whenever a callback is built
     * with a non-null bundle.
     */
    private static Map<String, String> sLoginParams = new HashMap<>(); // 最后一次登录使用的参数，用于自动登录使用

    private CallBack callback;
    private Bundle bundle;
    /**
     * Null when built with the one-argument constructor, in which case success hands over the raw
     * result unparsed.
     */
    private Class<T> clz;

    public CoreNetCallback(CallBack callback) {
        this.callback = callback;
    }

    // 检查是否为登录接口
    private boolean isLoginUrl() {
        // Without a bundle the request URL is unknown, so the call counts as a normal request that
        // may trigger re-login.
        if(bundle==null){
            return false;
        }
        String requestUrl=bundle.getString(REQUEST_URL);
        // Login and logout calls are excluded so that their own failures never start another
        // login.
        if (!TextUtils.isEmpty(requestUrl) &&  (requestUrl.contains("users/user/login")
                || requestUrl.contains("users/open-user/login")
                || requestUrl.contains("users/user/logout") )) {
            return true;
        } else
            return false;
    }

    /**
     * 判断请求失败是因为Token过期
     */
    private boolean isTokenExpired(int code) {
        // Server codes meaning the token is no longer valid; any other non-200 code is reported
        // without re-login.
        return code == 511006
                || code == 511005
                || code == 511007
                || code == 11005;
    }

    /**
     * 重新第三方登录，无需ui操作
     */
    private void retryByThirdId() {
        // 获取登录参数
        String userName = sLoginParams.get(USER_NAME);
        String thirdId = sLoginParams.get(THIRD_ID);
        String headUrl = sLoginParams.get(HEAD_NET_URL);
        // The third id and user name are both required; the head URL is not checked.
        if (TextUtils.isEmpty(thirdId) || TextUtils.isEmpty(userName)) {// 若参数不存在
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("third_user_id", thirdId);
        params.put("nick_name", userName);
        params.put("head", headUrl);
        // Both handlers ignore the outcome, and the request that hit the expired token is not
        // repeated.
        UserNetworkRequest.loginByThirdId(params, new CallBack<VhssUserInfoData>() {

            @Override
            public void onSuccess(VhssUserInfoData data) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 重新登录，无需UI操作
     */
    private void retryByUser() {
        // 获取登录参数
        String userName = sLoginParams.get(USER_NAME);
        String password = sLoginParams.get(PASS_WORD);
        String dynamic_code = sLoginParams.get(DYNAMIC_CODE);
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {// 若参数不存在
            return;
        }
        UserNetworkRequest.login(userName, password, dynamic_code, new CallBack<VhssUserInfoData>() {

            @Override
            public void onSuccess(VhssUserInfoData data) {
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Returns whether a re-login request was actually sent; a stored third id selects third-party
     * login over password login.
     */
    private boolean retryLogin(int code) {
        boolean isRetry = false;
        if (!isLoginUrl()) {
            if (isTokenExpired(code)) {
                if (TextUtils.isEmpty(sLoginParams.get(THIRD_ID))) {

                    retryByUser();
                    // Mirrors retryByUser's early-return test, so true means the login request
                    // went out.
                    isRetry = !TextUtils.isEmpty(sLoginParams.get(USER_NAME)) && !TextUtils.isEmpty(sLoginParams.get(PASS_WORD));
                } else {
                    retryByThirdId();
                    isRetry = !TextUtils.isEmpty(sLoginParams.get(USER_NAME));
                }
            }
        }
        return isRetry;
    }

    @Override
    public void onFailure(VHNetResponse response, Exception e) {
        if (callback != null) {
            // The transport's response code becomes the error code; the exception type only picks
            // the message.
            ApiException apiException = CustomException.handleException(response.getResponseCode(), e);
            callback.onError(apiException.getCode(), apiException.getMessage());
        }
    }

    @Override
    public void response(VHNetResponse response) {
        if (callback != null) {
            // A null response produces no callback at all.
            if(response==null){
                return;
            }
            ResponseJe netResponse = new ResponseJe(response.getResult(), clz);

            int code = netResponse.getCode();
            if (code != 200) {
                // Trace: code 511006 on a normal URL with stored user and password sends a login
                // and returns true, so liveOutByError is skipped; with no stored credentials
                // retryLogin returns false and liveOutByError runs. Either way the caller still
                // gets onError with the server code.
                if (!retryLogin(code) && isTokenExpired(code)) {
                    TokenManger.liveOutByError();
                }

                callback.onError(netResponse.getCode(), netResponse.getMsg());
                return;
            }
            if (clz != null) {
                callback.onSuccess(netResponse.getData());
            } else {
                callback.onSuccess(response.getResult());
            }
        }
    }

    public CoreNetCallback(CallBack callback, Class<T> clz) {
        this.callback = callback;
        this.clz = clz;
    }

    /**
     * @param callback 回调接口
     * @param clz      当前callback解析的类型
     * @param bundle   传递给callback的参数bundle
     */
    public CoreNetCallback(CallBack callback, Class<T> clz, Bundle bundle) {
        this.callback = callback;
        this.clz = clz;
        this.bundle = bundle;

        // Keys missing from the bundle are stored as null, which disables later re-login of that
        // kind.
        if (bundle != null) {
            sLoginParams.clear();
            sLoginParams.put(USER_NAME, bundle.getString(USER_NAME));
            sLoginParams.put(PASS_WORD, bundle.getString(PASS_WORD));
            sLoginParams.put(DYNAMIC_CODE, bundle.getString(DYNAMIC_CODE));
            sLoginParams.put(THIRD_ID, bundle.getString(THIRD_ID));
            sLoginParams.put(HEAD_NET_URL, bundle.getString(HEAD_NET_URL));
        }
    }
}
