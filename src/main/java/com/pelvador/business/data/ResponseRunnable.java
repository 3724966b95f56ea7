/*
 * Runnable that finishes a response handed over by HttpResponseCallback. A 200 status sends the
 * body text to the data source's parseJsonForInfo, and any other status goes to ErrorCallback with
 * the HTTP code and message.
 */
package com.pelvador.business.data;

import com.pelvador.business.PelvadorCallback;

import okhttp3.Response;

class ResponseRunnable implements Runnable {

    final HttpResponseCallback httpCallback;
    final Response response;
    final String resultStr;

    ResponseRunnable(HttpResponseCallback httpCallback, Response response, String result){
        this.httpCallback = httpCallback;
        this.response = response;
        this.resultStr = result;
    }

    @Override
    public void run() {
        if(response.code() == 200){
            httpCallback.infoCallback.dataSource.parseJsonForInfo(resultStr,httpCallback.infoCallback.callback);
        }else{
            PelvadorCallback.ErrorCallback(httpCallback.infoCallback.callback, response.code(), response.message());
        }
    }
}
