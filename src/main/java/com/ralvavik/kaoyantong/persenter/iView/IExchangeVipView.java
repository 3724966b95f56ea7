/*
 * Single callback whose exchange result is an untyped Object.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

public interface IExchangeVipView extends IBaseView {

    void onShowExchangeCouponResult(Object result);
}
