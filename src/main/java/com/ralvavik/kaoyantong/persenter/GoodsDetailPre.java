/*
 * Requests details for one goods item by id and type, and hands the resulting GoodsDetailBean to
 * IGoodsDetailView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.GoodsDetailBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IGoodsDetailView;

/**
 * 获取商品详情Presenter
 */
public class GoodsDetailPre extends BasePresenter<IGoodsDetailView> {

    /**
     * 获取商品详情
     *
     * @param goodsId   商品id
     * @param goodsType 商品类型
     */
    public void getGoodsDetails(String goodsId, String goodsType) {
        if (getMvpView() == null) {
            return;
        }

        // Both the id and the type are passed through unchanged as strings.
        mApiServer.toSubscribe(mApiServer.getApi().getGoodsDetails(goodsId, goodsType), new BaseObserver<GoodsDetailBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Every error code is shown here, including 505 and CODE_NOT_LOGIN.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(GoodsDetailBean bean) {
                if (getMvpView() != null) {
                    // The whole bean goes to the view, which is re-checked first because it may be
                    // gone when the response arrives.
                    getMvpView().onShowGoodsDetailsResult(bean);
                }
            }
        });
    }
}
