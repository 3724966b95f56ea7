/*
 * Handles real-name identity checks for one screen: it checks a name and number, saves the
 * verified identity, and reloads user info. Each method is a separate request submitted through
 * mApiServer. Its BaseObserver passes either the typed result or the error code and message to the
 * view, reading getMvpView() again in each callback. No state is shared between the three calls,
 * so ordering is left to the view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IIdentificationAuthView;

import java.util.List;

public class IdentificationAuthPre extends BasePresenter<IIdentificationAuthView> {

    public void checkIdentificationAuth(String name, String number) {
        if (getMvpView() == null) {
            return;
        }

        // Name and number go to the API as given; the full CheckRealNameAuthBean reaches the view
        // on success.
        mApiServer.toSubscribe(mApiServer.getApi().checkIdentificationAuth(name, number),
                new BaseObserver<CheckRealNameAuthBean>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(CheckRealNameAuthBean bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowIdentificationAuthResult(bean);
                        }
                    }
                });
    }

    public void saveIdentificationAuth(String realName, String idCard, String authCode, String verifyId) {
        if (getMvpView() == null) {
            return;
        }


        // All four values are passed through unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().saveIdentificationAuth(realName, idCard, authCode, verifyId),
                new BaseObserver<List<String>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(List<String> list) {
                        if (getMvpView() != null) {
                            // The List<String> body is ignored; success is signalled by calling
                            // the view with no arguments.
                            getMvpView().onShowSaveIdentificationAuth();
                        }
                    }
                });
    }

    public void getUserInfo() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(),
                new BaseObserver<UserInfoBean>(getMvpView(), false) {
                    // Unlike HomePresenter.getUserInfo, every error code here, including
                    // not-logged-in ones, reaches showError unchanged.
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(UserInfoBean model) {
                        if (getMvpView() != null) {
                            getMvpView().onShowUserInfo(model);
                        }
                    }
                });
    }
}
