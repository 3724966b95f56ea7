/*
 * Callbacks for a daily welfare screen: the sign-in state, the task list, a paged goods list and
 * the sign-in rule text each arrive through their own method.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.EveryDayWelfareTaskBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;

import java.util.List;

/**
 * Function：每日福利view
 */
public interface IEveryDayWelfareView extends IBaseView {

    void onShowSignListResult(List<Boolean> signList,boolean isSign,int days);
    void onShowTaskListResult(List<EveryDayWelfareTaskBean> taskList);
    void onShowGoodsListResult(int currentPage, int lastPage, List<GoodsListBean> goodsList);
    void onShowSignRuleResult(String msg);
}
