/*
 * Serves the main screen: it loads the courses of one calendar day, fetches version info for a
 * given type, and reports the last login time to the server. Each call goes through mApiServer,
 * and its result reaches IMainView when a view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.VersionBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMainView;

import java.util.List;

public class MainPre extends BasePresenter<IMainView> {

    public void getOneDayData(String date) {
        if (getMvpView() == null) return;
        // The day string is widened to a whole-day range by appending the first and last second.
        // The date should therefore hold only the day part; a value that already contains a time
        // would end up with two time parts.
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        mApiServer.toSubscribe(mApiServer.getApi().getCalendarData(startTime, endTime), new BaseObserver<List<CourseCalendarBean>>(getMvpView(), false) {
            @Override
            protected void onSuccess(List<CourseCalendarBean> calendarBeans) {
                if (getMvpView() == null) return ;
                getMvpView().onShowOneDayCourse(calendarBeans);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                // Errors with code 505 are dropped here without reaching the view; all other codes
                // are shown.
                if (e.getCode() == 505) return;
                MainPre.this.getMvpView().showError(e.getCode(), e.getMessage());
            }
        });
    }

    public void getVersionInfo(String type) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getVersionInfo(type), new BaseObserver<VersionBean>(getMvpView(), false) {
            @Override
            protected void onSuccess(VersionBean versionBean) {
                if (getMvpView() == null) return;
                getMvpView().onShowVersionInfo(versionBean);
            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MainPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }

    /**
     * The reply is ignored on success; only errors reach the view.
     */
    public void updateLastLoginTime() {
        mApiServer.toSubscribe(mApiServer.getApi().updateLastLoginTime(), new BaseObserver<Object>(getMvpView(), false) {
            @Override
            protected void onSuccess(Object o) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() == null) return;
                MainPre.this.getMvpView().showError(e.getCode(),e.getMessage());
            }
        });
    }
}
