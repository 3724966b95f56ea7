/*
 * Wraps one OkHttp call and keeps its request manager's list of running calls up to date, so the
 * call can be cancelled by tag while it runs. The call is registered just before it starts and
 * removed as soon as it finishes, whether it succeeds or fails.
 */
package com.baijiahulian.common.networkv2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BJNetCall {
    private final Call call;
    private final BJNetRequestManager manager;

    BJNetCall(BJNetRequestManager manager, Call call) {
        this.manager = manager;
        this.call = call;
    }

    /** Runs the call on this thread; the tag lets cancelCalls(tag) stop it. */
    public BJResponse executeSync(Object tag) throws IOException {
        manager.track(tag, call);
        try {
            return new BJResponse(call.execute());
        } finally {
            manager.untrack(tag, call);
        }
    }

    public void executeAsync(Object tag, BJNetCallback callback) {
        manager.track(tag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                manager.untrack(tag, call);
                callback.onFailure(new HttpException(e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                manager.untrack(tag, call);
                callback.onResponse(new BJResponse(response));
            }
        });
    }

    public void cancel() {
        call.cancel();
    }
}
