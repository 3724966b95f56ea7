/*
 * Paged goods-list callback with the same signature as the goods callback of the daily welfare
 * view.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.GoodsListBean;

import java.util.List;

public interface IExchangeGoodsView extends IBaseView{

    void onShowGoodsListResult(int currentPage, int lastPage, List<GoodsListBean> goodsList);
}
