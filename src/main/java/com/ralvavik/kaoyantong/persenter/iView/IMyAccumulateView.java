/*
 * Declares callbacks that give a screen the user's info and a page of goods.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

import java.util.List;

public interface IMyAccumulateView extends IBaseView {

    void onShowUserInfo(UserInfoBean result);

    /**
     * Here currentPage comes before lastPage.
     */
    void onShowGoodsListResult(int currentPage, int lastPage, List<GoodsListBean> mAccumulateGoodsList);

}
