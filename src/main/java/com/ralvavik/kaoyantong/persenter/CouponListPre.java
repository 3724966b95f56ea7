/*
 * Handles three coupon requests for the ICouponListView: listing coupons filtered by optional
 * values, and redeeming a code through either exchangeCoupon or memberCoupon. Each call returns
 * early without a view, subscribes through mApiServer, and forwards the result or the error code
 * and message to its own view callback. Each callback re-checks the view first, since the view may
 * detach while the call runs.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICouponListView;

import java.util.HashMap;
import java.util.List;

public class CouponListPre extends BasePresenter<ICouponListView> {

    public void getCouponList(String course_id,String card_type){
        if (getMvpView()==null)return;
        HashMap<String,Object> map = new HashMap<>();
        // Only non-null arguments go into the map, so getCouponList(null, "1") sends just
        // coupon_type=1 and two nulls send an empty map; card_type travels under the key
        // coupon_type.
        if (course_id!=null)map.put("course_id",course_id);
        if (card_type!=null)map.put("coupon_type",card_type);
        mApiServer.toSubscribe(mApiServer.getApi().getCouponList(map),new BaseObserver<List<CouponBean>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<CouponBean> bean) {
                if (getMvpView()!=null)getMvpView().onShowCouponList(bean);
            }
        });
    }

    /**
     * Sends the code unchanged and passes the untyped response object to
     * onShowExchangeCouponResult.
     */
    public void exchangeCoupon(String code){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().exchangeCoupon(code),new BaseObserver<Object>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView()!=null)getMvpView().onShowExchangeCouponResult(bean);
            }
        });
    }

    /**
     * Same shape as exchangeCoupon but calls memberCoupon and reports through
     * onShowCouponExchangeResult, a different callback from exchangeCoupon's.
     */
    public void exchangeVip(String code){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().memberCoupon(code),new BaseObserver<Object>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView()!=null)getMvpView().onShowCouponExchangeResult(bean);
            }
        });
    }
}
