/*
 * Reports a failed payment to the server, identified by payment method and trade number, and
 * forwards the returned BaseBean to IPayFailView, or reports the error code and message.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IPayFailView;

public class PayFailPre extends BasePresenter<IPayFailView> {
    public void payFail(String pay_method, String trade_no) {
        if (getMvpView() == null) {
            return;
        }

        // Both strings are passed to payFail unchanged, with pay_method first.
        mApiServer.toSubscribe(mApiServer.getApi().payFail(pay_method, trade_no), new BaseObserver<BaseBean>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean baseBean) {
                if (getMvpView() != null) {
                    // The BaseBean itself is forwarded, so the view reads any fields from the
                    // response body directly.
                    getMvpView().onShowPayFailResult(baseBean);
                }
            }
        });
    }
}
