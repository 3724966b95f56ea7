/*
 * Paged credit-course callbacks; because the interface extends IGoLoginView, implementers must
 * also provide shouldLogin.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.bean.CourseInfoBean;

import java.util.List;

/**
 * Function：学分课
 */
public interface ICreditCourseView extends IGoLoginView{

    void onShowCreditCourseList(int currentPage, int lastPage, List<CourseInfoBean> courses);
    void noApprobatorySchool(String msg);
}
