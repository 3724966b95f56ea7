/*
 * Fetches the user's bill list one page at a time and the user's income summary from the API, and
 * hands each result or error to the attached IMyBillView. Both methods work the same way: they
 * return early when no view is attached, subscribe the API call through the inherited mApiServer,
 * and route the response to a view callback. The two requests share no state, so they can be
 * issued in either order.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.BillBean;
import com.ralvavik.kaoyantong.bean.IncomeBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyBillView;

import java.util.List;

public class MyIncomePresenter extends BasePresenter<IMyBillView> {
    public void getMyBillList(int currentPage) {
        if (getMvpView() == null) {
            return;
        }
        // currentPage is sent as its decimal string after the fixed first argument "15", so
        // getMyBillList(3) sends ("15", "3").
        mApiServer.toSubscribe(mApiServer.getApi()
                .getMyBillList("15", String.valueOf(currentPage)), new BaseObserver<PageBean<List<BillBean>>>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                // The view is checked again here because it may have been detached while the
                // request was pending; failures reach the view only as a code and a message.
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<BillBean>> infoBeanPUBG) {
                if (getMvpView() != null) {
                    // The whole PageBean is passed on, not just the list inside it.
                    getMvpView().onShowMyBillList(infoBeanPUBG);
                }
            }
        });
    }

    public void getMyIncome() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi()
                .getMyIncome(), new BaseObserver<IncomeBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(IncomeBean incomeBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowMyIncome(incomeBean);
                }
            }
        });
    }
}
