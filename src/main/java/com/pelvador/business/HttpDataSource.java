/*
 * Sends asynchronous OkHttp requests through the client from OKHttpUtils: a form POST to a path
 * under API_HOST with app_key appended, a POST of a prepared body to a full url, and a plain GET.
 * Results and failures go to the given OkHttp callback.
 */
package com.pelvador.business;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 旧版接口请求（地址为设置项 pelvador.old.host）
 */
public class HttpDataSource {
    /**
     * Read once from a system property when the class loads, with a localhost default.
     */
    public static String API_HOST = System.getProperty("pelvador.old.host", "http://localhost:8093/api/");

    /**
     * @param path   接口路径，如 webinar/watch
     * @param tag    请求标记
     * @param params 表单参数
     */
    public static void post(String path, String tag, HashMap<String, String> params, Callback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field rather than dropped.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // app_key is added after the caller's params, so a caller-supplied app_key would be sent
        // twice; a null key is sent empty.
        builder.add("app_key", PelvadorSDK.APP_KEY == null ? "" : PelvadorSDK.APP_KEY);
        // path is joined to API_HOST by plain concatenation, so webinar/watch becomes API_HOST
        // followed by webinar/watch. The tag stays attached to the OkHttp request.
        Request request = new Request.Builder().url(API_HOST + path).tag(tag).post(builder.build()).build();
        OKHttpUtils.createOkClient().newCall(request).enqueue(callback);
    }

    public static void post(String url, RequestBody body, Callback callback) {
        // The url is used as given; nothing from API_HOST or app_key is added.
        OKHttpUtils.createOkClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        OKHttpUtils.createOkClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
