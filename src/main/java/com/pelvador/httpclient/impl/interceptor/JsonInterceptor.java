/*
 * Rewrites requests whose body has the json media subtype. It parses the body as a JSON object,
 * stores the global public JSON under the configured key, and re-posts the result. Without a key,
 * or with a non-json body, the request proceeds unchanged.
 */
package com.pelvador.httpclient.impl.interceptor;

import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Interceptor;

import okio.Buffer;

import org.json.JSONObject;

public class JsonInterceptor implements Interceptor {

  // Inserts the global public JSON under its key into JSON request bodies.
  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
    JSONObject jsonParams = OKHttpUtils.getConfig().getPubJson();
    String jsonKey = OKHttpUtils.getConfig().getPubJsonKey();
    Request request = chain.request();

    try {
      RequestBody requestBody = request.body();
      Buffer requestBuffer = new Buffer();
      if (requestBody != null) {
        requestBody.writeTo(requestBuffer);
        String json = requestBuffer.readUtf8();

        if (request.body().contentType().subtype().equalsIgnoreCase("json")) {
          JSONObject mjson = new JSONObject(json);
          if (!TextUtils.isEmpty(jsonKey)){
            mjson.put(jsonKey, jsonParams);
            requestBody = RequestBody.create(OKHttpUtils.JSON, mjson.toString());
            request = request.newBuilder().post(requestBody).build();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return chain.proceed(request);

  }
}
