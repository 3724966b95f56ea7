/*
 * Requests exam papers filtered by category, type and paper attribute, and passes the list
 * straight to IExaminationPaperView; every error code is shown.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IExaminationPaperView;

import java.util.List;

//真题
public class ExaminationPaperPre extends BasePresenter<IExaminationPaperView> {

    /**
     * 获取真题列表
     *
     * @param categoryId categoryId
     */
    public void getExaminationPaperList(String categoryId,String type,String paperAttribute) {
        // No request is sent while no view is attached.
        if (getMvpView() == null) {
            return;
        }
        // The three filter strings are forwarded unchanged, in the order category, type,
        // attribute.
        mApiServer.toSubscribe(mApiServer.getApi().getExaminationPaperList(categoryId,type,paperAttribute), new BaseObserver<List<ExaminationPaperBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<ExaminationPaperBean> bean) {
                // getMvpView() is read again here, so a view that is gone by the time the response
                // arrives gets no callback.
                if (getMvpView() != null) {
                    getMvpView().onShowExaminationPaperList(bean);
                }
            }
        });
    }
}
