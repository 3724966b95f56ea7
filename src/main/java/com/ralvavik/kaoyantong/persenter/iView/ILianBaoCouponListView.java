/*
 * Single callback giving a LianBao coupon picker its list of CouponBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;

import java.util.List;

/**
 * Function：连报优惠券选择页面
 */
public interface ILianBaoCouponListView extends IBaseView {

    void onShowLianBaoCouponList(List<CouponBean> couponBeanList);
}
