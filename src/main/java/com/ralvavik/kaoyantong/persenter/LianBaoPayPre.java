/*
 * Drives a payment screen. It places an order for chosen courses, with coupons optionally
 * attached, and fetches the coupon list and the course list for those courses. It also requests
 * payment parameters for an existing order id and hands every reply to the attached
 * ILianBaoPayView. Each method sends one request through mApiServer.toSubscribe, and a
 * BaseObserver callback passes either the bean or the error code and message to the view. The
 * methods share no state besides the view and mApiServer, so they can be called in any order.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.LianBaoPayReq;
import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CouponReq;
import com.ralvavik.kaoyantong.bean.LianBaoOrderInfoBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.PayCourseListBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoPayView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class LianBaoPayPre extends BasePresenter<ILianBaoPayView> {

    /**
     * Builds one LianBaoPayReq with the channel fixed to "app" and a fixed remark, and posts it as
     * a single request body. useCoupon must not be null, because equals is called on it. The
     * coupon list is set only when useCoupon is exactly "1"; for "0", "" or "true" it is dropped
     * even when it is non-empty.
     */
    public void getLianBaoPayInfo(String payType , String orderType , String useCoupon , String marketID , List<String> course_id , List<CouponReq> coupon) {
        if (getMvpView() == null) return;
        LianBaoPayReq lianBaoPayReq = new LianBaoPayReq();
        lianBaoPayReq.setPay_type(payType);
        lianBaoPayReq.setChannel("app");
        lianBaoPayReq.setOrder_type(orderType);
        lianBaoPayReq.setUse_coupon(useCoupon);
        lianBaoPayReq.setRemark_cus("订单支付");
        lianBaoPayReq.setMarket_id(marketID);
        lianBaoPayReq.setCourse_id(course_id);
        if (useCoupon.equals("1")){
            lianBaoPayReq.setCoupon(coupon);
        }
        mApiServer.toSubscribe(mApiServer.getApi().getLianBaoPayInfo(lianBaoPayReq), new BaseObserver<LianBaoOrderInfoBean>(getMvpView(),false) {
            @Override
            protected void onSuccess(LianBaoOrderInfoBean lianBaoOrderInfoBean) {
                // The view is checked again because the reply arrives after this method has
                // returned, and getMvpView() may be null by then.
                if (getMvpView() == null) return;
                getMvpView().onShowLianBaoPayResult(lianBaoOrderInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    // Builds a multipart form-data field
    private MultipartBody.Part createMultiPart(String name, Object value) {
        // value must be a String; any other type makes the cast throw ClassCastException before a
        // part is built.
        return MultipartBody.Part.createFormData(name, (String) value);
    }

    /**
     * Each course id becomes its own "course_ids[]" part, followed by one "id" part. For example,
     * ids ["7","9"] with order "3" give course_ids[]=7, course_ids[]=9, id=3. The parts are built
     * before the view check, so a null list throws NullPointerException even with no view
     * attached, and an empty list sends only the id part.
     */
    public void getCouponList(String order_id , List<String> courseIds ) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (String category : courseIds) {
            partList.add(createMultiPart("course_ids[]", category));
        }
        partList.add(createMultiPart("id", order_id));
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getLianBaoCouponList(partList), new BaseObserver<List<CouponBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<CouponBean> couponBeans) {
                if (getMvpView() == null) return;
                getMvpView().onShowLianBaoCouponList(couponBeans);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                LianBaoPayPre.this.getMvpView().showError(e.getCode() ,e.getMessage());
            }

        });
    }

    /**
     * Uses the same multipart form as getCouponList, but the key is "course_id[]" and there is no
     * id part, so an empty list sends an empty part list.
     */
    public void getCourseList(List<String> courseIds) {
        List<MultipartBody.Part> partList = new ArrayList<>();
        for (String category : courseIds) {
            partList.add(createMultiPart("course_id[]", category));
        }
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getPayCourseList(partList), new BaseObserver<List<PayCourseListBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<PayCourseListBean> payCourseListBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowPayCourseList(payCourseListBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                LianBaoPayPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * Sends the same payLianBao request as weChatPay; the two methods differ only in which view
     * callback receives the OrderPayBean.
     */
    public void aLiPay(String orderId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().payLianBao(orderId), new BaseObserver<OrderPayBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                LianBaoPayPre.this.getMvpView().showError(e.getCode(), e.getMessage());
            }

            @Override
            protected void onSuccess(OrderPayBean orderPayBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowALiPayResult(orderPayBean);
            }
        });
    }

    /**
     * Identical request to aLiPay; here the result goes to onShowWeChatPayResult.
     */
    public void weChatPay(String orderId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().payLianBao(orderId), new BaseObserver<OrderPayBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                LianBaoPayPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }

            @Override
            protected void onSuccess(OrderPayBean orderPayBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowWeChatPayResult(orderPayBean);
            }
        });
    }
}
