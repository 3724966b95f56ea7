/*
 * Fetches the distribution introduction and passes only its value field to IFenXiaoIntroView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.FenXiaoInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IFenXiaoIntroView;

/**
 * 分销 -- 我的Presenter
 */
public class FenXiaoIntroPre extends BasePresenter<IFenXiaoIntroView> {

    /**
     * 获取分销介绍
     */
    public void getFenXiaoIntro() {
        // If no view is attached, no request is made.
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getFenXiaoIntro(), new BaseObserver<FenXiaoInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Only code 505 is suppressed; unlike most presenters here, CODE_NOT_LOGIN errors
                // are still shown.
                if (getMvpView() != null && e.getCode() != 505) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(FenXiaoInfoBean bean) {
                if (getMvpView() != null) {
                    // Only getValue() of the bean reaches the view, not the bean itself.
                    getMvpView().onShowFenXiaoIntro(bean.getValue());
                }
            }
        });
    }
}
