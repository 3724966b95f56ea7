/*
 * Single callback delivering one GoodsDetailBean to a goods detail view.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;

/**
 * Function：商品详情
 */
public interface IGoodsDetailView extends IBaseView {
    void onShowGoodsDetailsResult(GoodsDetailBean data);
}
