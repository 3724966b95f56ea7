/*
 * Loads one receipt by id and hands the ReceiptDetailBean to the attached IReceiptDetailView, or
 * the ApiException's code and message to showError. The view is checked before the request and
 * again in each callback, so nothing is sent or delivered while no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ReceiptDetailBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IReceiptDetailView;

public class ReceiptDetailPre extends BasePresenter<IReceiptDetailView> {

    public void getReceiptDetail(String id) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getReceiptDetail(id), new BaseObserver<ReceiptDetailBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(ReceiptDetailBean data) {
                if (getMvpView() == null) return;
                getMvpView().onShowReceiptDetailResult(data);
            }
        });
    }
}
