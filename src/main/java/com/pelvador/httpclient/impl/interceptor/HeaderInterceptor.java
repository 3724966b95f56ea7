package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import n.f0;
import n.h0;
import n.z;

public class HeaderInterceptor implements z {

    @Override
    public h0 intercept(z.a_2 chain) throws IOException {
        Map<String, String> headers = OKHttpUtils.getConfig().getPubHeaders();

        f0.a_2 reqBuild = chain.S().n();
        if(headers !=null && headers.size()>0){
            for (String key: headers.keySet()){
                reqBuild.a(key,headers.get(key));
            }
        }
        return chain.d(reqBuild.b());
    }
}
