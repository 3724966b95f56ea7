/*
 * Presenter for IWebView that adds nothing to BasePresenter.
 */
package com.ralvavik.kaoyantong.persenter;

import com.ralvavik.kaoyantong.base.BasePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IWebView;

public class WebPre extends BasePresenter<IWebView> {
}
