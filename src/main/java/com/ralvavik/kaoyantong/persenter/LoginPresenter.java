/*
 * Sends the login-related requests for ILoginView. These fetch an Ali login token and Ali login
 * info, exchange a JVerification token for a PhoneLoginBean, log in with method, device, mobile,
 * password and code, request a phone code, and load the user info. Every method returns at once if
 * no view is attached and subscribes one API call through mApiServer. Its callback then re-checks
 * the view and passes either the bean or the error code and message. Nothing is stored between
 * calls, so ordering the token, login and user-info requests is left to the caller.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AliLoginInfoBean;
import com.ralvavik.kaoyantong.bean.AliLoginToken;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ILoginView;

import java.util.List;

public class LoginPresenter extends BasePresenter<ILoginView> {

    /**
     * loginToken is forwarded unchanged; nothing here ties it to the token delivered by
     * getAliLoginToken, so the caller must pass the right one.
     */
    public void getAliLoginInfo(String loginToken) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getAliLoginInfo(loginToken), new BaseObserver<AliLoginInfoBean>(getMvpView(),false) {
            @Override
            protected void onSuccess(AliLoginInfoBean aliLoginInfoBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowAliLoginInfo(aliLoginInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    public void getAliLoginToken() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getAliLoginToken(), new BaseObserver<AliLoginToken>(getMvpView(),false) {
            @Override
            protected void onSuccess(AliLoginToken aliLoginToken) {
                if (getMvpView() == null) return;
                getMvpView().onShowAliLoginToken(aliLoginToken);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * Despite the Token in its name, this calls getJVerificationLoginInfo and delivers a
     * PhoneLoginBean to onShowJVerificationLoginInfo.
     */
    public void getJVerificationLoginToken(String loginToken){
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getJVerificationLoginInfo(loginToken), new BaseObserver<PhoneLoginBean>(getMvpView(),false) {
            @Override
            protected void onSuccess(PhoneLoginBean phoneLoginBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowJVerificationLoginInfo(phoneLoginBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * Same request as MePresenter.getUserInfo, but here every error, including a not-logged-in
     * code, goes to showError.
     */
    public void getUserInfo() {
        if (getMvpView() == null) return ;
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(),false) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowUserInfo(userInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * All five arguments reach the api call in this order without checks. The observer gets a text
     * label instead of the false flag used elsewhere, which selects a different BaseObserver
     * constructor.
     */
    public void login(String method, String device, String mobile, String password, String verificationCode) {
        if (getMvpView() == null) return ;
        mApiServer.toSubscribe(mApiServer.getApi().login(method, device, mobile, password, verificationCode), new BaseObserver<LoginBean>(getMvpView(),"登录中") {
            @Override
            protected void onSuccess(LoginBean loginBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowLoginInfo(loginBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * Also passes a text label to BaseObserver. The reply is a list of strings handed to
     * onShowPhoneCode as is.
     */
    public void getPhoneCode(String event, String mobile) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getPhoneCode(event, mobile), new BaseObserver<List<String>>(getMvpView(),"短信发送中") {
            @Override
            protected void onSuccess(List<String> stringList) {
                if (getMvpView() == null) return;
                getMvpView().onShowPhoneCode(stringList);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }
}
