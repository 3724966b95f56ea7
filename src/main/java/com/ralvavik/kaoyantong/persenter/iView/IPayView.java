/*
 * Declares callbacks for a payment screen: separate results for WeChat Pay and Alipay, both as
 * OrderPayBean, plus a list of coupons.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;

import java.util.List;

public interface IPayView extends IBaseView {

    void onShowWeChatPayResult(OrderPayBean result);

    void onShowAliPayResult(OrderPayBean result);

    void onShowCouponList(List<CouponBean> couponBeans);

}
