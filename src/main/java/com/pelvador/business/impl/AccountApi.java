/*
 * Guards both login paths with the TokenManger.checkVerifyLegal check before handing the request
 * to the user network layer. When the check fails, the callback gets error 20025 with a localized
 * message and no request is sent. Otherwise the caller's callback is passed through unchanged, so
 * results and errors come straight from the network request.
 */
package com.pelvador.business.impl;

import com.pelvador.business.R;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.core.IAccountApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.VhssUserInfoData;
import com.pelvador.vhss.network.UserNetworkRequest;

import java.util.Map;

public class AccountApi implements IAccountApi {
    @Override
    public void login(final String account, final String password, final String thirdPartyUserId, final CallBack<VhssUserInfoData> callBack) {
        // The check runs before any network call, and callBack is used here without a null check,
        // so a non-null callback is required.
        if (!TokenManger.checkVerifyLegal()) {
            callBack.onError(20025, PelvadorSDK.mContext.getString(R.string.error_rsa_private_key_is_empty));
            return;
        }
        UserNetworkRequest.login(account, password, thirdPartyUserId, callBack);
    }

    @Override
    public void loginByThirdId(Map<String, String> paramsMap, CallBack<VhssUserInfoData> callBack) {
        if (!TokenManger.checkVerifyLegal()) {
            callBack.onError(20025, PelvadorSDK.mContext.getString(R.string.error_rsa_private_key_is_empty));
            return;
        }
        UserNetworkRequest.loginByThirdId(paramsMap, callBack);
    }
}
