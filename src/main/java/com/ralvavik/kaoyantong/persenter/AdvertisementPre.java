/*
 * Loads the advertisement page and the count of unread notices for the view. Each method checks
 * that a view is attached, subscribes once through mApiServer, and checks again for the view
 * before every callback. The two requests are independent and share no state, so they may run in
 * either order.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAdvertisementView;

import java.util.List;

public class AdvertisementPre extends BasePresenter<IAdvertisementView> {


    /**
     * Sends the fixed arguments "0", "1", "1", and the whole PageBean, with its list of
     * HomeTopBannerBean, goes to the view.
     */
    public void getAdvertisement(){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getAdvertisement("0","1","1"), new BaseObserver<PageBean<List<HomeTopBannerBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(PageBean<List<HomeTopBannerBean>> info) {
                if (getMvpView() != null) {
                    getMvpView().onShowAdvertisement(info);
                }
            }
        });
    }
    /**
     * Returns an Integer count that goes straight to onShowUnReadNotice.
     */
    public void getUnReadNotice(){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUnReadNotice(), new BaseObserver<Integer>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                // An error with code 505 is dropped without telling the view; every other code is
                // shown.
                if (getMvpView() != null&&ex.getCode()!=505) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(Integer data) {
                if (getMvpView() != null) {
                    getMvpView().onShowUnReadNotice(data);
                }
            }
        });
    }
}
