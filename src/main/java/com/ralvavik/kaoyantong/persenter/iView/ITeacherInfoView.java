/*
 * Declares one callback that delivers a teacher's info as a TeacherInfoBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.TeacherInfoBean;

public interface ITeacherInfoView extends IBaseView {

    void onShowTeacherInfo(TeacherInfoBean result);

}
