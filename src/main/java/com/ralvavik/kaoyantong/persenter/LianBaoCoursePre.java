/*
 * Loads the course list for an activity and course id pair and passes the LianBaoBean, or the
 * error code and message, to the view.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.LianBaoBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.ILianBaoCourseView;

public class LianBaoCoursePre extends BasePresenter<ILianBaoCourseView> {

    public void getLianBaoCourseList(String activityId, String courseId) {
        if (getMvpView() == null) {
            return;
        }

        // This observer is built with a String as its second argument, where the other presenters
        // pass false.
        mApiServer.toSubscribe(mApiServer.getApi().getLianBaoCourseList(activityId, courseId),
                new BaseObserver<LianBaoBean>(getMvpView(), "短信发送中") {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(LianBaoBean bean) {
                        if (getMvpView() != null) {
                            getMvpView().onShowLianBaoCourseList(bean);
                        }
                    }
                });
    }
}
