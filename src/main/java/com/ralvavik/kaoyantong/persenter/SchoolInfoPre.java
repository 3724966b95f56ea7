/*
 * Looks up one school by code and forwards the SchoolInfoBean to the attached ISchoolInfoView, or
 * the ApiException's code and message to showError. No request is sent while no view is attached,
 * and the checks inside both callbacks drop a response that arrives after the view has detached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolInfoView;

public class SchoolInfoPre extends BasePresenter<ISchoolInfoView> {

    public void getSchoolInfo(String code) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolInfo(code), new BaseObserver<SchoolInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(SchoolInfoBean data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolInfo(data);
            }
        });
    }
}
