/*
 * Declares callbacks for feedback: an untyped feedback result and the question's details.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.QuestionDetailBean;

public interface IQuestionFeedbackView extends IBaseView {

    void onShowFeedBackResult(Object result);
    void onShowQuestionInfo(QuestionDetailBean result);
}
