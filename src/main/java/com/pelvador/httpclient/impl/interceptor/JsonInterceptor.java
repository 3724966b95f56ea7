package com.pelvador.httpclient.impl.interceptor;

import android.text.TextUtils;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;

import n.f0;
import n.g0;
import n.h0;
import n.z;

import o.m_2;

import p.g.i_2;

public class JsonInterceptor implements z {

  // Inserts the global public JSON under its key into JSON request bodies.
  @Override public h0 intercept(z.a_2 chain) throws IOException {
    i_2 jsonParams = OKHttpUtils.getConfig().getPubJson();
    String jsonKey = OKHttpUtils.getConfig().getPubJsonKey();
    f0 request = chain.S();

    try {
      g0 requestBody = request.f();
      m_2 requestBuffer = new m_2();
      if (requestBody != null) {
        requestBody.writeTo(requestBuffer);
        String json = requestBuffer.E0();

        if (request.f().contentType().j().equalsIgnoreCase("json")) {
          i_2 mjson = new i_2(json);
          if (!TextUtils.isEmpty(jsonKey)){
            mjson.put(jsonKey, jsonParams);
            requestBody = g0.create(OKHttpUtils.JSON, mjson.toString());
            request = request.n().q(requestBody).b();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return chain.d(request);

  }
}
