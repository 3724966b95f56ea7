/*
 * Single callback passing a view a whole CourseResultBean rather than a list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseResultBean;

public interface IFreeCourseView extends IBaseView {

    void onShowCourseList(CourseResultBean tempList);
}
