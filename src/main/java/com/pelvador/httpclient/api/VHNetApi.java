package com.pelvador.httpclient.api;

import com.pelvador.httpclient.core.IVHNetCallback;
import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHNetResponse;
import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 网络请求入口：异步发送 IVHRequest，结果交给 IVHNetCallback（在 OkHttp 线程上）
 */
public class VHNetApi {
    private static VHNetApi netApi;

    public static synchronized VHNetApi getNetApi() {
        if (netApi == null) netApi = new VHNetApi();
        return netApi;
    }

    public void doPost(IVHRequest request, final IVHNetCallback callback) {
        OKHttpUtils.createOkClient().newCall(OKHttpUtils.buildRequest(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) callback.onFailure(new VHNetResponse(-1, ""), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (callback == null) return;
                if (response.isSuccessful()) {
                    callback.response(new VHNetResponse(response.code(), body));
                } else {
                    callback.onFailure(new VHNetResponse(response.code(), body), new IOException(response.message()));
                }
            }
        });
    }
}
