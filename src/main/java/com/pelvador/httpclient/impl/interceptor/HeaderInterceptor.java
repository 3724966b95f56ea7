/*
 * Adds every global public header from OKHttpUtils' config to each outgoing request before passing
 * it down the chain.
 */
package com.pelvador.httpclient.impl.interceptor;

import com.pelvador.httpclient.utils.OKHttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Map<String, String> headers = OKHttpUtils.getConfig().getPubHeaders();

        Request.Builder reqBuild = chain.request().newBuilder();
        if(headers !=null && headers.size()>0){
            for (String key: headers.keySet()){
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with both values.
                reqBuild.addHeader(key,headers.get(key));
            }
        }
        return chain.proceed(reqBuild.build());
    }
}
