/*
 * Fetches the school collect list with no arguments and forwards the List<SchoolInfoBean> to the
 * attached ISchoolCollectView, or the ApiException's code and message to showError. The view is
 * checked before the request and again in each callback, since the response can arrive after the
 * view is gone.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolCollectView;

import java.util.List;

public class SchoolCollectPre extends BasePresenter<ISchoolCollectView> {

    public void getSchoolCollect() {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getSchoolCollect(), new BaseObserver<List<SchoolInfoBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() == null) return;
                getMvpView().showError(ex.getCode(), ex.getMessage());
            }

            @Override
            protected void onSuccess(List<SchoolInfoBean> data) {
                if (getMvpView() == null) return;
                getMvpView().onShowSchoolCollectList(data);
            }
        });
    }

}
