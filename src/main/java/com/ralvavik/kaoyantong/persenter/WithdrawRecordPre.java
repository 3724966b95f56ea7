/*
 * Loads pages of withdrawal records for IWithdrawRecordView, one request per call, and passes each
 * page's bean to the view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.WithdrawRecordBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IWithdrawRecordView;

public class WithdrawRecordPre extends BasePresenter<IWithdrawRecordView> {

    public void getRecordList(int page) {
        if (getMvpView() == null) {
            return;
        }
        // The page number is sent as text next to a fixed "20", so page 3 becomes
        // getRecordList("20", "3"). The caller tracks which page comes next.
        mApiServer.toSubscribe(mApiServer.getApi().getRecordList("20", String.valueOf(page)), new BaseObserver<WithdrawRecordBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException apiException) {
                if (getMvpView() != null) {
                    getMvpView().showError(apiException.getCode(), apiException.getMessage());
                }
            }

            @Override
            protected void onSuccess(WithdrawRecordBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowRecordList(bean);
                }
            }
        });
    }
}
