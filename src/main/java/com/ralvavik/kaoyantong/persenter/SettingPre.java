/*
 * Sends the logout request for the settings screen and tells its ISettingView whether it finished
 * or failed, checking first that the view is still attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISettingView;

/**
 * 设置页面业务调用层
 */
public class SettingPre extends BasePresenter<ISettingView> {


    public void userLogout() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().userLogout(), new BaseObserver<String>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(String s) {
                // The String body of the response is ignored; success alone triggers
                // onShowLogoutResult.
                if (getMvpView() != null) {
                    getMvpView().onShowLogoutResult();
                }
            }
        });
    }

}
