/*
 * Callbacks for pausing and handing in an exam; both results are untyped Object.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

public interface IHandPaperView extends IBaseView {
    void onShowExamPauseResult(Object result);
    void onShowHandPaperResult(Object result);
}
