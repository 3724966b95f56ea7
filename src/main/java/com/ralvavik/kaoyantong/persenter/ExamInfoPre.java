/*
 * Loads news pages for an exam information screen through two getNewsList API variants.
 * getKaoYanNewsList sends a showSite value and reports the page numbers and items separately. The
 * category 1 and category 2 wrappers share a private helper, which hands the whole PageBean to one
 * of two view callbacks chosen by a flag. Every error is shown to the view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IExamInfoView;

import java.util.List;

/**
 * 考试信息Presenter
 */
public class ExamInfoPre extends BasePresenter<IExamInfoView> {

    public void getKaoYanNewsList(int categoryId, String showSite, int pageSize, int page) {
        if (getMvpView() == null) {
            return;
        }

        // categoryId, pageSize and page are converted to strings, and the API takes them in the
        // order category, showSite, pageSize, page.
        mApiServer.toSubscribe(mApiServer.getApi().getNewsList(String.valueOf(categoryId), showSite, String.valueOf(pageSize), String.valueOf(page)), new BaseObserver<PageBean<List<NewsBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<NewsBean>> bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowKaoYanNewsList(bean.getCurrentPage(), bean.getLast_page(), bean.getData());
                }
            }
        });
    }

    //研讯信息（分类 1）
    public void getYanXunNewsList(int pageSize, int page) {
        // Category 1 with yanXun set to true, so results go to onShowYanXunList; category 2 below
        // goes to onShowZiXunList.
        getNewsList(1, pageSize, page, true);
    }

    //资讯信息（分类 2）
    public void getZiXunNewsList(int pageSize, int page) {
        getNewsList(2, pageSize, page, false);
    }

    private void getNewsList(int category_id, int pageSize, int page, boolean yanXun) {
        if (getMvpView() == null) {
            return;
        }

        // This overload takes no showSite argument, only category, page size and page.
        mApiServer.toSubscribe(mApiServer.getApi().getNewsList(String.valueOf(category_id), String.valueOf(pageSize), String.valueOf(page)), new BaseObserver<PageBean<List<NewsBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<NewsBean>> bean) {
                if (getMvpView() == null) {
                    return;
                }
                // The flag captured from the caller picks the callback, and the whole PageBean is
                // passed, paging fields included.
                if (yanXun) getMvpView().onShowYanXunList(bean);
                else getMvpView().onShowZiXunList(bean);
            }
        });
    }
}
