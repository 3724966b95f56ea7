/*
 * Paged course-list callback.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;

import java.util.List;

/**
 * Function：课程
 */
public interface ICourseListView extends IBaseView {

    /**
     * Arguments come in the order currentPage, lastPage, then that page's CourseInfoBean list.
     */
    void onShowCourseList(int currentPage, int lastPage, List<CourseInfoBean> courses);
}
