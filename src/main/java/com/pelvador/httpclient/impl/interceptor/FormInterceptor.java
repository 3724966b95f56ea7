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
      Request originalRequest = chain.S();
    Map<String, String> formParams = OKHttpUtils.getConfig().getPubParams();
    if(formParams != null && formParams.size()>0 && originalRequest.f() instanceof FormBody){
         FormBody.Builder builder = new FormBody.Builder();
        FormBody requestBody = (FormBody)originalRequest.f();
        for (int i = 0; i<requestBody.e();i++){
            builder.a(requestBody.b(i),requestBody.c(i));
        }
        for (String key: formParams.keySet()){
            builder.a(key,formParams.get(key));
        }
        originalRequest = originalRequest.n().r(builder.c()).b();
    }
    return chain.d(originalRequest);

  }
}
