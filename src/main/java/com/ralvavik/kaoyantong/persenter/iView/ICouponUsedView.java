/*
 * Paged used-coupon callback: total count, current page, total page count, then the CouponBean
 * list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;

import java.util.List;

public interface ICouponUsedView extends IBaseView {

    void onShowCouponUsedList(int totaCount,int curpage,int totalpage,List<CouponBean> couponBeanList);
}
