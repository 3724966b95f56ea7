/*
 * Fetches two sets of data for a question home screen and passes each result to the attached
 * IQuestionHomeView. Each method checks getMvpView() before sending, then hands the API call to
 * mApiServer.toSubscribe with a BaseObserver bound to the same view. Its callbacks forward either
 * the ApiException's code and message to showError, or the payload to the matching onShow method.
 * The two requests are independent and may be issued in any order.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.KnowledgeParentBean;
import com.ralvavik.kaoyantong.bean.QuestionHomeBaseInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionHomeView;

import java.util.List;

public class QuestionHomePre extends BasePresenter<IQuestionHomeView> {


    public void getQuestionHomeBaseInfo(String subject_id) {

        // With no view attached nothing is sent, so calling this after the view has gone does
        // nothing.
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionHomeBaseInfo(subject_id), new BaseObserver<QuestionHomeBaseInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                // Checked again because the response arrives later and the view may have been
                // detached meanwhile; the result is then dropped.
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(QuestionHomeBaseInfoBean data) {
                if (getMvpView() == null) return;
                getMvpView().onShowQuestionHomeBaseInfo(data);
            }
        });
    }

    /**
     * Same flow as above, keyed by major_alias, delivering the KnowledgeParentBean list unchanged.
     */
    public void getQuestionKnowledgeList(String major_alias) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getQuestionKnowledgeList(major_alias), new BaseObserver<List<KnowledgeParentBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<KnowledgeParentBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowQuestionKnowledgeList(data);
            }
        });
    }
}
