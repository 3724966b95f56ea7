/*
 * Requests one page of past invoices and passes the rows and paging numbers to the view, or the
 * error code and message on failure.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.HistoryInvoiceListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IInvoiceHistoryView;

import java.util.List;

public class InvoiceHistoryPre extends BasePresenter<IInvoiceHistoryView> {

    public void getInvoiceHistoryList(int page) {
        if (getMvpView() == null) {
            return;
        }

        // The page is sent as a String, together with the fixed second argument "16".
        mApiServer.toSubscribe(mApiServer.getApi().getInvoiceHistoryList(String.valueOf(page), "16"),
                new BaseObserver<PageBean<List<HistoryInvoiceListBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<HistoryInvoiceListBean>> bean) {
                        if (getMvpView() != null) {
                            // The argument order here is data, last page, then current page, which
                            // is the reverse of the course list callbacks.
                            getMvpView().onShowInvoiceHistoryList(bean.getData(),
                                    bean.getLast_page(), bean.getCurrentPage());
                        }
                    }
                });
    }
}
