/*
 * Runs one verification-code request on its own thread. It first checks the phone and the network,
 * then applies a minimum interval per phone and type using a shared cache. It then builds a JSON
 * body, encrypts it with a random 16-character key, RSA-encrypts that key for the header, and
 * posts the body. fetchCodeInfo turns the HTTP result into an SmsCodeInfo, and dispatchCodeInfo
 * passes either the uuid or an error code to the listener. On any failure the cache entry is
 * removed, so the user can retry at once.
 */
package cn.jiguang.verifysdk.sms.action;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.sms.SmsVerifier;
import cn.jiguang.verifysdk.sms.listener.SmsCodeListener;
import cn.jiguang.verifysdk.sms.model.SmsCodeInfo;
import cn.jiguang.verifysdk.sms.util.BodyEncryptor;
import cn.jiguang.verifysdk.sms.util.SmsCodeCache;
import cn.jiguang.verifysdk.sms.util.SmsExtraManager;
import cn.jiguang.verifysdk.sms.msgid.VerifyMsgIdRequest;
import cn.jiguang.verifysdk.utils.NetworkUtils;
import cn.jiguang.verifysdk.utils.HttpRequest;
import cn.jiguang.verifysdk.utils.HttpResponse;
import cn.jiguang.verifysdk.utils.HttpClient;
import cn.jiguang.verifysdk.utils.SdkLogger;
import cn.jiguang.verifysdk.utils.RsaUtils;
import cn.jiguang.verifysdk.utils.RandomUtils;
import cn.jiguang.verifysdk.utils.PhoneUtils;
import cn.jiguang.verifysdk.test.DebugReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeAction {

    public static class SendCodeTask extends Thread {
        private Context context;
        private int type;
        private int language;
        private String tempId;
        private SmsCodeListener callback;
        /**
         * Public and static so every task can be pointed at another server; getBaseUrl reads it
         * when each request is built.
         */
        public static String baseUrl = "https://sms-api.example";
        private String signId;
        private String phone;

        public SendCodeTask(Context context, String phone, String signId, String tempId, int type, int language, SmsCodeListener callback) {
            // Only the application context is kept, so the running thread does not hold on to an
            // Activity.
            this.context = context.getApplicationContext();
            this.callback = callback;
            this.phone = phone;
            this.tempId = tempId;
            this.signId = signId;
            this.type = type;
            this.language = language;
        }

        @Override
        public void run() {
            if (!PhoneUtils.isValidPhone(phone)) {
                callback.onError(3002, "手机号码无效");
                Log.e("SmsCodeAction", "phonenum is invalid");
                return;
            }
            if (!NetworkUtils.isNetworkConnected(context)) {
                callback.onError(2013, "无网络");
                Log.e("SmsCodeAction", "no network connected");
                return;
            }
            // The class-level lock makes the read and the write of the last send time one atomic
            // step across tasks. Two tasks for the same phone and type therefore cannot both pass.
            // Example: with the default 30000 ms and a last send 10 s ago, 10000 < 30000, so the
            // error is 3003 with the text "30s".
            synchronized (SendCodeTask.class) {
                Long lastTime = SmsCodeCache.getInstance().getLastSendTime(phone, type);
                if (lastTime == null) {
                    // No entry means no earlier send; with 0 the elapsed time is the whole current
                    // timestamp, so the check passes.
                    lastTime = 0L;
                }
                if (System.currentTimeMillis() - lastTime < SmsVerifier.minIntervalMillis) {
                    callback.onError(3003, "前后两次时间间隔不超过" + SmsVerifier.minIntervalMillis / 1000 + "s");
                    Log.e("SmsCodeAction", "please get code after " + SmsVerifier.minIntervalMillis / 1000 + "s every time");
                    return;
                }
                // The time is recorded before the network call, so another task started in the
                // meantime is throttled.
                SmsCodeCache.getInstance().put(phone, type, System.currentTimeMillis());
            }
            SmsCodeInfo info = getSmsCodeInfo(phone, signId, tempId, type, language);
            SdkLogger.d("SmsCodeAction", "codeInfo:" + info);
            dispatchCodeInfo(context, info, callback);
        }

        private static SmsCodeInfo getSmsCodeInfo(String phone, String signId, String tempId, int type, int language) {
            SdkLogger.d("SmsCodeAction", "getSmsCodeInfo phone:" + phone + ",sign_id:" + signId + ",temp_id:" +
                    tempId + ",type:" + type + ",language:" + language);

            SmsCodeInfo smsCodeInfo = new SmsCodeInfo();
            smsCodeInfo.setPhone(phone);
            smsCodeInfo.setType(type);

            try {
                // This string is the key for this one request. It encrypts the body, and in
                // RSA-encrypted form it goes into the Authorization header so the server can
                // recover it.
                String code = RandomUtils.randomString(16);
                String codeSecret = RsaUtils.encrypt(code, RsaUtils.parsePublicKey("MIGfMA0GCSwKXFh1WLYHAMXVT1CLTCBAoDKOpNOozuF2T20umUyyBOmPgJiJTKu0RquoifKaZp8UIIQNzomMAo+p+U/1Ck+alo7mEvXRQDcdFemm14bwIzGTfQLeqBO7cOEe7o6AGAIaWD+HU/QrNdCAa2OsjFzaXIIthMm/ZBX6J4LZAIdi2DfkaMW5vWOoNsnuTPpzRKYRUvcdUtKOMAKY"));

                JSONObject bodyJson = new JSONObject();
                bodyJson.put("mobile", phone);

                JSONObject extra = SmsExtraManager.getInstance().getExtra();
                long uid = JCoreInterface.getUid();
                // The uid is also kept on the info object, because dispatchCodeInfo uses it to
                // decide whether to report the message id; it is added to extra only when nonzero.
                smsCodeInfo.setUid(uid);
                SdkLogger.d("SmsCodeAction", "uid = " + uid);
                if (uid != 0) {
                    extra.put("uid",uid);
                }
                bodyJson.put("extra", extra);

                String baseUrl = getBaseUrl();
                // Type 0 uses the SMS path with template and sign ids, and type 1 uses the voice
                // path with the language. Any other type keeps the SMS URL without those fields
                // and only logs a warning.
                String url = baseUrl + "/v3/sms/android/sms_code/";
                if (type == 0) {
                    bodyJson.put("temp_id", tempId);
                    bodyJson.put("sign_id", signId);
                } else if (type == 1) {
                    url = baseUrl + "/v3/sms/android/voice_code/";
                    bodyJson.put("voice_lang", language);
                } else {
                    SdkLogger.w("SmsCodeAction", "unknow type :" + type);
                }

                // the body is prefixed with the current time in base 32
                String randomPrefix = System.currentTimeMillis() + "";
                // The radix-32 timestamp is joined directly to the JSON with no separator. For
                // example, 1000 becomes "v8" (31*32 + 8).
                String body = Long.toString(Long.valueOf(randomPrefix), 32) + bodyJson.toString();
                String bodySecret = BodyEncryptor.encrypt(body, code);

                SdkLogger.d("SmsCodeAction", "body:" + body);
                SdkLogger.d("SmsCodeAction", "body_ser:" + bodySecret);
                DebugReporter.reportData(8001, "SMS：body请求体", body);
                // The send time is refreshed just before the request goes out.
                SmsCodeCache.getInstance().put(phone, type, System.currentTimeMillis());

                return fetchCodeInfo(smsCodeInfo, url, codeSecret, bodySecret);
            } catch (Throwable e) {
                e.printStackTrace();
                smsCodeInfo.setResultCode(3004);
                smsCodeInfo.setMessage("其它未知错误:" + e);
            }

            return smsCodeInfo;
        }

        private static String getBaseUrl() {
            return baseUrl;
        }

        private static void dispatchCodeInfo(Context context, SmsCodeInfo codeInfo, SmsCodeListener listener) {
            DebugReporter.reportData(0, "response codeInfo", codeInfo);

            // 2000 is the internal success code that fetchCodeInfo sets only when the response has
            // a non-empty uuid.
            if (codeInfo.getResultCode() == 2000) {
                if (codeInfo.getUid() <= 0) {
                    // When there is no uid (0 or less), the uuid is reported as a message id,
                    // using the current time in seconds as the request id.
                    VerifyMsgIdRequest requestMsgId = new VerifyMsgIdRequest(System.currentTimeMillis()/1000);
                    requestMsgId.setMsgId(codeInfo.getUuid());
                    requestMsgId.send(context);
                }
                listener.onSuccess(codeInfo.getUuid());
            } else {
                // A failure clears the throttle entry, so a retry is not blocked by the minimum
                // interval.
                if (codeInfo.getPhone() != null && SmsCodeCache.getInstance().contains(codeInfo.getPhone(),
                        codeInfo.getType())) {
                    SmsCodeCache.getInstance().remove(codeInfo.getPhone(), codeInfo.getType());
                }
                listener.onError(codeInfo.getResultCode(), codeInfo.getMessage());
            }
        }

        private static SmsCodeInfo fetchCodeInfo(SmsCodeInfo smsCodeInfo, String url, String codeSecret, String bodySecret) {
            try {
                SdkLogger.d("SmsCodeAction", "getCodeInfoWithUrl :" + url);

                HttpRequest req = new HttpRequest(url);
                req.setTimeout(15 * 1000);

                setHeaders(req, codeSecret, bodySecret);

                DebugReporter.reportData(8002, "SMS：body请求体加密后", bodySecret);
                DebugReporter.reportData(8003, "SMS：aes_secret", codeSecret);
                DebugReporter.reportData(8004, "SMS：url", url);
                HttpResponse httpResponse = HttpClient.post(req, bodySecret, null);
                SdkLogger.d("SmsCodeAction", "response = " + httpResponse.toString());
                DebugReporter.reportData(8005, "SMS：response", httpResponse);
                int responseCode = httpResponse.getCode();
                String response;
                // Both 200 and 401 are parsed as JSON; success depends on a non-empty uuid, not on
                // the status.
                if (responseCode == 200 || responseCode == 401) {
                    response = httpResponse.getBody();
                    JSONObject jsonObject = new JSONObject(response);
                    String uuid = jsonObject.optString("uuid");

                    if (!TextUtils.isEmpty(uuid)) {
                        smsCodeInfo.setResultCode(2000);
                        smsCodeInfo.setUuid(uuid);
                    } else {
                        // The message comes from the "error" object's code and message, or else
                        // from the top-level code and content. For example,
                        // {"error":{"code":5,"message":"x"}} gives "5:x", with result 3004.
                        JSONObject errorJson = jsonObject.optJSONObject("error");
                        String msg;
                        if (errorJson != null) {
                            msg = errorJson.optInt("code", 3004) + ":" + errorJson.optString("message", "获取失败");
                            smsCodeInfo.setResultCode(3004);
                            smsCodeInfo.setMessage(msg);
                        } else {
                            msg = jsonObject.optInt("code", 3004) + ":" + jsonObject.optString("content", "获取失败");
                            smsCodeInfo.setResultCode(3004);
                            smsCodeInfo.setMessage(msg);
                        }
                    }
                } else {
                    response = httpResponse.getBody();
                    int returnCode;
                    String msg;
                    // These four statuses map to 2013 with the raw body as the message; any other
                    // status gives 3004 with "status:body", for example "500:…".
                    if (responseCode == 2998 || responseCode == 3001 || responseCode == 3003
                            || responseCode == 3004) {
                        returnCode = 2013;
                        msg = response;
                    } else {
                        returnCode = 3004;
                        msg = responseCode + ":" + response;
                    }
                    smsCodeInfo.setResultCode(returnCode);
                    smsCodeInfo.setMessage(msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                smsCodeInfo.setResultCode(3004);
                smsCodeInfo.setMessage("数据解析失败:" + e);
            }

            return smsCodeInfo;
        }

        private static void setHeaders(HttpRequest httpRequest, String aseKey, String bodySecret) {
            httpRequest.setUserAgent("Android-Sms-Code-V1");
            // The Basic credential is the app key, a colon, then the RSA-encrypted key, all
            // Base64-encoded URL-safe with no line wrapping.
            String token = JCoreInterface.getAppKey() + ":" + aseKey;
            String username = Base64.encodeToString(token.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
            httpRequest.addHeader("Authorization", "Basic " + username);
            // The length is the byte count of the encrypted body in the platform default charset,
            // not its character count.
            httpRequest.addHeader("Content-Length", String.valueOf(bodySecret.getBytes().length));
        }
    }
}
