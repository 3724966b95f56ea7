/*
 * Callbacks for a coupon screen: the coupon list and two exchange results.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;

import java.util.List;

/**
 * Function：优惠券列表view
 */
public interface ICouponListView extends IBaseView {

    void onShowCouponList(List<CouponBean> couponBeanList);
    /**
     * Both exchange results are plain Object, with no declared structure.
     */
    void onShowCouponExchangeResult(Object result);
    void onShowExchangeCouponResult(Object result);
}
