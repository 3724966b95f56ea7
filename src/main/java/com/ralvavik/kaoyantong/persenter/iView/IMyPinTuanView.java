/*
 * Declares one callback that gives the screen its list of PinTuanCourseBean entries, with no
 * paging data.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;

import java.util.List;

public interface IMyPinTuanView extends IBaseView {

    void showMyPinTuanListResult(List<PinTuanCourseBean> pinTuanCourseList);

}
