/*
 * Declares one callback that delivers a question favorite result as a QuestionFavoriteBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteBean;

public interface IQuestionFavoriteView extends IBaseView {

    void onShowQuestionFavorite(QuestionFavoriteBean result);

}
