/*
 * Wraps one list of QuestionFavoriteParentBean entries, null until setLists runs and returned
 * without copying.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class QuestionFavoriteBean {

    private List<QuestionFavoriteParentBean> lists;

    public List<QuestionFavoriteParentBean> getLists() {
        return lists;
    }

    public void setLists(List<QuestionFavoriteParentBean> lists) {
        this.lists = lists;
    }
}
