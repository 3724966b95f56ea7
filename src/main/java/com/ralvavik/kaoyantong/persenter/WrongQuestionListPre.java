/*
 * Loads one page of wrong questions filtered by subject and book ids, then hands the page position
 * and its items to IWrongQuestionListView for paging.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.WrongQuestionListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IWrongQuestionListView;

import java.util.List;

public class WrongQuestionListPre extends BasePresenter<IWrongQuestionListView> {

    public void getWrongQuestionList(String subject_id, String book_id, int currentPage) {
        if (getMvpView() == null) {
            return;
        }
        // currentPage is sent as text after a fixed "16", so page 2 becomes
        // getWrongQuestionList(subject_id, book_id, "16", "2").
        mApiServer.toSubscribe(mApiServer.getApi().getWrongQuestionList(subject_id, book_id, "16", String.valueOf(currentPage)),
                new BaseObserver<PageBean<List<WrongQuestionListBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException apiException) {
                        if (getMvpView() != null) {
                            getMvpView().showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<WrongQuestionListBean>> bean) {
                        if (getMvpView() != null) {
                            // The view gets the current page, the last page and the item list
                            // separately, so it can compare the two numbers to tell whether more
                            // pages remain.
                            getMvpView().onShowWrongQuestionBookList(bean.getCurrentPage(), bean.getLast_page(), bean.getData());
                        }
                    }
                });
    }
}
