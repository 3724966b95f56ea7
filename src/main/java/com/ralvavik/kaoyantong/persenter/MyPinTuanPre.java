/*
 * Loads the current user's PinTuanCourseBean list in one unpaged request and shows it on
 * IMyPinTuanView, or reports the error code and message.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyPinTuanView;

import java.util.List;

public class MyPinTuanPre extends BasePresenter<IMyPinTuanView> {

    public void getMyPinTuanList() {

        // Without an attached view the call does nothing, and nothing is queued to run later.
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getMyPinTuanList(), new BaseObserver<List<PinTuanCourseBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<PinTuanCourseBean> pinTuanCourseBeans) {
                // The view is checked again because the response can arrive after it has been
                // detached.
                if (getMvpView() != null) {
                    getMvpView().showMyPinTuanListResult(pinTuanCourseBeans);
                }
            }
        });
    }
}
