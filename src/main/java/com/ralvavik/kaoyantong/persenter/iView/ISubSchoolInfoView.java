/*
 * Declares callbacks for school info, a payload-free sign result and an int isEnroll value; the
 * last two match IWebView.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;

public interface ISubSchoolInfoView extends IBaseView {

    void onShowSchoolInfo(SchoolInfoBean result);

    void onShowSignResult();

    void onShowIsSchoolEnroll(int isEnroll);


}
