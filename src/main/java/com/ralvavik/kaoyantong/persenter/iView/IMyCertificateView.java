/*
 * Declares one callback that gives a certificate screen a page of certificates.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CertificateListBean;

import java.util.List;

public interface IMyCertificateView extends IBaseView {

    /**
     * The order is currentPage, lastPage, then the list.
     */
    void showCertificateList(int currentPage, int lastPage, List<CertificateListBean> certificateListBeanList);

}
