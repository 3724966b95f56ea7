/*
 * Presenter for a mock exam ranking list: getMockExamRank requests one page of rankings for an
 * exam id and passes the MockExamRankBean to onShowMockExamRank, or any error to showError.
 * Nothing is sent when no view is attached.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.MockExamRankBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IMockExamRankView;

/**
 * 模考排名列表
 * 
 */
public class MockExamRankPresenter extends BasePresenter<IMockExamRankView> {
    public MockExamRankPresenter() {
    }

    /**
     *
     * @param id 模考id
     * @param currentPage 当前页数
     */
    public void getMockExamRank(String id,int currentPage){
        if (getMvpView() == null){
            return;
        }
        // The middle argument is always the string "16"; only the exam id and the page vary, with
        // the page turned into a string, so page 3 is sent as "3".
        mApiServer.toSubscribe(mApiServer.getApi().getMockExamRank(id,"16",String.valueOf(currentPage)),
                new BaseObserver<MockExamRankBean>(getMvpView(),false) {
                    @Override
                    protected void onError(ApiException e) {
                        if (getMvpView() != null) {
                            getMvpView().showError(e.getCode(), e.getMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(MockExamRankBean responseBody) {
                        if (getMvpView() != null) {
                            getMvpView().onShowMockExamRank(responseBody);
                        }
                    }
                });
    }
}
