/*
 * Declares one callback that delivers a school's info as a SchoolInfoBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;

public interface ISchoolInfoView extends IBaseView {

    void onShowSchoolInfo(SchoolInfoBean result);

}
