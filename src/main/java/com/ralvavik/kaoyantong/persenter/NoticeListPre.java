/*
 * Loads one page of notices of a given type and hands the PageBean to INoticeListView, or reports
 * the error code and message. Each call requests exactly one page, chosen by currentPage.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.NoticeListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.INoticeListView;

import java.util.List;

public class NoticeListPre extends BasePresenter<INoticeListView> {
    public void getNoticeByType(String type, int currentPage) {
        if (getMvpView() == null) {
            return;
        }
        // type is passed unchanged, followed by the fixed string "16" and currentPage in decimal.
        // For example, type "2" at page 1 sends ("2", "16", "1").
        mApiServer.toSubscribe(mApiServer.getApi()
                .getNoticeByType(type, "16",String.valueOf(currentPage)), new BaseObserver<PageBean<List<NoticeListBean>>>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<NoticeListBean>> noticeBean) {
                if (getMvpView() != null) {
                    // The whole PageBean is forwarded, and the view is checked again because it
                    // may have been detached while the request was in flight.
                    getMvpView().onShowNoticeList(noticeBean);
                }
            }
        });
    }
}
