/*
 * Serves the answer sheet screen: getRelevantCourse loads an AnswerSheetBean for a record id, and
 * submitPaper submits that record and returns a SubmitPaperBean. Both go through
 * mApiServer.toSubscribe with a BaseObserver built from the view and false. Each routes failures
 * to showError and results to its own view callback. The two requests share no state, and both are
 * keyed only by the record id.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;
import com.ralvavik.kaoyantong.bean.SubmitPaperBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerSheetView;

public class AnswerSheetPre extends BasePresenter<IAnswerSheetView> {

    public void getRelevantCourse(String recordId){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getRelevantCourse(recordId), new BaseObserver<AnswerSheetBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(AnswerSheetBean answerSheetBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowAnswerSheet(answerSheetBean);
                }
            }
        });
    }

    /**
     * Submits the whole paper for the given record id, and the result goes to
     * onShowSubmitPaperResult.
     */
    public void submitPaper(String recordId){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().submitPaper(recordId), new BaseObserver<SubmitPaperBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(SubmitPaperBean submitPaperBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowSubmitPaperResult(submitPaperBean);
                }
            }
        });
    }
}
