/*
 * Fetches the user's address list and passes the unwrapped list to the view, or passes the error
 * code and message to the view on failure. The request runs through mApiServer.toSubscribe with a
 * BaseObserver built from the view and false.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.AddressBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IAddressListView;

import java.util.List;

public class AddressListPre extends BasePresenter<IAddressListView> {

    public void getAddressList(){
        // With no view attached, nothing is requested and no callback will fire.
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getAddressList(), new BaseObserver<BaseBean<List<AddressBean>>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                // The view is checked again here because getMvpView can return null by the time
                // the response arrives.
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(BaseBean<List<AddressBean>> baseBean) {
                if (getMvpView() != null) {
                    // Only the inner data from the BaseBean wrapper reaches the view.
                    getMvpView().onShowAddressListResult(baseBean.getBaseData());
                }
            }
        });
    }
}
