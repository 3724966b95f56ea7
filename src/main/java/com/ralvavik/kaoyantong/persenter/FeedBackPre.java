/*
 * Handles a feedback form: one request loads the available feedback types, and another submits a
 * type id, contact and content. Each result or error goes back to IFeedBackView. The two calls are
 * independent; nothing here requires the types to be loaded before submitting.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.bean.FeedBackResultBean;
import com.ralvavik.kaoyantong.bean.FeedBackTypeBean;
import com.ralvavik.kaoyantong.http.BaseObserver;
import com.ralvavik.kaoyantong.http.error.ApiException;
import com.ralvavik.kaoyantong.persenter.iView.IFeedBackView;

import java.util.List;

/**
 * 意见反馈Presenter
 */
public class FeedBackPre extends BasePresenter<IFeedBackView> {

    /**
     * 获取意见反馈类型列表
     */
    public void getFeedBackType() {
        if (getMvpView() == null) {
            return;
        }

        mApiServer.toSubscribe(mApiServer.getApi().getFeedBackType(), new BaseObserver<List<FeedBackTypeBean>>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(List<FeedBackTypeBean> bean) {
                if (getMvpView() != null) {
                    // The type list reaches the view as received, with no filtering or sorting.
                    getMvpView().onShowFeedBackTypeList(bean);
                }
            }
        });
    }

    /**
     * 提交反馈内容
     *
     * @param typeId  反馈类型id
     * @param contact 联系方式
     * @param content 反馈内容
     */
    public void submitFeedBack(String typeId, String contact, String content) {
        if (getMvpView() == null) {
            return;
        }

        // The three strings are sent as given; no check for empty contact or content is made here,
        // so empty values go out unchanged.
        mApiServer.toSubscribe(mApiServer.getApi().submitFeedBack(typeId, contact, content), new BaseObserver<FeedBackResultBean>(getMvpView(), false) {
            @Override
            protected void onError(ApiException e) {
                if (getMvpView() != null) {
                    // Every error code reaches showError on both requests in this class.
                    getMvpView().showError(e.getCode(), e.getMessage());
                }
            }

            @Override
            protected void onSuccess(FeedBackResultBean bean) {
                if (getMvpView() != null) {
                    getMvpView().onShowFeedBackResult(bean);
                }
            }
        });
    }
}
