/*
 * Fetches the notice list in one unpaged request and forwards it to INoticePreView as a
 * List<NoticeBean>, or reports the error code and message. No request is made without an attached
 * view, and the view is checked again before each callback.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.NoticeBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.INoticePreView;

import java.util.List;

public class NoticePre extends BasePresenter<INoticePreView> {

    public void getNotice() {
        if (getMvpView() == null) {
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi()
                .getNotice(), new BaseObserver<List<NoticeBean>>(getMvpView(), false) {

            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<NoticeBean> list) {
                if (getMvpView() != null) {
                    // The list goes to the view unchanged.
                    getMvpView().onShowNoticeResult(list);
                }
            }
        });
    }
}
