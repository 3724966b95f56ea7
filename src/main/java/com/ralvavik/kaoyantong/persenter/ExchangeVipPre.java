/*
 * Redeems a coupon code through a single API call and hands the untyped response to
 * IExchangeVipView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IExchangeVipView;

/**
 * 开通会员--优惠券Presenter
 */
public class ExchangeVipPre extends BasePresenter<IExchangeVipView> {

    /**
     * 兑换优惠券
     *
     * @param code 券码
     */
    public void exchangeCoupon(String code) {
        if (getMvpView() == null) {
            return;
        }

        // The code string is forwarded as given, and the response is read as a plain Object.
        mApiServer.toSubscribe(mApiServer.getApi().exchangeCoupon(code), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Every error code is shown, including 505 and CODE_NOT_LOGIN, unlike the
                    // filtered handlers in the goods and welfare presenters.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowExchangeCouponResult(bean);
                }
            }
        });
    }
}
