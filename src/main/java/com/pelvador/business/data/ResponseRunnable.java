package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

import okhttp3.Response;

class ResponseRunnable implements Runnable {

    final HttpResponseCallback outer;
    final Response response;
    final String resultStr;

    ResponseRunnable(HttpResponseCallback outer, Response response, String result){
        this.outer = outer;
        this.response = response;
        this.resultStr = result;
    }

    @Override
    public void run() {
        if(response.code() == 200){
            outer.parent.dataSource.parseJsonForInfo(resultStr,outer.parent.callback);
        }else{
            PelvadorCallback.ErrorCallback(outer.parent.callback, response.code(), response.message());
        }
    }
}
