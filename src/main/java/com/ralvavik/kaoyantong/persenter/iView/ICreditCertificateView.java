/*
 * Callbacks for a credit certificate screen: either the certificate details, or a separate
 * message-only callback for the no-result case.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CreditCertificateBean;

/**
 * Function：学分证书
 */
public interface ICreditCertificateView extends IBaseView {

    void onShowCertificateDetail(CreditCertificateBean certificate);
    void onShowCertificateNoResult(String message);
}
