/*
 * Handles payment for group-buy orders: createOrder asks the server for a new order, and the two
 * pay methods request payment data for an order by its id. Both pay methods call the same
 * getPinTuanPayInfo endpoint. They differ only in pay_type ("1" or "0") and in which view callback
 * receives the reply. createOrder passes its string result to onShowCreateOrderResult, while the
 * pay methods take order_id from the caller. Every method returns early without a view and
 * re-checks the view in its callbacks.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IPinPayView;

import java.util.HashMap;
import java.util.Map;

public class PinPayPresenter extends BasePresenter<IPinPayView> {
    public void getAliPayInfo(String order_id) {
        if (getMvpView() == null) {
            return;
        }
        // Only pay_type and order_id are sent: there are no coupon, channel or remark fields in
        // this flow.
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "1");
        map.put("order_id", order_id);

        mApiServer.toSubscribe(mApiServer.getApi().getPinTuanPayInfo(map), new BaseObserver<OrderPayBean>(getMvpView(), false) {

            @Override
            protected void onSuccess(OrderPayBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowAliPayResult(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    public void getWeChatPayInfo(String order_id) {
        if (getMvpView() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "0");
        map.put("order_id", order_id);

        // Same endpoint as getAliPayInfo; only pay_type "0" and the success callback differ.
        mApiServer.toSubscribe(mApiServer.getApi().getPinTuanPayInfo(map), new BaseObserver<OrderPayBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(OrderPayBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowWeChatPayResult(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    public void createOrder(String goods_id, String open_id, String pre_id) {
        if (getMvpView() == null) {
            return;
        }

        // The arguments are positional. The fixed "app" and "拼团支付" values come first, then
        // goods_id, open_id and pre_id, which must stay in this order.
        mApiServer.toSubscribe(mApiServer.getApi().createOrder("app", "拼团支付", goods_id, open_id, pre_id), new BaseObserver<String>(getMvpView(), false) {

            @Override
            protected void onSuccess(String s) {
                if (getMvpView() != null) {
                    getMvpView().onShowCreateOrderResult(s);
                }

            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }
}
