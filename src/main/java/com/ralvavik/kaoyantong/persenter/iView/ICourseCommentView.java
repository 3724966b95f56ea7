/*
 * Callbacks for a course comment screen: one delivers the comment list result, and the other
 * carries no data.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CourseCommentResultBean;

/**
 * Function：课程评论详情
 */
public interface ICourseCommentView extends IBaseView {

    void onShowCommentList(CourseCommentResultBean result);

    void onShowComment();

}
