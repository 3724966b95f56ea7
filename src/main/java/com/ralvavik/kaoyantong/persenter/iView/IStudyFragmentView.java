/*
 * Declares callbacks that deliver one day's calendar courses and an unread notice count.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;

import java.util.List;

public interface IStudyFragmentView extends IBaseView {

    void onShowOneDayCourse(List<CourseCalendarBean> listResult);

    /**
     * The count is a boxed Integer, so null is possible.
     */
    void onShowUnReadNotice(Integer unReadCount);

}
