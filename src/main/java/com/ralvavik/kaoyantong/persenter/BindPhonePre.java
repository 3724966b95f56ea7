/*
 * Handles binding a phone number after an Ali login, requesting an SMS code, and loading the
 * user's info. Each method sends one request through mApiServer.toSubscribe and routes its result
 * to its own view callback, or the error code and message to showError. The bind call needs the
 * code that getPhoneCode causes to be sent, so getPhoneCode normally runs first. getUserInfo uses
 * the observer form taking false, while the other two use the form taking a text.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AliBindBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IBindPhoneView;

import java.util.List;

public class BindPhonePre extends BasePresenter<IBindPhoneView> {

    /**
     * Sends the access token, phone and code in that order, and passes the resulting AliBindBean
     * to onShowPhoneBindPhone.
     */
    public void loginByAliBindPhone(String accessToken,String phone,String code) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().loginByAliBindPhone(accessToken,phone,code), new BaseObserver<AliBindBean>(getMvpView(), "短信发送中") {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(AliBindBean datas) {
                if (getMvpView() != null) {
                    getMvpView().onShowPhoneBindPhone(datas);
                }
            }
        });
    }
    /**
     * The API call takes type before phone, the reverse of this method's parameter order. It uses
     * the text "短信发送中" ("sending SMS"), like the bind call.
     */
    public void getPhoneCode(String phone,String type) {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getPhoneCode(type,phone), new BaseObserver<List<String>>(getMvpView(), "短信发送中") {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<String> datas) {
                if (getMvpView() != null) {
                    getMvpView().onShowPhoneCode(datas);
                }
            }
        });
    }

    /**
     * Returns the current user's UserInfoBean without arguments.
     */
    public void getUserInfo() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowUserInfo(userInfoBean);
                }
            }
        });
    }
}
