/*
 * Loads one page of logistics entries for a textbook screen and reports them to IExpressListView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ExpressListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IExpressListView;

import java.util.List;

/**
 * 教材页面物流列表Presenter
 */
public class ExpressListPre extends BasePresenter<IExpressListView> {

    /**
     * 获取物流数据列表
     *
     * @param page 页码
     */
    public void getExpressList(int page) {
        if (getMvpView() == null) {
            return;
        }
        // Page size is fixed at "16", so only the page number varies between calls.
        mApiServer.toSubscribe(mApiServer.getApi().getExpressList(String.valueOf(page), "16"), new BaseObserver<PageBean<List<ExpressListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Every error code is passed to the view.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<ExpressListBean>> data) {
                if (getMvpView() != null) {
                    // The order here is items, last page, current page, the reverse of the goods
                    // presenters, so it must match the view method's parameters when changed.
                    getMvpView().onShowExpressListResult(data.getData(), data.getLast_page(), data.getCurrentPage());
                }
            }
        });
    }
}
