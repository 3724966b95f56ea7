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
     * @param paper_id paper_id
     */
    public void handPaper(String paper_id, String token, String result) {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().handPaper(paper_id, token, result), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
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
     * @param paper_id paper_id
     * @param result   考试答案
     */
    public void examPause(String paper_id, String result) {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().examPause(paper_id, result), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowExamPauseResult(bean);
                }
            }
        });
    }
}
