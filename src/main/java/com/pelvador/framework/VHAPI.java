/*
 * Builds and sends the SDK's HTTP calls with OkHttp. Every request is a POST to a route under the
 * API host with the atom header, and its form body starts with identity fields read from the
 * PelvadorSDK singleton, so calls made before init carry empty app id, package check and atom
 * values. Clients are created lazily and kept in static fields, and responses arrive
 * asynchronously through the supplied Callback. ProgressRequestBody streams a file upload while
 * posting progress to the main thread.
 */
package com.pelvador.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;
import com.pelvador.logmanager.L;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 接口请求
 */
public final class VHAPI {

    private static final String TAG = "VHAPI";

    private static final String client = "android";
    /**
     * Three separate clients: a plain one for API calls, one with a disk cache and one for
     * uploads; each is created on first use and then reused.
     */
    private static OkHttpClient mOkHttpClient;
    public static OkHttpClient mCacheClient;
    private static OkHttpClient uploadClient;

    /**
     * The uuid falls back to the user id when no device id was read, and an empty user id is sent
     * as an empty string. Callers add their route-specific fields to the returned builder.
     */
    public static FormBody.Builder getBaseBuilder(String token) {
        FormBody.Builder builder = new FormBody.Builder()
                .add("client", client)
                .add("app_id", PelvadorSDK.getInstance().APP_ID)
                .add("package_check", PelvadorSDK.getInstance().packageCheck)
                .add("third_party_user_id", TextUtils.isEmpty(PelvadorSDK.getInstance().mUserId) ? "" : PelvadorSDK.getInstance().mUserId)
                .add("uuid", TextUtils.isEmpty(PelvadorSDK.getInstance().mIMEI) ? PelvadorSDK.getInstance().mUserId : PelvadorSDK.getInstance().mIMEI)
                .add("version_msg", "2.4.0")
                .add("access_token", token);
        return builder;
    }

    public static OkHttpClient getCacheClient(Context context) {
        if (mCacheClient == null) {
            // The first call fixes the cache directory and its 10 MiB limit; contexts passed later
            // are ignored.
            Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
            mCacheClient = OKHttpUtils.createOkClient().newBuilder().cache(cache).build();
        }
        return mCacheClient;
    }

    /**
     * Same identity fields as getBaseBuilder but as multipart form parts, so file parts can be
     * added alongside.
     */
    public static MultipartBody.Builder getMultipartBodyBuild(String token) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("client", client)
                .addFormDataPart("app_id", PelvadorSDK.getInstance().APP_ID)
                .addFormDataPart("version_msg", "2.4.0")
                .addFormDataPart("uuid", TextUtils.isEmpty(PelvadorSDK.getInstance().mIMEI) ? PelvadorSDK.getInstance().mUserId : PelvadorSDK.getInstance().mIMEI)
                .addFormDataPart("package_check", PelvadorSDK.getInstance().packageCheck)
                .addFormDataPart("third_party_user_id", TextUtils.isEmpty(PelvadorSDK.getInstance().mUserId) ? "" : PelvadorSDK.getInstance().mUserId)
                .addFormDataPart("access_token", token);
        return builder;
    }

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = OKHttpUtils.createOkClient();
        }
        return mOkHttpClient;
    }

    /**
     * The URL is mAPIHost plus route; mAPIHost ends in "/sdk/", so routes such as "v2/init/start"
     * are given without a leading slash.
     */
    public static Request getRequest(String route, RequestBody requestBody) {
        return new Request.Builder()
                .addHeader("atom", PelvadorSDK.getInstance().mAtom)
                .url(PelvadorSDK.getInstance().mAPIHost + route)
                .post(requestBody)
                .build();
    }

    /**
     * urlStr and route are joined as-is, so the caller supplies any separating slash.
     */
    public static Request getRequest(String urlStr, String route, RequestBody requestBody) {
        return new Request.Builder()
                .addHeader("atom", PelvadorSDK.getInstance().mAtom)
                .url(urlStr + route)
                .post(requestBody)
                .build();
    }

    public static OkHttpClient getUploadOKHttpClient() {
        if (uploadClient == null)
            uploadClient = OKHttpUtils.createOkClient();
        return uploadClient;
    }

    /**
     * Posts only the identity fields to the init route and hands the response straight to the
     * caller's callback.
     */
    public static void initSDK(String token, Callback responseHandlerInterface) {
        FormBody.Builder builder = getBaseBuilder(token);
        Request request = getRequest("v2/init/start", builder.build());
        getOkHttpClient().newCall(request).enqueue(responseHandlerInterface);

    }

    /**
     * 加入频道id
     */
    public static void joinChannelId(String channelId, String token, Callback responseHandlerInterface) {
        FormBody.Builder builder = getBaseBuilder(token);
        // An empty channel id is left out, making the call identical to initSDK.
        if (!TextUtils.isEmpty(channelId))
            builder.add("channel_id", channelId);
        Request request = getRequest("v2/init/start", builder.build());
        getOkHttpClient().newCall(request).enqueue(responseHandlerInterface);
    }

    /**
     * 更新用户三方id
     */
    public static void updateUserId(String third_party_user_id, String token, Callback responseHandlerInterface) {
        FormBody.Builder builder = getBaseBuilder(token);
        // FormBody keeps repeated names, so a non-empty id is sent twice: first the current
        // mUserId from the base builder, then this value.
        if (!TextUtils.isEmpty(third_party_user_id))
            builder.add("third_party_user_id", third_party_user_id);
        Request request = getRequest("v2/init/start", builder.build());
        getOkHttpClient().newCall(request).enqueue(responseHandlerInterface);
    }

    /**
     * 发送消息接口
     *
     * @param msg      消息内容
     * @param type     消息类型
     * @param channel  频道id
     * @param roomId   房间id
     * @param callback
     */
    public static void sendMsg(String msg, String token, String type, String channel, String roomId, Callback callback) {
        // Defaults no_audit to "0".
        sendMsg(msg, token, type, channel, roomId, "0", callback);
    }

    /**
     * 发送消息接口
     *
     * @param msg      消息内容
     * @param type     消息类型
     * @param channel  频道id
     * @param roomId   房间id
     * @param callback
     */
    public static void sendMsg(String msg, String token, String type, String channel, String roomId, String no_audit, Callback callback) {
        // Sends the current user info JSON as the context field.
        sendMsg(msg, token, type, channel, roomId, no_audit, PelvadorSDK.getInstance().getmUserInfo(), callback);
    }

    /**
     * 发送消息接口
     *
     * @param msg      消息内容
     * @param type     消息类型
     * @param context  context
     * @param callback
     */
    public static void sendMsg(String msg, String token, String type, String channel, String roomId, String no_audit, String context, Callback callback) {


        FormBody.Builder uploadDataBuilder = getBaseBuilder(token)
                .add("body", msg)
                .add("type", type)
                .add("context", context)
                .add("channel_id", channel)
                .add("no_audit", no_audit);

        // room_id is only sent when non-empty; the other fields are always added.
        if (!TextUtils.isEmpty(roomId))
            uploadDataBuilder.add("room_id", roomId);

        Call call = getOkHttpClient().newCall(getRequest("v2/message/send", uploadDataBuilder.build()));
        // Without a callback the call still runs and its result is only logged.
        if (callback == null)
            call.enqueue(new DefaultCallback());
        else
            call.enqueue(callback);


    }

    public static class DefaultCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            L.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() reads the whole body into memory and closes it.
            L.i(TAG, response.body().string());
        }
    }

    /**
     * Streams a file as the request body and reports progress through a main-thread Handler, so
     * the listener may touch UI.
     */
    public static class ProgressRequestBody extends RequestBody {

        protected File file;
        protected String contentType;

        protected ProgressListener listener;
        private Handler handler;

        public interface ProgressListener {
            void onProgress(long total, long remaining, boolean done);
        }

        public ProgressRequestBody(String contentType, File file, ProgressListener listener) {
            super();
            this.file = file;
            this.contentType = contentType;
            this.listener = listener;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public long contentLength() throws IOException {
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(contentType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(file);
                Buffer buf = new Buffer();

                // The remaining count lives in an array so the posted runnables can decrement it;
                // they all run on the main looper in post order, so it only falls.
                final Long total = contentLength();

                final Long[] remains = {total};

                // Each read moves at most 2048 bytes into buf and the write drains it again. For a
                // 5000-byte file the listener sees remaining 2952, 904 and 0, with done true only
                // on the last call.
                for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                    sink.write(buf, readCount);
                    final long finalReadCount = readCount;
                    if (listener != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(total, remains[0] -= finalReadCount, remains[0] == 0);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The error is rethrown so OkHttp fails the call; the finally block closes the
                // file either way.
                throw e;
            } finally {
                if (source != null)
                    source.close();
            }
        }
    }


}
