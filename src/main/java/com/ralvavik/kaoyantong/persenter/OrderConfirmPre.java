/*
 * Backs an order confirmation flow. getGoodsDetails loads the item, getDefaultAddress loads the
 * user's default address, and submitOrder exchanges the item through exchangeGoodsOrCoupon. Each
 * method returns silently when no IOrderConfirmView is attached; otherwise it forwards either the
 * success result or the error code and message to the view. The presenter keeps no state between
 * calls, so submitOrder receives the address id from its caller rather than from the earlier
 * address request.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IOrderConfirmView;

import java.util.HashMap;
import java.util.Map;

public class OrderConfirmPre extends BasePresenter<IOrderConfirmView> {

    public void getGoodsDetails(String goods_id, String goods_type) {
        if (getMvpView() == null) {
            return;
        }
        // goods_id and goods_type are passed unchanged and in this order.
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsDetails(goods_id, goods_type), new BaseObserver<GoodsDetailBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(GoodsDetailBean bean) {

                if (getMvpView() != null) {
                    getMvpView().onShowGoodsDetailsResult(bean);
                }
            }
        });
    }

    public void getDefaultAddress() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getDefaultAddress(), new BaseObserver<AddressBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(AddressBean bean) {
                if (getMvpView() != null) {
                    // The AddressBean is forwarded as received.
                    getMvpView().onShowDefaultAddressResult(bean);
                }
            }
        });
    }

    public void submitOrder(String id, String goods_type, String address_id) {
        if (getMvpView() == null) {
            return;
        }
        // A new field map is built on each call, and its keys address_id, goods_type and id are
        // sent as-is to exchangeGoodsOrCoupon.
        Map<String, Object> fields = new HashMap<>();
        // only goods of type "0" need a delivery address
        if ("0".equals(goods_type)) {
            fields.put("address_id", address_id);
        }
        fields.put("goods_type", goods_type);
        fields.put("id", id);

        mApiServer.toSubscribe(mApiServer.getApi().exchangeGoodsOrCoupon(fields), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getMvpView() != null) {
                    // The success body is ignored, so the view is only told the exchange
                    // succeeded.
                    getMvpView().onShowExchangeResult();
                }
            }
        });
    }
}
