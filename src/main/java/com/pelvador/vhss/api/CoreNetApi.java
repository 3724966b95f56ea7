/*
 * Keeps one shared CoreNetApi that stores a map of request parameters. Its init passes the context
 * to TokenManger.onCreate and overwrites host, area and platform in CoreApiConstant, so init
 * should run before those settings are read.
 */
package com.pelvador.vhss.api;

import android.content.Context;
import android.text.TextUtils;

import com.pelvador.vhss.TokenManger;

import java.util.HashMap;

/**
 * 网络请求类
 */
public class CoreNetApi {
    private static volatile CoreNetApi api;

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * Double-checked locking: the volatile field makes the instance created under the lock visible
     * to other threads.
     */
    public static CoreNetApi getNet() {
        if (api == null) {
            synchronized (CoreNetApi.class) {
                if (api == null) {
                    api = new CoreNetApi();
                }
            }
        }
        return api;
    }

    /**
     * 初始化
     *
     * @param context
     * @param apiUrl
     * @param apiPoll
     * @param platform
     */
    public void init(Context context, String apiUrl, String apiPoll, String platform) {
        TokenManger.onCreate(context);
        if (!TextUtils.isEmpty(apiUrl)) {
            CoreApiConstant.API_HOST = apiUrl;
        }
        if (!TextUtils.isEmpty(apiPoll)) {
            CoreApiConstant.API_AREA = apiPoll;
        }
        if (!TextUtils.isEmpty(platform)) {
            CoreApiConstant.API_PLATFORM = platform;
        }
    }

    public void setPostParams(HashMap<String, String> hashMap) {
        // Stores the caller's map itself, not a copy, so changes the caller makes later show
        // through getHashMap.
        this.hashMap = hashMap;
    }

    private String client_version;
}
