/*
 * Backs the profile screen: it loads user info, fetches the unread notice count, and submits a new
 * header path, each through mApiServer with results delivered to IMeView. Error handling differs
 * by call. User info turns code 505 or CODE_NOT_LOGIN into a jump to login, the notice count drops
 * code 505 silently, and the header update shows every error.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMeView;

import java.util.List;

public class MePresenter extends BasePresenter<IMeView> {

    public void getUserInfo() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getUserInfo(), new BaseObserver<UserInfoBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(UserInfoBean userInfoBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowUserInfo(userInfoBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                // Both codes go to skipToLogin instead of showError, so no message is shown for
                // them.
                if (e.getCode() == 505 || e.getCode() == BaseObserver.CODE_NOT_LOGIN) {     //跳转到登录页
                    getMvpView().skipToLogin();
                } else {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }
        });
    }

    public void getUnReadNotice() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getUnReadNotice(), new BaseObserver<Integer>(getMvpView(), false) {
            @Override
            protected void onSuccess(Integer unReadNum) {
                if (getMvpView() == null) return;
                getMvpView().onShowUnReadNotice(unReadNum);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                // Code 505 ends here without any view call, so the view keeps whatever count it
                // last received.
                if (e.getCode() == 505) return;
                MePresenter.this.getMvpView().showError(e.getCode(), e.getMessage());
            }
        });
    }

    /**
     * path is sent as given, and the list of strings in the reply is forwarded unchanged.
     */
    public void modifyMeFragmentHeader(String path) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().modifyMeFragmentHeader(path), new BaseObserver<List<String>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<String> obj) {
                if (getMvpView() == null) return;
                getMvpView().onShowModifyMeFragmentHeader(obj);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MePresenter.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }
}
