/*
 * Paged home course-list callback with the same signature as the course list view: currentPage,
 * lastPage, then the CourseInfoBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;

import java.util.List;

/**
 * Function：首页课程列表
 */
public interface IHomeCourseListView extends IBaseView {

    void onShowCourseList(int currentPage, int lastPage, List<CourseInfoBean> courses);
}
