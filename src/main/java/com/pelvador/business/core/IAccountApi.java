package com.pelvador.business.core;

import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.VhssUserInfoData;

import java.util.Map;

/**
 * 用户账号api
 */
public interface IAccountApi {
    /**
     * 用户使用自己的帐号登录。
     * @param userID
     * @param token
     * @param nickName
     */
    void login(String userID, String token, String nickName, CallBack<VhssUserInfoData> callBack);

    /**
     * 绑定第三方平台
     * @param params
     */
    void loginByThirdId(Map<String,String> params, CallBack<VhssUserInfoData> callBack);

}
