/*
 * Builds a compressed, URL-safe signed string for a user id. buildSignature assembles a JSON
 * document with version, identifier, app id, expiry and issue time, and adds an HMAC-SHA256
 * signature from hmacSignature over the same values. It then deflates the JSON and encodes it with
 * urlSafeBase64. An empty key or a signing failure yields an empty string.
 */
package rtc.util;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成 userSig 的工具类
 */

public class UrlSigner {

    /**
     * sdkAppId
     */
    public static final int SDK_APP_ID = 0;
    /**
     * 签名密钥
     */
    private static final String SIGNING_KEY = "PLACEHOLDER_SIGNING_KEY";
    /**
     * 签名过期时间,单位秒
     */
    private static final int EXPIRE_SECONDS = 604800;

    /**
     * 生成userSig
     *
     * @param identifier 用户id
     * @return usreSig
     */
    public static String generateUserSig(String identifier) {
        // Passes a null userbuf, so no userbuf field is signed or emitted. The expiry of 604800
        // seconds is seven days.
        return buildSignature(SDK_APP_ID, identifier,
                EXPIRE_SECONDS, null, SIGNING_KEY);
    }

    /**
     * Encodes as standard Base64 without line breaks, then maps '+', '/' and '=' to '*', '-' and
     * '_' so the text needs no URL escaping.
     */
    private static byte[] urlSafeBase64(byte[] base64) {
        byte[] out = new String(Base64.encode(base64, Base64.NO_WRAP)).getBytes();

        for (int i = 0; i < out.length; i++) {
            switch (out[i]) {
                case '+':
                    out[i] = '*';
                    break;
                case '/':
                    out[i] = '-';
                    break;
                case '=':
                    out[i] = '_';
                    break;
            }
        }
        return out;
    }

    private static String hmacSignature(long sdk_appid, String identifier, long currTime,
                                        long expire, String priKeyContent, String userbuf) {
        // The signed text is newline-terminated lines in this fixed order, with userbuf last and
        // only when present. Changing the names, order or newlines changes every signature.
        String contentToBeSigned = "TLS.identifier:" + identifier + "\n";
        contentToBeSigned += "TLS.sdkappid:" + sdk_appid + "\n";
        contentToBeSigned += "TLS.time:" + currTime + "\n";
        contentToBeSigned += "TLS.expire:" + expire + "\n";
        if (null != userbuf) {
            contentToBeSigned += "TLS.userbuf:" + userbuf + "\n";
        }
        try {
            byte[] byteKey = priKeyContent.getBytes("UTF-8");
            Mac hmac = Mac.getInstance("HmacSHA256");
            SecretKeySpec keySpec = new SecretKeySpec(byteKey, "HmacSHA256");
            hmac.init(keySpec);
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes("UTF-8"));
            return new String(Base64.encode(byteSig, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String buildSignature(long sdk_appid, String identifier,
                                         long expire, byte[] userbuf, String priKeyContent) {
        // A null or empty key returns before any work is done.
        if (TextUtils.isEmpty(priKeyContent)) {
            return "";
        }

        // Issue time in whole seconds; the JSON and the signed text share this one value, so they
        // match.
        long currTime = System.currentTimeMillis() / 1000;
        JSONObject sigDoc = new JSONObject();
        try {
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", identifier);
            sigDoc.put("TLS.sdkappid", sdk_appid);
            sigDoc.put("TLS.expire", expire);
            sigDoc.put("TLS.time", currTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String base64UserBuf = null;
        if (null != userbuf) {
            // Encoded once, and the same string goes into both the JSON and the signed text.
            base64UserBuf = Base64.encodeToString(userbuf, Base64.NO_WRAP);
            try {
                sigDoc.put("TLS.userbuf", base64UserBuf);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String sig = hmacSignature(sdk_appid, identifier, currTime, expire, priKeyContent, base64UserBuf);
        if (sig.length() == 0) {
            return "";
        }
        try {
            sigDoc.put("TLS.sig", sig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Deflates the UTF-8 JSON with a single deflate call into a 2048-byte buffer, then keeps
        // only the byte count that call returned.
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(Charset.forName("UTF-8")));
        compressor.finish();
        byte[] compressedBytes = new byte[2048];
        int compressedBytesLength = compressor.deflate(compressedBytes);
        compressor.end();
        return new String(urlSafeBase64(Arrays.copyOfRange(compressedBytes, 0, compressedBytesLength)));
    }

}
