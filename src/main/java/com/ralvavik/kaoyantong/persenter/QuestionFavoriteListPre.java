/*
 * Loads one page of favorite questions filtered by subject and keywords, and hands the page
 * position together with the rows to an IQuestionFavoriteListView. Errors go to showError, and the
 * view is re-checked in each callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFavoriteListView;

import java.util.List;

public class QuestionFavoriteListPre extends BasePresenter<IQuestionFavoriteListView> {
    public void getQuestionFavoriteList(String subject_id, String keywords, int page) {
        if (getMvpView() == null) {
            return;
        }
        // The page size is fixed at "16", and page is converted to its decimal string, so page 2
        // is sent as "2". subject_id and keywords pass through unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionFavoriteList(subject_id, keywords, "16", String.valueOf(page)), new BaseObserver<PageBean<List<QuestionFavoriteListBean>>>(getMvpView(), false) {

            @Override
            protected void onSuccess(PageBean<List<QuestionFavoriteListBean>> s) {
                if (getMvpView() != null) {
                    // Current and last page travel with the rows. For example, current 3 with last
                    // 3 means no further page exists, while current 1 with last 4 leaves three
                    // more.
                    getMvpView().onShowQuestionFavoriteList(s.getCurrentPage(), s.getLast_page(), s.getData());
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }
}
