/*
 * Declares callbacks that deliver a created order's id and the WeChat Pay or Alipay results as
 * OrderPayBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.OrderPayBean;

public interface IPinPayView extends IBaseView {

    void onShowCreateOrderResult(String orderId);

    void onShowWeChatPayResult(OrderPayBean result);

    void onShowAliPayResult(OrderPayBean result);
}
