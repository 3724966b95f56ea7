/*
 * Requests video entries for a school code and forwards the whole PageBean to the attached
 * ISchoolVideoView, or the error code and message to showError. Nothing is sent while no view is
 * attached, and a late response is dropped if the view has gone.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolVideoView;

import java.util.List;

public class SchoolVideoPre extends BasePresenter<ISchoolVideoView> {

    public void getSchoolVideo(String code) {
        if (getMvpView() == null) return;
        // The fixed strings "20" and "1" follow the code on every call, so no other values can be
        // requested through this method.
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolVideo(code,"20","1"), new BaseObserver<PageBean<List<SchoolVideoBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<SchoolVideoBean>> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolVideo(data);
            }
        });
    }
}
