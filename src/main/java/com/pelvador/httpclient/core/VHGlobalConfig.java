/*
 * Holds network-wide settings: whether to log and under which tag, a log callback, extra OkHttp
 * interceptors, and shared headers, form parameters and a keyed JSON object. The Builder fills one
 * instance field by field and build returns that instance. Unset fields stay null, except
 * logEnable, which is false, and logTag, which is "VHNet". The Builder stores the caller's list,
 * maps and JSONObject by reference, so later changes to them show through the getters.
 */
package com.pelvador.httpclient.core;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 网络层全局配置：日志、公共请求头 / 表单参数 / JSON 字段、附加拦截器
 */
public class VHGlobalConfig {
    private boolean logEnable;
    /**
     * This default applies until logTag is called; calling logTag(null) replaces it with null.
     */
    private String logTag = "VHNet";
    private IVHNetLogCallback callback;
    private List<Interceptor> interceptors;
    private Map<String, String> pubHeaders;
    private Map<String, String> pubParams;
    private JSONObject pubJson;
    private String pubJsonKey;

    public boolean logEnable() {
        return logEnable;
    }

    public String getLogTag() {
        return logTag;
    }

    public IVHNetLogCallback getCallback() {
        return callback;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Map<String, String> getPubHeaders() {
        return pubHeaders;
    }

    public Map<String, String> getPubParams() {
        return pubParams;
    }

    public JSONObject getPubJson() {
        return pubJson;
    }

    public String getPubJsonKey() {
        return pubJsonKey;
    }

    public static class Builder {
        private VHGlobalConfig config = new VHGlobalConfig();

        public Builder logEnable(boolean enable) {
            config.logEnable = enable;
            return this;
        }

        public Builder logTag(String tag) {
            config.logTag = tag;
            return this;
        }

        public Builder callback(IVHNetLogCallback callback) {
            config.callback = callback;
            return this;
        }

        public Builder interceptors(List<Interceptor> interceptors) {
            config.interceptors = interceptors;
            return this;
        }

        public Builder pubHeaders(Map<String, String> headers) {
            config.pubHeaders = headers;
            return this;
        }

        public Builder pubParams(Map<String, String> params) {
            config.pubParams = params;
            return this;
        }

        /**
         * The key and the JSON object are set in one call, so they always change together.
         */
        public Builder pubJson(String key, JSONObject json) {
            config.pubJsonKey = key;
            config.pubJson = json;
            return this;
        }

        public VHGlobalConfig build() {
            return config;
        }
    }
}
