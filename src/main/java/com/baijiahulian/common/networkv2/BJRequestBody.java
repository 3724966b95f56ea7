/*
 * Wraps an OkHttp request body for BJNetRequestManager.newPostCall.
 */
package com.baijiahulian.common.networkv2;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class BJRequestBody {
    final RequestBody body;

    BJRequestBody(RequestBody body) {
        this.body = body;
    }

    public static BJRequestBody createWithFormEncode(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out of the form, so {"a":"1","b":null} encodes as
            // a=1.
            if (entry.getValue() != null) builder.add(entry.getKey(), entry.getValue());
        }
        return new BJRequestBody(builder.build());
    }
}
