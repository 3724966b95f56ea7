/*
 * Loads paged news entries for a graduation message screen and reports the current page, last page
 * and items to IGraduationView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IGraduationView;

import java.util.List;

/**
 * 毕业留言 Presenter
 */
public class GraduationPre extends BasePresenter<IGraduationView> {

    public void getKaoYanNewsList(int category_id, int pageSize, int page) {
        if (getMvpView() == null) {
            return;
        }

        // showSite is fixed to "2" in the four-argument getNewsList; category, page size and page
        // are sent as decimal strings in that order.
        mApiServer.toSubscribe(mApiServer.getApi().getNewsList(String.valueOf(category_id), "2", String.valueOf(pageSize), String.valueOf(page)), new BaseObserver<PageBean<List<NewsBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // All error codes are shown to the view.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<NewsBean>> bean) {
                if (getMvpView() != null) {
                    // The paging numbers come from the PageBean wrapper, not from the requested
                    // page.
                    getMvpView().onShowKaoYanNewsList(bean.getCurrentPage(), bean.getLast_page(), bean.getData());
                }
            }
        });
    }
}
