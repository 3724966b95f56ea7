/*
 * Builds payment requests for two payment channels and fetches the coupons available for a course,
 * passing each server reply to the attached IPayView. The two pay methods fill the same form map.
 * They differ only in the pay_type value ("1" or "0"), the remark_cus text, the API call and the
 * view callback they use. Each method returns at once when no view is attached. Each async
 * callback checks the view again, because it may have detached while the request was in flight,
 * and errors from every call go to showError with the server code and message.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IPayView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayPresenter  extends BasePresenter<IPayView> {

    /**
     * pay_id is sent under the course_id key, while use_coupon and order_type are passed through
     * unchanged. channel is always "app" here.
     */
    public void getAliPayInfo(String pay_id,String use_coupon,List<String> coupon_codes,List<String> coupon_id, String order_type) {
        if (getMvpView() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "1");
        map.put("channel", "app");
        map.put("order_type", order_type);
        map.put("use_coupon", use_coupon);
        map.put("remark_cus", "支付宝");
        map.put("course_id", pay_id);
        if (coupon_codes != null && !coupon_codes.isEmpty()) {
            for (String coupon_code : coupon_codes) {
                map.put("coupon_code[]", coupon_code);
            }
        } else {
            // When the list is null or empty, the key is still sent, with an empty string as its
            // value, so the request always carries coupon_code[].
            map.put("coupon_code[]", "");
        }

        if (coupon_id != null && !coupon_id.isEmpty()) {
            for (String id : coupon_id) {
                map.put("coupon_id[]", id);
            }
        } else {
            // Same rule as for coupon codes: a null or empty id list still sends coupon_id[], with
            // an empty string.
            map.put("coupon_id[]", "");
        }


        // The reply reaches onShowAliPayResult only if a view is still attached when the request
        // completes.
        mApiServer.toSubscribe(mApiServer.getApi().getAliPayInfo(map), new BaseObserver<OrderPayBean>(getMvpView(), false) {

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

    /**
     * Mirrors getAliPayInfo field for field except pay_type "0", the remark_cus text, the endpoint
     * and the success callback. A change to the shared fields has to be made in both methods.
     */
    public void getWeChatPayInfo(String pay_id,String use_coupon,List<String> coupon_codes,List<String> coupon_id, String order_type) {
        if (getMvpView() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pay_type", "0");
        map.put("channel", "app");
        map.put("order_type", order_type);
        map.put("use_coupon", use_coupon);
        map.put("remark_cus", "微信");
        map.put("course_id", pay_id);
        if (coupon_codes != null && !coupon_codes.isEmpty()) {
            for (String coupon_code : coupon_codes) {
                map.put("coupon_code[]", coupon_code);
            }
        } else {
            map.put("coupon_code[]", "");
        }

        if (coupon_id != null && !coupon_id.isEmpty()) {
            for (String id : coupon_id) {
                map.put("coupon_id[]", id);
            }
        } else {
            map.put("coupon_id[]", "");
        }
        mApiServer.toSubscribe(mApiServer.getApi().getWeChatPayInfo(map), new BaseObserver<OrderPayBean>(getMvpView(), false) {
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

    /**
     * A null course_id leaves the key out entirely, so the coupon request is sent with an empty
     * map.
     */
    public void getCouponList(String course_id) {
        if (getMvpView() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (course_id != null)
            map.put("course_id", course_id);

        mApiServer.toSubscribe(mApiServer.getApi().getCouponList(map), new BaseObserver<List<CouponBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<CouponBean> s) {
                if (getMvpView() != null) {
                    getMvpView().onShowCouponList(s);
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
