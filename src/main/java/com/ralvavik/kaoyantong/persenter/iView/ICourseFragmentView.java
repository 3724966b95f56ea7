/*
 * Callbacks for a my-courses fragment: the calendar data and one day's entries share
 * CourseCalendarBean, while four course categories each get their own method taking MyCourseBean
 * lists.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;

import java.util.List;

/**
 * Function：我的课程fragment
 */
public interface ICourseFragmentView extends IBaseView {

    void onShowCalendarData(List<CourseCalendarBean> calendarList);
    void onShowOneDayData(List<CourseCalendarBean> oneDayList);
    void onShowLiveTelecastCourseList(List<MyCourseBean> liveCourseList);
    void onShowGroupCourseList(List<MyCourseBean> groupCourseList);
    void onShowRecordedCourseList(List<MyCourseBean> recordedCourseList);
    void onShowHistoryCourseList(List<MyCourseBean> historyCourseList);

    /**
     * Carries no data, unlike the history list callback above it.
     */
    void onShowHistoryCourseResult();
}
