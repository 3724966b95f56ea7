/*
 * Loads the credit certificate for one course and passes it to the attached
 * ICreditCertificateView. An error with code 0 also produces a separate no-result signal.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CreditCertificateBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICreditCertificateView;

public class CreditCertificatePre extends BasePresenter<ICreditCertificateView> {

    public void getCertificateDetail(String courseId) {
        if (getMvpView() == null) return;
        mApiServer.toSubscribe(mApiServer.getApi().getCreditCertificate(courseId), new BaseObserver<CreditCertificateBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Code 0 triggers both the usual showError and onShowCertificateNoResult with
                    // the same message; any other code triggers only showError.
                    if(e.getCode() == 0){
                        getMvpView().showError(e.getCode(), e.getMessage());
                        getMvpView().onShowCertificateNoResult(e.getMessage());
                    }else{
                        getMvpView().showError(e.getCode(), e.getMessage());
                    }
                }
            }

            @Override
            protected void onSuccess(CreditCertificateBean bean) {
                if (getMvpView() != null) {
                    // The certificate bean is forwarded unchanged.
                    getMvpView().onShowCertificateDetail(bean);
                }
            }
        });
    }
}
