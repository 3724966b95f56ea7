/*
 * Single callback that hands a view one AnswerReportBean to display.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AnswerReportBean;

/**
 * Function：考试分析view
 */
public interface IAnswerReportView extends IBaseView {

    void onShowAnswerReport(AnswerReportBean result);
}
