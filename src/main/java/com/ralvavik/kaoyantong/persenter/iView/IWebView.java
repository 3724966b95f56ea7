/*
 * Declares callbacks for an int isEnroll value and a payload-free sign result.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

public interface IWebView extends IBaseView {

    void onShowIsSchoolEnroll(int isEnroll);

    void onShowSignResult();
}
