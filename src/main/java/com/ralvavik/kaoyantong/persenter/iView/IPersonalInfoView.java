/*
 * Declares callbacks for a personal info screen: parent and full school lists, majors, the user's
 * info and a modify result.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;

import java.util.List;

public interface IPersonalInfoView extends IBaseView {

    void onShowSchoolList(List<SearchSchoolBean> mParentSchoolList);

    void onShowAllSchoolList(List<SearchSchoolBean> mAllParentSchoolBeanList);

    void onShowSchoolMajorList(List<PropertyBean> mSchoolMajorList);

    void onShowUserInfo(UserInfoBean result);
    /**
     * The result arrives as a bare BaseBean, with no typed payload.
     */
    void onShowModifyResult(BaseBean result);

}
