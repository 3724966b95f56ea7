/*
 * Declares one callback that delivers a page of courses.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;

import java.util.List;

public interface IMoreCourseView extends IBaseView {

    /**
     * This takes lastPage before currentPage, the reverse of several sibling views.
     */
    void onShowCourseList(int lastPage, int currentPage, List<CourseInfoBean> moreCourseListBeenList);

}
