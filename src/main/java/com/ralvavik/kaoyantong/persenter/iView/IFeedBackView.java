/*
 * Callbacks for a feedback form: the available feedback types arrive as a list, and the submission
 * outcome as FeedBackResultBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.FeedBackResultBean;
import com.ralvavik.kaoyantong.bean.FeedBackTypeBean;

import java.util.List;

/**
 * Function：意见反馈view
 */
public interface IFeedBackView extends IBaseView {

    void onShowFeedBackTypeList(List<FeedBackTypeBean> typeBeanList);

    void onShowFeedBackResult(FeedBackResultBean result);
}
