/*
 * Declares callbacks for a card list, a created member order and a card payment result; the same
 * three signatures appear in IMemberCenterView.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CreateMemberOrderBean;
import com.ralvavik.kaoyantong.bean.MemberCardBean;
import com.ralvavik.kaoyantong.bean.OrderPayBean;

import java.util.List;

public interface ISendVipView extends IBaseView {

    void onShowMemberCardList(List<MemberCardBean> memberCardBeans);

    void onShowCreateMemberOrder(CreateMemberOrderBean memberOrderBean);

    void onShowMemberCardPayResult(OrderPayBean result);
}
