/*
 * Declares one callback that delivers a page of receipts.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ReceiptListBean;

import java.util.List;

public interface IReceiptListView extends IBaseView {

    /**
     * The order is the list, then lastPage, then currentPage.
     */
    void onShowReceiptListResult(List<ReceiptListBean> receiptList, int lastPage, int currentPage);

}
