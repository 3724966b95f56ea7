/*
 * Declares one callback that gives a question detail screen its ShareQuestionInfoBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ShareQuestionInfoBean;

public interface IQuestionDetailInfoView extends IBaseView {

    void onShowQuestionInfo(ShareQuestionInfoBean result);

}
