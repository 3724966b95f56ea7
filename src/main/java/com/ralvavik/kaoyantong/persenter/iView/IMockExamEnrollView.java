/*
 * Declares callbacks for a mock-exam screen: an enrollment result and the exam's details.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.MockExamDetailBean;

public interface IMockExamEnrollView extends IBaseView {

    /**
     * The enrollment result is untyped.
     */
    void onShowMockExamEnroll(Object result);

    void onShowMockExamDetails(MockExamDetailBean mockExamDetailBean);

}
