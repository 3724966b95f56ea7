/*
 * Presenter that sends a map of user fields in one update request and reports the raw BaseBean
 * result to onShowModifyResult, or the error to showError. Nothing is sent when no view is
 * attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IUserInfoView;

import java.util.Map;

/**
 * 
 * 更新用户信息
 */

public class ModifyUserInfoPresenter extends BasePresenter<IUserInfoView> {
    public ModifyUserInfoPresenter() {
    }


    public void modifyUserInfo(Map<String,Object> params) {
        if (getMvpView() == null) {
            return;
        }
        // The params map is passed through unchanged, so its keys and values must already be in
        // the form the API expects.
        mApiServer.toSubscribe(mApiServer.getApi().modifyUserInfo(params), new BaseObserver<BaseBean>(getMvpView(), false) {
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }

            }
            protected void onSuccess(BaseBean resultBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowModifyResult(resultBean);
                }
            }

        });
    }
}
