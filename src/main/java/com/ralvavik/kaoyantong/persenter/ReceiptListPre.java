/*
 * Requests one page of the receipt list and passes it to the attached IReceiptListView, skipping
 * both the request and any delivery while no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ReceiptListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IReceiptListView;

import java.util.List;

public class ReceiptListPre extends BasePresenter<IReceiptListView> {

    public void getMyReceiptList(int page) {
        if (getMvpView() == null) return;
        // The page number is sent as its decimal string, so page 3 goes out as "3"; the second
        // argument is always the fixed string "16".
        mApiServer.toSubscribe(mApiServer.getApi().getMyReceiptList(String.valueOf(page),"16"), new BaseObserver<PageBean<List<ReceiptListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<ReceiptListBean>> data) {
                if (getMvpView() == null) return;
                // The PageBean is unpacked rather than forwarded, so the view receives the list,
                // the last-page value and the current-page value as separate arguments.
                getMvpView().onShowReceiptListResult(data.getData(),data.getLast_page(),data.getCurrentPage());
            }
        });
    }
}
