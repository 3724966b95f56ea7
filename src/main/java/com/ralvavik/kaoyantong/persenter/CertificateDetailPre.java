/*
 * Fetches one certificate's details by its id and hands the CertificateBean to the view, or the
 * error code and message to showError. The request is skipped when no view is attached, and each
 * callback checks again that the view still exists.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CertificateBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ICertificateDetailView;

public class CertificateDetailPre extends BasePresenter<ICertificateDetailView> {

    /**
     * The id is passed to getCertificateDetail unchanged.
     */
    public void getCertificateDetail(String CERTIFICATE_ID){
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getCertificateDetail(CERTIFICATE_ID), new BaseObserver<CertificateBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException ex) {
                if (getMvpView() != null) {
                    getMvpView().showError(ex.getCode(), ex.getMessage());
                }
            }

            @Override
            protected void onSuccess(CertificateBean certificateBean) {
                if (getMvpView() != null) {
                    getMvpView().onShowCertificateDetail(certificateBean);
                }
            }
        });
    }
}
