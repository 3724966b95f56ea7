/*
 * Callbacks for a LianBao payment screen: the courses being paid for, the order info, the coupon
 * list, and separate Alipay and WeChat payment results.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.LianBaoOrderInfoBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.PayCourseListBean;

import java.util.List;

/**
 * Function：付款页面
 */
public interface ILianBaoPayView extends IBaseView {

    void onShowPayCourseList(List<PayCourseListBean> PayCourseListBean);

    void onShowLianBaoPayResult(LianBaoOrderInfoBean result);

    void onShowLianBaoCouponList(List<CouponBean> couponBeanList);

    /**
     * Both payment callbacks take the same OrderPayBean type.
     */
    void onShowALiPayResult(OrderPayBean result);
    void onShowWeChatPayResult(OrderPayBean result);
}
