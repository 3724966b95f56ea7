/*
 * Declares callbacks for order confirmation: the default address, the goods' details, and a
 * payload-free signal that an exchange finished.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;

public interface IOrderConfirmView extends IBaseView {

    void onShowDefaultAddressResult(AddressBean addressBean);
    void onShowExchangeResult();
    void onShowGoodsDetailsResult(GoodsDetailBean goodsDetailBean);
}
