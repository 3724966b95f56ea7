/*
 * OkHttp callback that posts its results to WebinarInfoRemoteDataSource.mDelivery: a failure
 * becomes an ErrorRunnable, and a response becomes a ResponseRunnable carrying the body text.
 */
package com.pelvador.business.data;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {

    final InteractiveInfoCallback infoCallback;

    HttpResponseCallback(InteractiveInfoCallback infoCallback){
        this.infoCallback = infoCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        WebinarInfoRemoteDataSource.mDelivery.post(new ErrorRunnable(this,e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // With no callback to notify, the response is closed unread and nothing is posted.
        if (infoCallback.callback == null) {
            response.close();
            return;
        }
        // The body is read here, before posting, so the runnable gets plain text rather than the
        // one-shot stream.
        final String resultStr = response.body().string();
        WebinarInfoRemoteDataSource.mDelivery.post(new ResponseRunnable(this,response,resultStr));
    }
}
