/*
 * Builds signed, form-encoded POST requests for the service API. A caller fills a parameter map
 * and passes it to getSignParam, which stamps a seconds timestamp and can add shared network
 * fields. getParam then computes two MD5-based signatures over the key-sorted parameters.
 * getBaseRequest resolves the path against the API host and attaches the platform, token,
 * request-id and gray-id headers. Signing must run before getBaseRequest, because the signature
 * fields, and the removal of package_name and signature, are applied to the same map that becomes
 * the form body.
 */
package com.pelvador.vhss.network;

import android.text.TextUtils;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.vhss.TokenManger;
import com.pelvador.vhss.api.CoreApiConstant;
import com.pelvador.vhss.api.CoreNetApi;
import com.pelvador.vhss.netutils.EncryptionUtil;
import com.pelvador.vhss.netutils.Md5Encode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

public class BaseNetwork {
    private static final String PKG_KEY = "package_name";
    private static final String SIGNATURE_KEY = "signature";

    /**
     * Any URL containing "http" is taken as absolute and returned unchanged. Otherwise API_HOST,
     * API_AREA and the path are joined with no separator inserted, so "interacts/chat/get-list" is
     * appended directly after API_AREA.
     */
    public static String createVssUrl(String url) {
        if (url.contains("http"))
            return url;
        return String.format("%s%s%s", CoreApiConstant.API_HOST, CoreApiConstant.API_AREA, url);
    }

    static IVHRequest getBaseRequest(HashMap<String, String> param, String pathUrl) {
        IVHRequest.Builder builder = new IVHRequest.Builder();
        // Each call gets a fresh random UUID as request-id. gray-id falls back to "" when
        // TokenManger returns null or an empty string.
        builder.setUrl(createVssUrl(pathUrl)).addHeader("platform", CoreApiConstant.API_PLATFORM).addHeader("interact-token", TokenManger.getInteractToken()).addHeader("request-id", UUID.randomUUID().toString()).addHeader("gray-id", TextUtils.isEmpty(TokenManger.getGrayId()) ? "" : TokenManger.getGrayId()).addFormParas(param);
        builder.addHeader("token", TokenManger.getToken());
        return builder.addFormParas(param).build();
    }

    private static HashMap<String, String> getParam(HashMap<String, String> param) {
        String sign = "";
        String sign_special = "";

        // Sorting the keys makes the sign string independent of HashMap iteration order;
        // {room_id=5, limit=10} yields "limit10room_id5".
        String[] sortParams = param.keySet().toArray(new String[0]);
        Arrays.sort(sortParams);
        // Secret wrapping applies only when a secret key is configured and the sign type equals
        // "0".
        boolean isNeedSecret = !TextUtils.isEmpty(CoreApiConstant.SECRET_KEY) && TextUtils.equals(TokenManger.getSignType(), "0");

        for (String key : sortParams) {
            sign += key + param.get(key);
            // sign_special is the same concatenation with package_name and signature left out.
            if (!TextUtils.equals(PKG_KEY, key) && !TextUtils.equals(SIGNATURE_KEY, key)) {
                sign_special += key + param.get(key);
            }
        }

        if (isNeedSecret) {
            // With secret S and sign "limit10", the string hashed becomes "Slimit10S".
            sign = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, sign, CoreApiConstant.SECRET_KEY);
            sign_special = String.format("%s%s%s", CoreApiConstant.SECRET_KEY, sign_special, CoreApiConstant.SECRET_KEY);
        }

        String sign2;
        String sign_special2;
        // The MD5 digests are additionally passed through EncryptionUtil only when the sign type
        // is "1" and the platform is "5".
        if (TextUtils.equals(TokenManger.getSignType(), "1") && TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            sign2 = EncryptionUtil.encrypt(Md5Encode.getMD5(sign));
            sign_special2 = EncryptionUtil.encrypt(Md5Encode.getMD5(sign_special));
        } else {
            sign2 = Md5Encode.getMD5(sign);
            sign_special2 = Md5Encode.getMD5(sign_special);
            // interact_token is added only on this branch and after both strings were built, so it
            // is sent but not signed.
            param.put("interact_token", TokenManger.getInteractToken());
        }
        param.put("sign", sign2);
        param.put("sign_special", sign_special2);
        // 入参中包含 package_name 或 signature，参与 sign 计算，但不参与请求
        if (param.containsKey(PKG_KEY)) param.remove(PKG_KEY);
        if (param.containsKey(SIGNATURE_KEY)) param.remove(SIGNATURE_KEY);

        // For platform "1" the shared network map is merged after signing, so those entries are
        // sent unsigned.
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "1")) {
            param.putAll(CoreNetApi.getNet().getHashMap());
        }
        return param;
    }

    /**
     * A null map is replaced by an empty one; otherwise the caller's map is filled in place and
     * returned. signed_at is Unix seconds, so 1700000000123 ms becomes "1700000000".
     */
    static HashMap<String, String> getSignParam(HashMap<String, String> param) {
        if (param == null) {
            param = new HashMap<>();
        }
        param.put("signed_at", String.valueOf(System.currentTimeMillis() / 1000));
        if (TextUtils.equals(CoreApiConstant.API_PLATFORM, "5")) {
            param.putAll(CoreNetApi.getNet().getHashMap());
            param.put("sign_type", TokenManger.getSignType());
        }
        return getParam(param);
    }


}
