/*
 * Wraps one list of WrongQuestionParentBean entries, null until setLists runs and returned without
 * copying.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class WrongQuestionBookBean {

    private List<WrongQuestionParentBean> lists;

    public List<WrongQuestionParentBean> getLists() {
        return lists;
    }

    public void setLists(List<WrongQuestionParentBean> lists) {
        this.lists = lists;
    }
}
