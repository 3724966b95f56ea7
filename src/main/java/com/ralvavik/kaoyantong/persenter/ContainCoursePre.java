/*
 * Fetches the list of ContainCourseBean items for a given id and delivers it, or the API error's
 * code and message, to the attached IContainCourseView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ContainCourseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IContainCourseView;

import java.util.List;

public class ContainCoursePre extends BasePresenter<IContainCourseView> {

    /**
     * Does nothing when no view is attached; otherwise the id is passed through unchanged and the
     * whole response list goes to onShowContainCourse.
     */
    public void getContainCourse(String id){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getContainCourse(id),new BaseObserver<List<ContainCourseBean>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<ContainCourseBean> bean) {
                // Re-checks the view because it may have been detached while the request was in
                // flight.
                if (getMvpView()!=null)getMvpView().onShowContainCourse(bean);
            }
        });
    }
}
