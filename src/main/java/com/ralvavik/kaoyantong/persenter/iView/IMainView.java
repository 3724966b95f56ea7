/*
 * Callbacks for the main activity: version info arrives as VersionBean, and one day's courses as
 * CourseCalendarBean items, the type the my-courses fragment also uses.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.VersionBean;

import java.util.List;

/**
 * Function：MainActivityView
 */
public interface IMainView extends IBaseView {

    void onShowVersionInfo(VersionBean versionBean);

    void onShowOneDayCourse(List<CourseCalendarBean> oneDayList);
}
