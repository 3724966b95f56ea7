/*
 * Describes one HTTP request: its URL, headers, and form fields or a JSON body. The nested Builder
 * writes straight into a single instance, and build returns that same instance, so Builder calls
 * made after build still change it.
 */
package com.pelvador.httpclient.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求描述：地址、请求头、表单参数或 JSON 正文
 */
public class IVHRequest {
    private String url;
    /**
     * The header map always exists and starts empty; formParams and postJson stay null until they
     * are set.
     */
    private Map<String, String> header = new HashMap<>();
    private Map<String, String> formParams;
    private String postJson;

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public Map<String, String> getFormParams() {
        return formParams;
    }

    public String getPostJson() {
        return postJson;
    }

    public static class Builder {
        private IVHRequest request = new IVHRequest();

        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            // A null value is stored as "", and a repeated key replaces the earlier value.
            request.header.put(key, value == null ? "" : value);
            return this;
        }

        public Builder addFormParas(Map<String, String> params) {
            // Even a null argument creates the map, so after this call getFormParams is non-null,
            // possibly empty.
            if (request.formParams == null) request.formParams = new HashMap<>();
            if (params != null) request.formParams.putAll(params);
            return this;
        }

        public Builder setPostJson(String json) {
            request.postJson = json;
            return this;
        }

        public IVHRequest build() {
            return request;
        }
    }
}
