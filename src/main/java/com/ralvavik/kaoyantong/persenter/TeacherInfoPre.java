/*
 * Fetches one teacher's details by id for the teacher detail page and passes either the bean or
 * the error to ITeacherInfoView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.TeacherInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ITeacherInfoView;

/**
 * 导师详情页
 */
public class TeacherInfoPre extends BasePresenter<ITeacherInfoView> {


    public void getTeacherInfo(String teacherId) {
        if (getMvpView() == null) {
            return;
        }
        // Nothing is sent when no view is attached, and the response is dropped if the view has
        // detached by the time it arrives.
        mApiServer.toSubscribe(mApiServer.getApi().getTeacherInfo(teacherId), new BaseObserver<TeacherInfoBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(TeacherInfoBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowTeacherInfo(bean);
                }
            }
        });
    }

}
