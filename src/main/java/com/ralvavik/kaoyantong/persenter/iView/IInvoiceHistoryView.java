/*
 * Paged invoice history callback.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.HistoryInvoiceListBean;

import java.util.List;

/**
 * Function：发票历史记录view
 */
public interface IInvoiceHistoryView extends IBaseView {

    /**
     * Arguments come in the order HistoryInvoiceListBean list, then lastPage, then currentPage.
     */
    void onShowInvoiceHistoryList(List<HistoryInvoiceListBean> list,int lastPage,int currentPage);
}
