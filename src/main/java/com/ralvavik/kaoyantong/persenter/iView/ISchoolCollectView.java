/*
 * Declares one callback that delivers the collected schools as a plain SchoolInfoBean list.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;

import java.util.List;

public interface ISchoolCollectView extends IBaseView {

    void onShowSchoolCollectList(List<SchoolInfoBean> mCollectSchoolList);

}
