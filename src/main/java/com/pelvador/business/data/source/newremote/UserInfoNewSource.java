/*
 * Carries out remote user operations: login through the account API, plus chat, comment, question
 * and custom-broadcast messages posted through HttpDataSource. Every network callback runs on an
 * OkHttp or SDK thread. Results are moved to the main thread by posting to the shared static
 * Handler, which getInstance creates together with the singleton. Each send method turns the reply
 * into one onSuccess or one error call on its RequestCallback, using either the HTTP status alone
 * or the HTTP status followed by the JSON "code" field. The local-storage methods do nothing or
 * return null.
 */
package com.pelvador.business.data.source.newremote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.HttpDataSource;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.impl.PelvadorNetApiFactory;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.vhss.CallBack;
import com.pelvador.vhss.data.VhssUserInfoData;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户数据源，登录、用户信息及消息发送
 */
public class UserInfoNewSource implements UserInfoDataSource {

    /**
     * Created lazily by getInstance. It is the only way to get the source, so mDelivery always
     * exists before any request is made.
     */
    private static UserInfoNewSource INSTANCE;

    /**
     * Bound to the main Looper, so every Runnable posted through it, and the callback it calls,
     * runs on the Android UI thread.
     */
    private static Handler mDelivery;

    private UserInfoNewSource(){
    }

    public static UserInfoNewSource getInstance(){
        if(INSTANCE == null){
            INSTANCE = new UserInfoNewSource();
            mDelivery = new Handler(Looper.getMainLooper());
        }
        return INSTANCE;
    }

    @Override
    public void getUserInfoFromRemote(final String pelvadorId, String password, final UserInfoCallback callback) {
        // On success the work is posted to the main thread before dealLoginResponse runs, so
        // UserInfoCallback.onSuccess is delivered on the UI thread.
        PelvadorNetApiFactory.createAccountApi().login(pelvadorId, password, null, new CallBack<VhssUserInfoData>(){

            @Override
            public void onError(int code, String msg) {
                // Unlike onSuccess, this is not posted through mDelivery, so it runs on whatever
                // thread the account API uses for errors. The API's own code is replaced with
                // 20002, and only msg is kept.
                PelvadorCallback.ErrorCallback(callback, 20002, msg);
            }

            @Override
            public void onSuccess(final VhssUserInfoData vhssUserInfoData) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        dealLoginResponse(vhssUserInfoData, pelvadorId, callback);
                    }
                });
            }
        });
    }

    /**
     * Builds a UserInfo from the login reply. The account is the id the caller logged in with, not
     * a value from the reply. The callback is notified first, and only then is the same user
     * stored in PelvadorSDK.
     */
    private void dealLoginResponse(VhssUserInfoData userInfo, String account, UserInfoCallback callback) {
        // A null callback returns before anything happens, so the SDK user info is not stored
        // either.
        if(callback == null){
            return;
        }
        UserInfo newUserInfo = new UserInfo();
        newUserInfo.user_id = userInfo.user_id;
        newUserInfo.account = account;
        newUserInfo.avatar = userInfo.avatar;
        newUserInfo.nick_name = userInfo.nick_name;
        callback.onSuccess(newUserInfo);
        // Serialises a UserInfoData to a JSON string for the SDK. The string literals after the
        // avatar are passed exactly as written.
        PelvadorSDK.getInstance().setUserInfo(new com.pelvador.business.data.UserInfoData(newUserInfo.user_id,newUserInfo.nick_name,newUserInfo.avatar,"2","1","1","0").toJsonString());
    }

    @Override
    public UserInfo getUserInfoFromLocal(Context context) {
        // No local cache exists in this source, so callers must handle null.
        return null;
    }

    @Override
    public void clearUserInfo(Context context) {

    }

    @Override
    public void sendChat(String roomId, String token, String content, final RequestCallback callback) {

        // The message text is wrapped as {"text": content}. If put fails, dataJson stays empty and
        // "{}" is sent as data.
        JSONObject dataJson = new JSONObject();
        try{
            dataJson.put("text",content);
        }catch (JSONException e){
            e.printStackTrace();
        }

        FormBody requestBody = new FormBody.Builder()
                .add("token",token)
                .add("event","msg")
                .add("data",dataJson.toString())
                .build();
        HttpDataSource.post(roomId, requestBody, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the status is needed, so it is copied out and the response is closed on the
                // OkHttp thread, which releases the connection. The posted Runnable then works
                // only with these final copies. Success here means any 2xx status.
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                final String msg = response.message();
                response.close();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ok){
                            // callback is not checked for null in this path.
                            callback.onSuccess();
                        }else{
                            PelvadorCallback.ErrorCallback(callback,code,msg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void sendComment(String roomId, String content, String token, final RequestCallback callback) {

        // The token argument is sent under the key user_id.
        HashMap<String, String> params = new HashMap<>();
        params.put("webinar_id", roomId);
        params.put("content", content);
        params.put("user_id", token);
        HttpDataSource.post("user/send-comment", "send-comment", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() does I/O and can be read only once, so the body is read here on the
                // network thread. Only the resulting String is handed to the main thread.
                final String resultStr = response.body().string();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success takes two checks: HTTP 200, then a JSON "code" of 200. For
                        // example, HTTP 200 with {"code":400,"msg":"bad"} reports error 400 "bad".
                        // A body without "code" gives optInt 0, which is reported as error 0.
                        if(response.code() == HttpURLConnection.HTTP_OK){
                            try {
                                JSONObject json = new JSONObject(resultStr);
                                String msg = json.optString("msg");
                                int code = json.optInt("code");
                                if(code == HttpURLConnection.HTTP_OK){
                                    callback.onSuccess();
                                }else{
                                    PelvadorCallback.ErrorCallback(callback,code,msg);
                                }
                            } catch (JSONException e) {
                                PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                                e.printStackTrace();
                            } catch (Exception e) {
                                PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                                e.printStackTrace();
                            }
                        }else{
                            // Non-200 HTTP replies pass the HTTP status and reason phrase through
                            // as the error code and message. The body is not parsed.
                            PelvadorCallback.ErrorCallback(callback,response.code(),response.message());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void sendQuestion(String roomId, String content, String token, final RequestCallback callback) {

        // The parameters are mapped by position as written: roomId goes to user_id, content to
        // webinar_id and token to content.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", roomId);
        params.put("webinar_id", content);
        params.put("content", token);
        HttpDataSource.post("question/addques", "addques", params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String resultStr = response.body().string();
                // The body is read before this check, so it is consumed even when no callback is
                // given. Only the delivery to the main thread is skipped.
                if(callback != null){
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            if(response.code() == HttpURLConnection.HTTP_OK){
                               dealQuestionResult(resultStr,callback);
                            }else{
                                PelvadorCallback.ErrorCallback(callback,response.code(),response.message());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void sendCustom(String roomId, String token, JSONObject jsonMixParams, RequestCallback callback) {
        FormBody requestBody;
        // A null or empty jsonMixParams sends data as {"data":{}}. Otherwise the caller's JSON is
        // sent unchanged as the data field.
        if(jsonMixParams == null || jsonMixParams.length() <= 0){
            JSONObject dataJson = new JSONObject();
            try{
                dataJson.put("data",new JSONObject());
            }catch (JSONException e){
                e.printStackTrace();
            }
            requestBody  = new FormBody.Builder()
                    .add("app_name","pelvador")
                    .add("token",token)
                    .add("event","custom_broadcast")
                    .add("data",dataJson.toString())
                    .build();
        }else{
            requestBody  = new FormBody.Builder()
                    .add("app_name","pelvador")
                    .add("token",token)
                    .add("event","custom_broadcast")
                    .add("data",jsonMixParams.toString())
                    .build();
        }
        HttpDataSource.post(roomId, requestBody, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This is the same close-then-post pattern as sendChat. Any 2xx status counts as
                // success.
                final boolean ok = response.isSuccessful();
                final int code = response.code();
                final String msg = response.message();
                response.close();
                mDelivery.post(new Runnable() {
                    @Override
                    public void run() {
                        if(ok){
                            callback.onSuccess();
                        }else{
                            PelvadorCallback.ErrorCallback(callback,code,msg);
                        }
                    }
                });
            }
        });
    }

    //处理提问返回
    private void dealQuestionResult(String resultStr,RequestCallback callback) {

        // This parses the same way as the comment reply. A JSON "code" of 200 means success; any
        // other value, including 0 when "code" is missing, is reported with the JSON "msg". A body
        // that is not JSON is reported as 20002 with the parser message.
        try {
            JSONObject json = new JSONObject(resultStr);
            String msg = json.optString("msg");
            int code = json.optInt("code");
            if(code == HttpURLConnection.HTTP_OK){
               callback.onSuccess();
            }else{
                PelvadorCallback.ErrorCallback(callback,code,msg);
            }
        } catch (JSONException e) {
            PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PelvadorCallback.ErrorCallback(callback,20002,e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void saveUserInfo(Context context, UserInfo userInfo) {

    }

    @Override
    public void saveAppkey(Context context, String appkey) {

    }

    @Override
    public String getAppkey(Context context) {
        // No appkey is stored here, so this always returns null.
        return null;
    }

}
