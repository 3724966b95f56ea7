/*
 * Fetches the favorite-question data for one category via getQuestionFavorite and hands the
 * QuestionFavoriteBean to onShowQuestionFavorite, with failures going to showError. The view is
 * checked before sending and again in each callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFavoriteView;

public class QuestionFavoritePre extends BasePresenter<IQuestionFavoriteView> {
    public void getQuestionFavorite(String categoryId) {
        if (getMvpView() == null) {
            return;
        }
        // categoryId is sent exactly as the String given; there is no conversion or validation
        // here.
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionFavorite(categoryId), new BaseObserver<QuestionFavoriteBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(QuestionFavoriteBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowQuestionFavorite(s);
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
