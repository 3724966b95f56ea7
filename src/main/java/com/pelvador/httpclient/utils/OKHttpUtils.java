/*
 * Turns an IVHRequest into an OkHttp POST request and supplies one shared OkHttpClient. That
 * client runs every request through the form, header and JSON interceptors, then any interceptors
 * from the global config, then a body-level logger. The global VHGlobalConfig lives in a static
 * field that the interceptors and the logger read on every call, so setConfig affects them
 * immediately. The client itself is built once, on the first createOkClient call, and interceptors
 * from a config set after that are not added.
 */
package com.pelvador.httpclient.utils;

import android.util.Log;

import com.pelvador.httpclient.core.IVHRequest;
import com.pelvador.httpclient.core.VHGlobalConfig;
import com.pelvador.httpclient.impl.HttpLoggingInterceptor;
import com.pelvador.httpclient.impl.interceptor.FormInterceptor;
import com.pelvador.httpclient.impl.interceptor.HeaderInterceptor;
import com.pelvador.httpclient.impl.interceptor.JsonInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;
import okhttp3.Interceptor;

public class OKHttpUtils {
    private static final long timeout = 15L;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built-in interceptors in the order they run: form parameters, then headers, then JSON.
     */
    static List<Interceptor> interceptors;
    private static VHGlobalConfig config = (new VHGlobalConfig.Builder()).build();
    static{
        interceptors = new ArrayList<>();
        interceptors.add(new FormInterceptor());
        interceptors.add(new HeaderInterceptor());
        interceptors.add(new JsonInterceptor());
    }
    private static Request buildFormRequest(IVHRequest request){
        FormBody.Builder formBuilder = new FormBody.Builder();
        Map<String, String> params = request.getFormParams();
        if(params !=null && params.size()>0){
            for (String key : params.keySet()){
                formBuilder.add(key,params.get(key));
            }
        }
        Request.Builder reqBuild = new Request.Builder()
                .url(request.getUrl())
                .post(formBuilder.build());
        if(request.getHeader() !=null && request.getHeader().size()>0){
            for (String key: request.getHeader().keySet()){
                reqBuild.addHeader(key,request.getHeader().get(key));
            }
        }
        return reqBuild.build();
    }
    private static Request buildJsonRequest(IVHRequest request){
        RequestBody jsonBody = RequestBody.create(JSON, request.getPostJson());
        Request.Builder reqBuild = new Request.Builder()
                .url(request.getUrl())
                .post(jsonBody);
        if(request.getHeader() !=null && request.getHeader().size()>0){
            for (String key: request.getHeader().keySet()){
                reqBuild.addHeader(key,request.getHeader().get(key));
            }
        }
        return reqBuild.build();
    }
    /**
     * A non-null form map selects a form body even when it is empty; for example, an empty map
     * yields a POST with an empty form. Only a null map falls back to the JSON body from
     * getPostJson.
     */
    public static Request buildRequest(IVHRequest request){
        if(request.getFormParams() != null){
            return buildFormRequest(request);
        }else {
            return buildJsonRequest(request);
        }
    }

    static OkHttpClient okHttpClient = null;
    /**
     * Returns the cached client after the first call. Each of the three timeouts is 15 seconds,
     * and failed connections are retried.
     */
    public static OkHttpClient createOkClient(){
        if(okHttpClient!=null){
            return okHttpClient;
        }
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        // Reads the static config at log time, so a config set later changes the
                        // tag, the enable flag and the callback, each of which is checked
                        // independently.
                        if(config != null ){

                            if(config.logEnable()){
                                Log.e(config.getLogTag(),message);
                            }
                            if(config.getCallback()!=null){
                                config.getCallback().log("",message);
                            }
                        }

                    }
                });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

   OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
    for (Interceptor inter:interceptors) {
        builder.addInterceptor(inter);
    }
    if(config.getInterceptors()!=null){
        for (Interceptor inter:config.getInterceptors()){
            builder.addInterceptor(inter);
        }
    }
    // Added last so it logs each request after all earlier interceptors have changed it.
    builder.addInterceptor(httpLoggingInterceptor);
        okHttpClient =builder.build();
        return okHttpClient;
    }

    public static  VHGlobalConfig getConfig() {
        return config;
    }

    /**
     * Takes effect for the interceptors and logging immediately, but a client already created
     * keeps the interceptor list it was built with.
     */
    public static void setConfig(VHGlobalConfig config_) {
        config = config_;
    }
}
