/*
 * Loads paged consumption records from one of two endpoints and hands each result or error back to
 * the attached IConsumptionListView. Each request turns the page number into a string, sends it
 * with a fixed "16", and subscribes through mApiServer.toSubscribe with a BaseObserver. Both
 * success paths pass the same three values to the same view callback, so the callback cannot tell
 * which endpoint answered.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ConsumptionListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IConsumptionListView;

import java.util.List;

public class ConsumptionListPre extends BasePresenter<IConsumptionListView> {

    /**
     * Returns at once without a request when no view is attached; otherwise page 3, for example,
     * is sent as "3".
     */
    public void getCourseConsumptionList(int page){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getCourseConsumptionList(String.valueOf(page),"16"),new BaseObserver<PageBean<List<ConsumptionListBean>>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                // The view is checked again inside each callback because it may have been detached
                // while the request was running.
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<ConsumptionListBean>> bean) {
                // Arguments go in the order data list, last page, current page, which differs from
                // the coupon presenters where the current page comes before the last page.
                if (getMvpView()!=null)
                    getMvpView().onShowConsumptionListResult(bean.getData(),bean.getLast_page(),bean.getCurrentPage());
            }
        });
    }

    /**
     * Same flow as getCourseConsumptionList, differing only in the API method called; its result
     * reaches the same view callback.
     */
    public void getVipConsumptionList(int page){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getVipConsumptionList(String.valueOf(page),"16"),new BaseObserver<PageBean<List<ConsumptionListBean>>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<ConsumptionListBean>> bean) {
                if (getMvpView()!=null)
                    getMvpView().onShowConsumptionListResult(bean.getData(),bean.getLast_page(),bean.getCurrentPage());
            }
        });
    }
}
