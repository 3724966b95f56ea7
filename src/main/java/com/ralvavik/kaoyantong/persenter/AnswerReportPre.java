/*
 * Requests the answer report for one record id and hands the AnswerReportBean to the view, or the
 * error code and message to showError. The request is skipped when no view is attached, and each
 * callback checks again that the view still exists.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AnswerReportBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerReportView;

public class AnswerReportPre extends BasePresenter<IAnswerReportView> {

    /**
     * The record id is passed to getAnswerReport unchanged.
     */
    public void getAnswerReport(String recordId) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getAnswerReport(recordId), new BaseObserver<AnswerReportBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(AnswerReportBean answerReportBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowAnswerReport(answerReportBean);
                }
            }
        });
    }
}
