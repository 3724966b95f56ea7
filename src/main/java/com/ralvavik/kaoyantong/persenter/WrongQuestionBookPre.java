/*
 * Fetches the wrong-question book for one subject id and gives either the bean or the error code
 * and message to IWrongQuestionBookView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.WrongQuestionBookBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IWrongQuestionBookView;

public class WrongQuestionBookPre extends BasePresenter<IWrongQuestionBookView> {

    public void getWrongQuestionBook(String subject_id) {
        if (getMvpView() == null) {
            return;
        }
        // subject_id is forwarded unchanged. Both callbacks re-check the view because the response
        // can arrive after the screen has detached.
        mApiServer.toSubscribe(mApiServer.getApi().getWrongQuestionBook(subject_id), new BaseObserver<WrongQuestionBookBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(WrongQuestionBookBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowWrongQuestionBook(bean);
                }
            }
        });
    }
}
