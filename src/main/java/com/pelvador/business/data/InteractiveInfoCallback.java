/*
 * Handles the result of a webinar info load for interactive use. An old-H5 or old-Flash error code
 * makes it repost the stored webinar id, name, email, pass and user id to "interact/info", passing
 * itself to the response handler. A loaded info first refreshes the "pv" value in the SDK's stored
 * user info and then reaches the InteractiveCallback.
 */
package com.pelvador.business.data;

import android.text.TextUtils;

import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.vhss.api.CoreApiConstant;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class InteractiveInfoCallback implements WebinarInfoDataSource.LoadWebinarInfoCallback{

    final WebinarInfoRemoteDataSource dataSource;
    final InteractiveDataSource.InteractiveCallback callback;

    final String webinarId;
    final String name;
    final String email;
    final String pass;
    final String userId;

    InteractiveInfoCallback(WebinarInfoRemoteDataSource dataSource, InteractiveDataSource.InteractiveCallback callback,
                                   String webinarId, String name, String email, String pass, String userId){
        this.dataSource = dataSource;
        this.callback = callback;
        this.webinarId = webinarId;
        this.name = name;
        this.email = email;
        this.pass = pass;
        this.userId = userId;
    }

    @Override
    public void onError(final int eventCode, final String msg) {
        // Only these two codes trigger the old-API retry; any other code is forwarded unchanged to
        // the caller's callback.
        if (eventCode == CoreApiConstant.ERROR_CODE_OLD_H5 || eventCode == CoreApiConstant.ERROR_CODE_OLD_FLASH) {//旧版活动接口
            HashMap<String, String> params = new HashMap<>();
            params.put("webinar_id", webinarId);
            params.put("name", name);
            params.put("email", email);
            // A null pass or user id is sent as an empty string, while name and email go in
            // exactly as they were given.
            params.put("pass", pass == null ? "" : pass);
            params.put("user_id", userId == null ? "" : userId);
            HttpDataSource.post("interact/info", "info", params, new HttpResponseCallback(this));
        } else {//默认走新版接口报错
            PelvadorCallback.ErrorCallback(callback, eventCode, msg);
        }
    }

    @Override
    public void onWebinarInfoLoaded(String data, WebinarInfo info) {
        // A null info produces no callback at all, neither success nor error.
        if (info != null){
            /**
             * 更新报名用户获取到的pv值
             */
            String userInfoData = PelvadorSDK.getInstance().getmUserInfo();
            if (!TextUtils.isEmpty(userInfoData)){
                try {
                    JSONObject userJson = new JSONObject(userInfoData);
                    // The online count is written as "pv"; for example, online 35 turns {"a":1}
                    // into {"a":1,"pv":35}.
                    userJson.put("pv",info.online);
                    PelvadorSDK.getInstance().setUserInfo(userJson.toString());
                } catch (JSONException e) {
                    // Unparseable user info leaves the stored value unchanged, and success is
                    // still reported below.
                    e.printStackTrace();
                }
            }

            if (null != callback) callback.onSuccess(info);
        }
    }
}
