/*
 * Fetches the list of ExaminationPaperBean for a course and delivers it, or the API error code and
 * message, to the ICourseExamView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICourseExamView;

import java.util.List;

public class CourseExamPre extends BasePresenter<ICourseExamView> {

    public void getCourseExamList(String course_id){
        if (getMvpView()==null)return;
        // No request is made when no view is attached; course_id is sent with a fixed "3" as the
        // second argument.
        mApiServer.toSubscribe(mApiServer.getApi().getCourseExamList(course_id,"3"),new BaseObserver<List<ExaminationPaperBean>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(List<ExaminationPaperBean> bean) {
                // Re-checked because the view may have detached before the response arrives.
                if (getMvpView()!=null)getMvpView().onShowCourseExamList(bean);
            }
        });
    }
}
