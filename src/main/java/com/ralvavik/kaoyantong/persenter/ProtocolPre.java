/*
 * Fetches the user agreement and the privacy agreement and hands each ProtocolBean to its own
 * IProtocolView callback. The two methods are identical apart from the endpoint and the callback.
 * Both drop errors with code 505, so those failures reach no callback at all, while other errors
 * go to showError.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ProtocolBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IProtocolView;

public class ProtocolPre extends BasePresenter<IProtocolView> {

    public void getUserAgreement() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getUserAgreement(), new BaseObserver<ProtocolBean>(getMvpView(), false) {

            @Override
            protected void onSuccess(ProtocolBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowUserAgreement(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                // Code 505 is filtered out here and every other code is shown. getPrivacyAgreement
                // applies the same filter, so the two should be kept in step.
                if (getMvpView() != null && ex.getCode() != 505) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }

    public void getPrivacyAgreement() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getPrivacyAgreement(), new BaseObserver<ProtocolBean>(getMvpView(), false) {

            @Override
            protected void onSuccess(ProtocolBean s) {
                if (getMvpView() != null) {
                    getMvpView().onShowPrivacyAgreement(s);
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null && ex.getCode() != 505) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }
        });
    }
}
