/*
 * Single callback that hands a view the CertificateBean to show as certificate details.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CertificateBean;

/**
 * Function：结业证书详情view
 */
public interface ICertificateDetailView extends IBaseView {

    void onShowCertificateDetail(CertificateBean certificateBean);
}
