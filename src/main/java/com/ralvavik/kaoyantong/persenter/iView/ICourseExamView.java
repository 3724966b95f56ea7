/*
 * Single callback giving a view a course's exam papers as ExaminationPaperBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;

import java.util.List;

public interface ICourseExamView extends IBaseView{

    void onShowCourseExamList(List<ExaminationPaperBean> examList);
}
