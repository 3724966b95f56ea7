/*
 * Requests one page of CouponBean records from getCouponUsedList with the first argument fixed to
 * "2", and reports the page's totals and items, or the error, to the ICouponInvalidView. The
 * request matches CouponUsedPre's except for that first argument, which is "1" there.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICouponInvalidView;

import java.util.List;

public class CouponInvalidPre extends BasePresenter<ICouponInvalidView> {

    public void getCouponInvalidList(int page){
        if (getMvpView()==null)return;
        // The page number is stringified, so page 1 is sent as "1" between the fixed "2" and "16".
        mApiServer.toSubscribe(mApiServer.getApi().getCouponUsedList("2",String.valueOf(page),"16"),new BaseObserver<PageBean<List<CouponBean>>>(getMvpView(),false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView()!=null)getMvpView().showError(ex.getCode(),ex.getMessage());
            }

            @Override
            protected void onSuccess(PageBean<List<CouponBean>> bean) {
                // Arguments go in the order total, current page, last page, then the data list;
                // the view is re-checked since it may have detached meanwhile.
                if (getMvpView()!=null)
                    getMvpView().onShowCouponInvalidList(bean.getTotal(),bean.getCurrentPage(),bean.getLast_page(),bean.getData());
            }
        });
    }
}
