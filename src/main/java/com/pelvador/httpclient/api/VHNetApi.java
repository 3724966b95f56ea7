/*
 * Sends an IVHRequest asynchronously through OkHttp and reports the outcome on the main thread.
 * getNetApi returns one lazily built shared instance. doPost builds the OkHttp request through
 * OKHttpUtils and then posts the outcome. A 2xx status goes to response, another status goes to
 * onFailure with that code and body, and a transport or body-read error goes to onFailure with
 * code -1 and an empty body. With a null callback the request is still sent but nothing is
 * reported.
 */
package com.pelvador.httpclient.api;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求入口：异步发送 IVHRequest，结果在主线程交给 IVHNetCallback
 */
public class VHNetApi {
    private static VHNetApi netApi;

    /**
     * Synchronized so that concurrent first calls create just one instance.
     */
    public static synchronized VHNetApi getNetApi() {
        if (netApi == null) netApi = new VHNetApi();
        return netApi;
    }

    public void doPost(IVHRequest request, final IVHNetCallback callback) {
        // OkHttp runs these callbacks on a worker thread, so each result is posted through a
        // main-looper Handler.
        final Handler delivery = new Handler(Looper.getMainLooper());
        OKHttpUtils.createOkClient().newCall(OKHttpUtils.buildRequest(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (callback != null) delivery.post(() -> callback.onFailure(new VHNetResponse(-1, ""), e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read here on the worker thread; a missing body becomes "".
                    body = response.body() == null ? "" : response.body().string();
                } catch (final IOException e) {
                    if (callback != null) delivery.post(() -> callback.onFailure(new VHNetResponse(-1, ""), e));
                    return;
                }
                // The status, success flag and reason phrase are copied into final locals so the
                // posted lambda no longer needs the response.
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                final String message = response.message();
                if (callback == null) return;
                delivery.post(() -> {
                    if (ok) {
                        callback.response(new VHNetResponse(code, body));
                    } else {
                        // For a non-2xx status, such as 404, the caller gets the real code and
                        // body, and an IOException carrying the reason phrase.
                        callback.onFailure(new VHNetResponse(code, body), new IOException(message));
                    }
                });
            }
        });
    }
}
