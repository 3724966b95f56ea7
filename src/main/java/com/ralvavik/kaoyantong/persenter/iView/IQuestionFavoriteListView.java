/*
 * Declares one callback that delivers a page of favorite questions.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.QuestionFavoriteListBean;

import java.util.List;

public interface IQuestionFavoriteListView extends IBaseView {

    /**
     * Here currentPage and lastPage come before the list.
     */
    void onShowQuestionFavoriteList(int currentPage, int lastPage, List<QuestionFavoriteListBean> questionFavoriteBeanList);

}
