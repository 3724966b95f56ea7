/*
 * Adds no callbacks of its own; only the members inherited from IBaseView apply.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

public interface INewsWebView extends IBaseView {

}
