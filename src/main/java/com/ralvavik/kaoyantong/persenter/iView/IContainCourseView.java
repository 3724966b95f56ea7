/*
 * Single callback that passes a view its list of ContainCourseBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ContainCourseBean;

import java.util.List;

public interface IContainCourseView extends IBaseView {

    void onShowContainCourse(List<ContainCourseBean> containCourseList);
}
