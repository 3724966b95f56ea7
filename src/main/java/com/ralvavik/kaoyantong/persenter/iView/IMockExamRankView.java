/*
 * Declares the single callback that gives a mock-exam ranking screen its MockExamRankBean result.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.MockExamRankBean;

public interface IMockExamRankView extends IBaseView {

    void onShowMockExamRank(MockExamRankBean result);
}
