/*
 * Declares callbacks that give a lesson screen a report, one day's calendar entries and the user's
 * courses.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;

import java.util.List;

public interface IMasterLessonView extends IBaseView {

    /**
     * The report is typed as Object, so implementations must cast it themselves.
     */
    void onShowLessonTopResult(Object report);

    void onShowOneDayData(List<CourseCalendarBean> listResult);

    void onShowMyCourseList(List<MyCourseBean> myCourseBeanList);

}
