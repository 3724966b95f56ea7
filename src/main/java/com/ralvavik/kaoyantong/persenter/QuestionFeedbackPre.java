/*
 * Supports question feedback: getQuestionDetail loads a question by id, and submitFeedBack posts
 * feedback text for a category and stem. Both follow the same shape. They return early with no
 * view, then report success, or the error code and message, to the IQuestionFeedbackView if it is
 * still attached. The two calls are independent, and this class keeps no state linking a loaded
 * question to a later submission.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.QuestionDetailBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFeedbackView;

public class QuestionFeedbackPre extends BasePresenter<IQuestionFeedbackView> {
    public void getQuestionDetail(String questionId) {
        if (getMvpView() == null) {
            return;
        }
        // questionId goes to getQuestionDetail unchanged, and the QuestionDetailBean reply is
        // reported through onShowQuestionInfo.
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionDetail(questionId), new BaseObserver<QuestionDetailBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(QuestionDetailBean s) {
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

    /**
     * categoryId is converted to its decimal string for the API. The success result has no
     * declared type and is handed to the view as Object.
     */
    public void submitFeedBack(int categoryId, String stemId, String content) {
        if (getMvpView() == null) {
            return;
        }
        // stemId and content are passed through unchanged, with no check for null or empty text.
        mApiServer.toSubscribe(mApiServer.getApi().submitQuestionFeedBack(String.valueOf(categoryId), stemId, content), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onSuccess(Object s) {
                if (getMvpView() != null) {
                    getMvpView().onShowFeedBackResult(s);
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
