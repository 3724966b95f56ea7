/*
 * Presenter for the mock exam sign-up screen, with two requests keyed by the same exam id.
 * getMockExamDetail fetches the details for onShowMockExamDetails, and mockExamEnroll signs up and
 * hands the untyped response to onShowMockExamEnroll. Both skip the request when no view is
 * attached and check the view again in each callback, since it can detach while the request runs.
 * Every error code goes to showError.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.MockExamDetailBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMockExamEnrollView;

/**
 * 模考报名
 *
 */
public class MockExamEnrollPre extends BasePresenter<IMockExamEnrollView> {

    //获取模考详情
    public void getMockExamDetail(String id){
        if (getMvpView() == null){
            return;
        }
        mApiServer.toSubscribe(mApiServer.getApi().getMockExamDetail(id),
                new BaseObserver<MockExamDetailBean>(getMvpView(),false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(MockExamDetailBean responseBody) {
                        if (getMvpView() != null) {
                            getMvpView().onShowMockExamDetails(responseBody);
                        }
                    }
                });
    }

    //模考报名
    public void mockExamEnroll(String id){
        if (getMvpView() == null){
            return;
        }
        // The response is typed as Object, so it is passed on unparsed and the view decides how to
        // read it.
        mApiServer.toSubscribe(mApiServer.getApi().mockExamEnroll(id),
                new BaseObserver<Object>(getMvpView(),false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (getMvpView() != null) {
                            getMvpView().onShowMockExamEnroll(data);
                        }
                    }
                });
    }

}
