/*
 * Fetches one page of exchangeable goods of a given type and reports the current page, last page
 * and items to IExchangeGoodsView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IExchangeGoodsView;

import java.util.List;

/**
 * 会员中心兑换商品Presenter
 */
public class ExchangeGoodsPre extends BasePresenter<IExchangeGoodsView> {

    /**
     * 获取商品列表
     *
     * @param type 商品类型
     * @param page 页码
     */
    public void getGoodsList(String type, int page) {
        if (getMvpView() == null) {
            return;
        }

        // Page size is fixed at "16" here, unlike EveryDayWelfarePre.getGoodsList, which takes it
        // as a parameter; page is sent as its decimal string.
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsList(type, String.valueOf(page), "16"), new BaseObserver<PageBean<List<GoodsListBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                // Errors with code 505 or CODE_NOT_LOGIN are dropped without telling the view.
                if (getMvpView() != null && e.getCode() != 505 && e.getCode() != BaseObserver.CODE_NOT_LOGIN) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<GoodsListBean>> bean) {
                if (getMvpView() != null) {
                    // Arguments go in the order current page, last page, items.
                    getMvpView().onShowGoodsListResult(bean.getCurrentPage(), bean.getLast_page(), bean.getData());
                }
            }
        });
    }
}
