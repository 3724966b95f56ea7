/*
 * Requests one page of CouponBean records from getCouponUsedList with the first argument fixed to
 * "1", and passes the page's total, current page, last page and items, or the API error, to the
 * ICouponUsedView.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICouponUsedView;

import java.util.List;

public class CouponUsedPre extends BasePresenter<ICouponUsedView> {

    /**
     * Skips the request when no view is attached; page 2 is sent as "2" with the fixed "1" and
     * "16", matching CouponInvalidPre apart from that first value.
     */
    public void getCouponUsedList(int page){
        if (getMvpView()==null)return;
        mApiServer.toSubscribe(mApiServer.getApi().getCouponUsedList("1",String.valueOf(page),"16"),new BaseObserver<PageBean<List<CouponBean>>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<CouponBean>> bean) {
                // The view is re-checked because the response can arrive after the view has gone.
                if (getMvpView()!=null)
                    getMvpView().onShowCouponUsedList(bean.getTotal(),bean.getCurrentPage(),bean.getLast_page(),bean.getData());
            }
        });
    }
}
