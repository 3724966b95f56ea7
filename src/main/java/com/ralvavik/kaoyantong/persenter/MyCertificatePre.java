/*
 * Presenter for the certificate list: getMyCertificateList requests one page and hands the view
 * the current page, the last page and the items from the PageBean, or the error via showError.
 * Nothing is sent when no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.CertificateListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMyCertificateView;

import java.util.List;

public class MyCertificatePre extends BasePresenter<IMyCertificateView> {

    //我的证书列表
    public void getMyCertificateList(int currentPage){
        if (getMvpView() == null) {
            return;
        }
        // The page number goes first, as a string, followed by the fixed "16", so page 2 is sent
        // as ("2", "16").
        mApiServer.toSubscribe(mApiServer.getApi().getMyCertificateList(String.valueOf(currentPage),"16"),
                new BaseObserver<PageBean<List<CertificateListBean>>>(getMvpView(), false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(PageBean<List<CertificateListBean>> myCertificateBeanList) {
                        if (getMvpView() != null) {
                            getMvpView().showCertificateList(myCertificateBeanList.getCurrentPage(),myCertificateBeanList.getLast_page(),myCertificateBeanList.getData());
                        }
                    }
                });
    }
}
