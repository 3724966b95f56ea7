package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import n.f0;
import n.h0;
import n.v;
import n.z;

public class FormInterceptor implements z {

  // Appends the global public params to form-encoded request bodies.
  @Override public h0 intercept(z.a_2 chain) throws IOException {
      f0 originalRequest = chain.S();
    Map<String, String> formParams = OKHttpUtils.getConfig().getPubParams();
    if(formParams != null && formParams.size()>0 && originalRequest.f() instanceof v){
         v.a_2 builder = new v.a_2();
        v requestBody = (v)originalRequest.f();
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
