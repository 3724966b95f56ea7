/*
 * Callbacks for a question screen: questions arrive as AnswerBean items, and a submitted answer
 * reports back only an int paper id.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AnswerBean;

import java.util.List;

public interface IAnswerView extends IBaseView {

    //试题列表
    void onShowQuestionList(List<AnswerBean> answerBeans);

    //提交答案成功
    void onShowSubmitAnswer(int paperId);
}
