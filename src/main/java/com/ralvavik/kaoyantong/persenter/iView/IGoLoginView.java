/*
 * Base for views whose actions need a login; shouldLogin takes no data.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

/**
 * Function：需要登陆进行的操作
 */
public interface IGoLoginView extends IBaseView {

    void shouldLogin();

}
