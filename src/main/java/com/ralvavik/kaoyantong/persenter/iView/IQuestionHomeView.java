/*
 * Declares callbacks for a question home screen: its base info and a list of knowledge parent
 * entries.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.KnowledgeParentBean;
import com.ralvavik.kaoyantong.bean.QuestionHomeBaseInfoBean;

import java.util.List;

public interface IQuestionHomeView extends IBaseView {

    void onShowQuestionHomeBaseInfo(QuestionHomeBaseInfoBean result);

    void onShowQuestionKnowledgeList(List<KnowledgeParentBean> result);

}
