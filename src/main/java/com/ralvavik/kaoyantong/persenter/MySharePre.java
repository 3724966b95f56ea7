/*
 * Fetches the current user's share record in one request and passes the MyShareRecordBean to
 * IMyShareView, or reports the error code and message. Nothing is requested when no view is
 * attached, and the view is checked again when the response arrives.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyShareView;

public class MySharePre extends BasePresenter<IMyShareView> {

    public void getMyShareRecord() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMyShareRecord(), new BaseObserver<MyShareRecordBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(MyShareRecordBean bean) {
                if (getMvpView() != null) {
                    // The bean is forwarded exactly as received, with no checks on its content.
                    getMvpView().onShowMyShareRecord(bean);
                }
            }
        });
    }
}
