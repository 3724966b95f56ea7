/*
 * Requests score entries for a school code and forwards the whole PageBean to the attached
 * ISchoolScoreView, or the error code and message to showError. Nothing is sent while no view is
 * attached, and a late response is dropped if the view has gone.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolScoreBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolScoreView;

import java.util.List;

public class SchoolScorePre extends BasePresenter<ISchoolScoreView> {

    public void getSchoolScore(String code) {
        if (getMvpView() == null) return;
        // The fixed strings "10" and "1" follow the code on every call, so no other values can be
        // requested through this method.
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolScore(code,"10","1"), new BaseObserver<PageBean<List<SchoolScoreBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<SchoolScoreBean>> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolScore(data);
            }
        });
    }
}
