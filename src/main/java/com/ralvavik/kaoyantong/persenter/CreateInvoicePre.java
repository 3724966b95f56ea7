/*
 * Submits an invoice request and fetches the invoice notice, reporting each outcome to the
 * attached ICreateInvoiceView; neither method sends anything when no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.InvoiceBean;
import com.ralvavik.kaoyantong.bean.InvoiceNeedBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICreateInvoiceView;

public class CreateInvoicePre extends BasePresenter<ICreateInvoiceView> {

    /**
     * The InvoiceBean is passed to createInvoice as it is; its fields are not checked here.
     */
    public void createInvoice(InvoiceBean bean) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().createInvoice(bean), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                // Success carries no data to the view; the response object is ignored.
                if (getMvpView() != null) {
                    getMvpView().onShowCreateInvoiceResult();
                }
            }
        });
    }

    public void getNotice() {
        if (getMvpView() == null) return;
        // Takes no arguments; the InvoiceNeedBean returned by the server goes to the view
        // unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().getOpenInvoiceNotice(), new BaseObserver<InvoiceNeedBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(InvoiceNeedBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowOpenInvoiceNoticeResult(bean);
                }
            }
        });
    }


}
