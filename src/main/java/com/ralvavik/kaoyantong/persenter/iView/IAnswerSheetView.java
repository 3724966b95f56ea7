/*
 * Callbacks for an answer-sheet screen: one delivers the sheet data, the other the SubmitPaperBean
 * returned once a paper is submitted.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;
import com.ralvavik.kaoyantong.bean.SubmitPaperBean;

public interface IAnswerSheetView extends IBaseView {

    //答题卡
    void onShowAnswerSheet(AnswerSheetBean answerSheetBeans);

    //提交试卷成功
    void onShowSubmitPaperResult(SubmitPaperBean submitPaperBean);
}
