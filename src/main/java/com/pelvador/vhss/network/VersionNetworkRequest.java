/*
 * Fetches the init configuration for an optional app key and records the returned sign_type in
 * TokenManger before passing the result to the caller.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.api.VHNetApi;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.data.VersionRollData;
import com.pelvador.vhss.netutils.CoreNetCallback;

import java.util.HashMap;

public class VersionNetworkRequest extends BaseNetwork {

    /**
     * @function 获取签名方式
     */
    public static void versionInitConfig(String appKey, final CallBack<VersionRollData> callBack) {
        HashMap<String, String> params = new HashMap<>();
        // app_key is left out entirely when null or empty, so the request then carries no fields.
        if (!TextUtils.isEmpty(appKey))
            params.put("app_key", appKey);
        VHNetApi.getNetApi().doPost(
                getBaseRequest(getSignParam(params), "commons/version/init-config"),
                new CoreNetCallback(new CallBack<VersionRollData>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callBack != null)
                            callBack.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(VersionRollData context) {
                        // sign_type is stored before the caller's onSuccess runs, so TokenManger
                        // already holds it there. On error the stored sign type is not touched.
                        TokenManger.setSignType(context.sign_type);
                        if (callBack != null)
                            callBack.onSuccess(context);
                    }
                }, VersionRollData.class)
        );
    }
}
