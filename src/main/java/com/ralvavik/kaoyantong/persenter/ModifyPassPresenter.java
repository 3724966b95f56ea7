/*
 * Presenter for the change-password screen: modifyPass sends the new password in one request, then
 * gives the view either the error code and message or the List<String> response as returned.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IModifyPassView;

import java.util.List;

/**
 * 修改密码页面Presenter
 * 
 */

public class ModifyPassPresenter  extends BasePresenter<IModifyPassView> {
    public ModifyPassPresenter() {
    }

    /**
     * 修改密码
     * @param pass 新密码
     */
    public void modifyPass(String pass) {
        if (getMvpView() == null) {
            return;
        }

        // The password goes to the API as given, with no length or content check here, so any such
        // check has to happen before this call.
        mApiServer.toSubscribe(mApiServer.getApi().modifyPassWord(pass),
                new BaseObserver<List<String>>(getMvpView(), false) {
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            protected void onSuccess(List<String> baseBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowModifyResult(baseBean);
                }
            }

        });
    }
}
