/*
 * Declares one callback that delivers a receipt's details as a ReceiptDetailBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ReceiptDetailBean;

public interface IReceiptDetailView extends IBaseView {

    void onShowReceiptDetailResult(ReceiptDetailBean result);

}
