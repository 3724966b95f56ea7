/*
 * Declares callbacks a member-center screen implements to receive card lists, user info, order
 * creation and payment results, coupons and a page of goods.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

import java.util.List;

public interface IMemberCenterView extends IBaseView {

    void onShowMemberCardList(List<MemberCardBean> memberCardBeans);

    void onShowUserInfo(UserInfoBean result);

    void onShowCreateMemberOrder(CreateMemberOrderBean memberOrderBean);

    void onShowMemberCardPayResult(OrderPayBean result);

    void onShowCouponBean(List<CouponBean> couponBeanList);

    /**
     * The page numbers come before the list, with currentPage first and then lastPage. Other views
     * in this package use other orders, so check each signature.
     */
    void onShowGoodsListResult(int currentPage, int lastPage, List<GoodsListBean> mModelGoodsList);

}
