/*
 * Reports to the server, through completionEvent, that the event identified by eventId was
 * completed. Neither the success callback nor the error callback passes anything to INewsWebView,
 * so the caller never hears the outcome.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.INewsWebView;

public class NewsWebPre extends BasePresenter<INewsWebView> {

    public void completionEvent(String eventId){
        if (getMvpView() == null) {
            return;
        }

        // eventId is passed through unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().completionEvent(eventId), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {

            }

            @Override
            protected void onSuccess(Object o) {

            }
        });
    }
}
