/*
 * Account requests: sending a verification code, password or code login, third-party login,
 * logout, profile fetch and feedback. Each one builds a field map, passes it through getSignParam
 * and getBaseRequest, and posts it via VHNetApi. The session calls (login, loginByThirdId, logout)
 * wrap the caller's CallBack in an inner one that updates TokenManger on success and only then
 * forwards the result. Login stores the token and user_id; logout calls liveOutByUser. So the
 * shared token state is already updated before the caller hears of the result. Those calls also
 * give CoreNetCallback a Bundle whose REQUEST_URL entry repeats the endpoint path. The remaining
 * calls pass the caller's callback straight through.
 */
package com.pelvador.vhss.network;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;
import java.util.Map;

public class UserNetworkRequest extends BaseNetwork {
    /**
     * 获取验证码
     */
    public static void sendCode(String type, String data, CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        // Null or empty type and data are sent as empty strings rather than left out; any other
        // value is trimmed first.
        params.put("type", TextUtils.isEmpty(type) ? "" : type.trim());
        //手机号或者邮箱
        params.put("data", TextUtils.isEmpty(data) ? "" : data.trim());
        // scene_id is fixed at 7 for every code request, while getUserInfo sends 1.
        params.put("scene_id", "7");//验证场景
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "users/code/send"),
                new CoreNetCallback(callBack)
        );
    }

    /**
     * 用户登陆
     */
    public static void login(final String name, final String pswd, final String dynamic_code, final CallBack<VhssUserInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // 名称，邮箱，手机号
        params.put("account", TextUtils.isEmpty(name) ? "" : name.trim());
        // password and remember are added only when a password is given, and dynamic_code only
        // when a code is given. A call therefore carries account plus either, both or neither of
        // these.
        if (!TextUtils.isEmpty(pswd)) {//密码
            params.put("password", pswd.trim());
            //是否自动登录
            params.put("remember", "1");// 0 false, 1 true
        }
        if (!TextUtils.isEmpty(dynamic_code)) {//验证码
            params.put("dynamic_code", dynamic_code.trim());
        }
        // The Bundle always holds all three entries, with empty strings for empty arguments, even
        // when the matching request field was left out of params.
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_code", TextUtils.isEmpty(dynamic_code) ? "" : dynamic_code.trim());
        bundle.putString("user_name", TextUtils.isEmpty(name) ? "" : name.trim());
        bundle.putString("pass_word", TextUtils.isEmpty(pswd) ? "" : pswd.trim());
        bundle.putString("REQUEST_URL", "users/user/login");
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "users/user/login"),
                new CoreNetCallback(new CallBack<VhssUserInfoData>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // A null caller callback is accepted; errors are then simply dropped.
                        if (callBack != null)
                            callBack.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(VhssUserInfoData data) {
                        // Token and user_id are stored before the caller's onSuccess runs, so
                        // TokenManger already holds them inside that callback.
                        TokenManger.setToken(data.token);
                        TokenManger.setGrayId(data.user_id);
                        if (callBack != null)
                            callBack.onSuccess(data);
                    }
                }, VhssUserInfoData.class, bundle)
        );
    }

    /**
     * 第三方登陆
     */
    public static void loginByThirdId(Map<String, String> params, final CallBack<VhssUserInfoData> callBack) {
        HashMap<String, String> map = new HashMap<>();
        // Entries whose value is null or empty are skipped; the rest are copied trimmed into a new
        // map, leaving the caller's map untouched. For example, {"nick_name":" abc ", "head":""}
        // becomes {"nick_name":"abc"}.
        for (String str : params.keySet()) {
            if (!TextUtils.isEmpty(params.get(str))) {
                map.put(str, TextUtils.isEmpty(params.get(str)) ? "" : params.get(str).trim());
            }
        }
        Bundle bundle = new Bundle();
        // The Bundle reads from the filtered map, so a missing or empty third_user_id, nick_name
        // or head becomes an empty string.
        bundle.putString("thirdId", TextUtils.isEmpty(map.get("third_user_id")) ? "" : map.get("third_user_id"));
        bundle.putString("user_name", TextUtils.isEmpty(map.get("nick_name")) ? "" : map.get("nick_name"));
        bundle.putString("headNetUrl", TextUtils.isEmpty(map.get("head")) ? "" : map.get("head"));
        bundle.putString("REQUEST_URL", "users/open-user/login");
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(map), "users/open-user/login"),
                new CoreNetCallback(new CallBack<VhssUserInfoData>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(VhssUserInfoData data) {
                        TokenManger.setToken(data.token);
                        TokenManger.setGrayId(data.user_id);
                        if (callBack != null)
                            callBack.onSuccess(data);

                    }
                }, VhssUserInfoData.class, bundle)
        );
    }

    /**
     * Function: 用户登出
     */
    public static void logout(final CallBack callBack) {
        Bundle bundle = new Bundle();
        bundle.putString("REQUEST_URL", "users/user/logout");
        // Logout sends an empty field map and passes null as the response class to
        // CoreNetCallback.
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(new HashMap<String, String>()), "users/user/logout"),
                new CoreNetCallback(new CallBack() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // liveOutByUser runs only on success; on error TokenManger is left as it
                        // was. The caller receives an empty string, not the response data.
                        TokenManger.liveOutByUser();
                        if (callBack != null)
                            callBack.onSuccess("");
                    }
                }, null, bundle)
        );
    }

    /**
     * Function: 获取用户信息
     */
    public static void getUserInfo(final CallBack<VhssUserInfoData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // scene_id here is 1, unlike the 7 used by sendCode.
        params.put("scene_id", "1");
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "users/user/get-info"),
                new CoreNetCallback(callBack, VhssUserInfoData.class)
        );

    }

    /**
     * 用户反馈
     *
     * @param content 内容
     */
    public static void feedBack(String content, final CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        // content is put as given, without trimming or an empty check; type 4 and source 2 are
        // fixed values.
        params.put("content", content);
        params.put("type", "4");
        params.put("source", "2");
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "interacts/feedback/user-create-feedback"),
                new CoreNetCallback(callBack)
        );
    }
}
