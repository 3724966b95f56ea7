/*
 * Loads a shared question by its id through getShareQuestionDetail and passes the
 * ShareQuestionInfoBean to onShowQuestionInfo, or the error code and message to showError. The
 * view is checked before the request and again in each callback, so nothing is delivered after it
 * detaches.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ShareQuestionInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionDetailInfoView;

public class QuestionDetailInfoPre extends BasePresenter<IQuestionDetailInfoView> {
    public void getQuestionDetail(String questionId) {
        if (getMvpView() == null) {
            return;
        }
        // questionId is forwarded unchanged, with no check for null or empty.
        mApiServer.toSubscribe(mApiServer.getApi().getShareQuestionDetail(questionId), new BaseObserver<ShareQuestionInfoBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(ShareQuestionInfoBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowQuestionInfo(s);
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
