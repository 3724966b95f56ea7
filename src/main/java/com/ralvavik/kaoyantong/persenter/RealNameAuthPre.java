/*
 * Runs three independent requests for a real-name verification screen and reports each outcome to
 * the attached IRealNameAuthView. Every method follows one pattern: skip when no view is attached,
 * subscribe the API call through mApiServer, then recheck the view in the callbacks. The callbacks
 * forward either the error code and message to showError or the result to a dedicated onShow
 * method.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IRealNameAuthView;

import java.util.List;

public class RealNameAuthPre extends BasePresenter<IRealNameAuthView> {

    /**
     * Arguments reach the API in the order phone, name, cardId, which differs from the order
     * realNameAuth takes below, so callers must follow each signature separately.
     */
    public void checkRealNameAuth(String phone, String name, String cardId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().checkRealNameAuth(phone,name,cardId), new BaseObserver<CheckRealNameAuthBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(CheckRealNameAuthBean data) {
                if (getMvpView() == null) return;
                getMvpView().onShowRealNameAuthResult(data);
            }
        });
    }

    public void getUserInfo(){
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }
            @Override
            protected void onSuccess(UserInfoBean data) {
                if (getMvpView() == null) return;
                getMvpView().onShowUserInfo(data);
            }
        });
    }

    /**
     * The List<String> returned on success is ignored; the view only learns that the call
     * succeeded, through the parameterless onShowRealNameAuth.
     */
    public void realNameAuth(String name, String card_id,String phone,String authCode,String verifyId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().realNameAuth(name,card_id,phone,authCode,verifyId), new BaseObserver<List<String>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }
            @Override
            protected void onSuccess(List<String> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowRealNameAuth();
            }
        });
    }
}
