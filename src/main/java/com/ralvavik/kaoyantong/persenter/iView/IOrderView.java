/*
 * Declares one callback that delivers an order result bean to the screen.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.OrderResultBean;

public interface IOrderView extends IBaseView {

    void onShowOrderResult(OrderResultBean result);

}
