/*
 * Sends test-paper actions for a test screen: handPaper submits a record, and examPause
 * temporarily stores answers for an event and record. Each reports the raw Object response, or any
 * error, to IHandPaperView through its own callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IHandPaperView;

/**
 * 测试页面交卷presenter
 */
public class HandPaperPre extends BasePresenter<IHandPaperView> {

    /**
     * 交卷
     *
     * @param recordId record_id
     */
    public void handPaper(String recordId, String paperId, String eventId) {
        if (getMvpView() == null) {
            return;
        }

        // The arguments go in the order record, paper, event; swapping these strings still
        // compiles but sends the wrong ids.
        mApiServer.toSubscribe(mApiServer.getApi().handPaper(recordId, paperId, eventId), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // All error codes are shown to the view.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowHandPaperResult(bean);
                }
            }
        });
    }

    /**
     * 暂存考试答案
     *
     * @param eventId  event_id
     * @param recordId record_id
     */
    public void examPause(String eventId, String recordId) {
        if (getMvpView() == null) {
            return;
        }

        // The order here is event then record, the opposite of handPaper's first and last
        // arguments.
        mApiServer.toSubscribe(mApiServer.getApi().examPause(eventId, recordId), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    // The response is forwarded as an untyped Object, and the view decides how to
                    // read it.
                    getMvpView().onShowExamPauseResult(bean);
                }
            }
        });
    }
}
