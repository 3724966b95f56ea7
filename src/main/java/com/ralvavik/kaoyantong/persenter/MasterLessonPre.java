/*
 * Feeds the course page. It fetches the course list, the courses scheduled on one calendar day,
 * and moves a lesson to the top by id, forwarding each reply or error to IMasterLessonView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMasterLessonView;

import java.util.List;

public class MasterLessonPre extends BasePresenter<IMasterLessonView> {

    public void getMyCourseList() {
        if (getMvpView() == null) return;
        // Always sends the fixed argument "1"; callers cannot choose another value.
        mApiServer.toSubscribe(mApiServer.getApi().getMyCourseList("1"), new BaseObserver<List<MyCourseBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<MyCourseBean> myCourseBeans) {
                if (getMvpView() == null) return;
                getMvpView().onShowMyCourseList(myCourseBeans);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MasterLessonPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    public void getOneDayData(String date) {
        if (getMvpView() == null) return;
        // Builds the same whole-day range as MainPre.getOneDayData, but here every error, code 505
        // included, is shown.
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        mApiServer.toSubscribe(mApiServer.getApi().getCalendarData(startTime, endTime), new BaseObserver<List<CourseCalendarBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<CourseCalendarBean> calendarBeans) {
                if (getMvpView() == null) return ;
                getMvpView().onShowOneDayData(calendarBeans);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MasterLessonPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    public void lessonToTop(String id) {
        if (getMvpView() == null) return;
        // The reply is typed as Object and handed to the view as is.
        mApiServer.toSubscribe(mApiServer.getApi().lessonToTop(id), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onSuccess(Object obj) {
                if (getMvpView() == null) return;
                getMvpView().onShowLessonTopResult(obj);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MasterLessonPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }
}
