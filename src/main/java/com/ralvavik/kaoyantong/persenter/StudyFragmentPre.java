/*
 * Loads data for the study screen: one day's course calendar entries and the unread-notice count.
 * The two requests are independent, and each reports to IStudyFragmentView only while the view is
 * attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IStudyFragmentView;

import java.util.List;

/**
 * 学习页面业务调用层
 */
public class StudyFragmentPre extends BasePresenter<IStudyFragmentView> {

    public void getOneDayData(String day) {
        if (getMvpView() == null) {
            return;
        }
        // Widens the given day into a whole-day range by appending its first and last second, so a
        // day string D becomes "D 00:00:00" and "D 23:59:59". The day text is not checked here.
        String startTime = day + " 00:00:00";
        String endTime = day + " 23:59:59";
        mApiServer.toSubscribe(mApiServer.getApi().getCalendarData(startTime, endTime),
                new BaseObserver<List<CourseCalendarBean>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException apiException) {
                        if (getMvpView() != null) {
                            getMvpView().showError(apiException.getCode(), apiException.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(List<CourseCalendarBean> bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowOneDayCourse(bean);
                        }
                    }
                });
    }


    /**
     * 当前是否还有未读的消息
     */
    public void getUnReadNotice() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUnReadNotice(), new BaseObserver<Integer>(getMvpView(),false) {
            @Override
            protected void onError(ApiException apiException) {
                // An error with code 505 is dropped silently; every other error is shown.
                if (getMvpView() != null && apiException.getCode() != 505) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(Integer integer) {
                if (getMvpView() != null) {
                    // The Integer from the server goes to the view as is, with no null check.
                    getMvpView().onShowUnReadNotice(integer);
                }
            }
        });
    }
}
