/*
 * One callback that delivers a status code, a total count and a list of wrong-question entries
 * together.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.WrongQuestionListBean;

import java.util.List;

public interface IWrongQuestionListView extends IBaseView {
    void onShowWrongQuestionBookList(int code, int total, List<WrongQuestionListBean> result);
}
