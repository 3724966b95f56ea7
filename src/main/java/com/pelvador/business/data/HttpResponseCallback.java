package com.pelvador.business.data;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class HttpResponseCallback implements Callback {

    final InteractiveInfoCallback parent;

    HttpResponseCallback(InteractiveInfoCallback parent){
        this.parent = parent;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        WebinarInfoRemoteDataSource.mDelivery.post(new ErrorRunnable(this,e));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (parent.callback == null) {
            response.close();
            return;
        }
        final String resultStr = response.body().string();
        WebinarInfoRemoteDataSource.mDelivery.post(new ResponseRunnable(this,response,resultStr));
    }
}
