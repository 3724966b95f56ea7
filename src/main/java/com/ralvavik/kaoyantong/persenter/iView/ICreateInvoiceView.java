/*
 * Callbacks for creating an invoice: the notice data arrives as InvoiceNeedBean, and a finished
 * creation carries no data.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.InvoiceNeedBean;

/**
 * Function：创建发票的view
 */
public interface ICreateInvoiceView extends IBaseView {

    void onShowOpenInvoiceNoticeResult(InvoiceNeedBean result);
    void onShowCreateInvoiceResult();
}
