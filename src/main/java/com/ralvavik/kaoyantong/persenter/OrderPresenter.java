/*
 * Loads one page of orders filtered by type and passes the OrderResultBean to IOrderView, or
 * reports the error code and message. Nothing is requested without an attached view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.OrderResultBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IOrderView;

public class OrderPresenter extends BasePresenter<IOrderView> {
    public void getOrderList(String type, int currentPage) {
        if (getMvpView() == null) {
            return;
        }

        // type is passed unchanged, then the fixed string "12", then currentPage in decimal. For
        // example, ("1", 2) sends ("1", "12", "2").
        mApiServer.toSubscribe(mApiServer.getApi()
                .getOrderList(type, "12", String.valueOf(currentPage)), new BaseObserver<OrderResultBean>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(OrderResultBean orderResultBean) {
                if (getMvpView() != null) {
                    // The view is checked again because the response can arrive after it has been
                    // detached.
                    getMvpView().onShowOrderResult(orderResultBean);
                }
            }
        });
    }
}
