/*
 * Adds the global public parameters from OKHttpUtils' config to requests whose body is a FormBody.
 * It copies the original fields into a new FormBody, appends the public ones, and re-issues the
 * request as a POST. Any other request passes through unchanged.
 */
package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;

public class FormInterceptor implements Interceptor {

  // Appends the global public params to form-encoded request bodies.
  @Override public Response intercept(Interceptor.Chain chain) throws IOException {
      Request originalRequest = chain.request();
    Map<String, String> formParams = OKHttpUtils.getConfig().getPubParams();
    if(formParams != null && formParams.size()>0 && originalRequest.body() instanceof FormBody){
         FormBody.Builder builder = new FormBody.Builder();
        FormBody requestBody = (FormBody)originalRequest.body();
        for (int i = 0; i<requestBody.size();i++){
            builder.add(requestBody.name(i),requestBody.value(i));
        }
        for (String key: formParams.keySet()){
            builder.add(key,formParams.get(key));
        }
        // Original fields come first, then the public ones; a name present in both is sent twice.
        originalRequest = originalRequest.newBuilder().post(builder.build()).build();
    }
    return chain.proceed(originalRequest);

  }
}
