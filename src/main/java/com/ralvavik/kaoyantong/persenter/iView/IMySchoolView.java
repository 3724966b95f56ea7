/*
 * Declares callbacks for a school screen: child schools, majors, the user's school info, parent
 * and full school lists, and completion signals for the add-auth and delete actions.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.MySchoolBean;
import com.ralvavik.kaoyantong.bean.PropertyBean;
import com.ralvavik.kaoyantong.bean.SearchSchoolBean;

import java.util.List;

public interface IMySchoolView extends IBaseView {

    void onShowSchoolChildList(List<SearchSchoolBean> mChildList);

    void onShowSchoolMajorList(List<PropertyBean> mMajorList);

    void onShowMySchoolInfo(MySchoolBean mMySchoolBean);

    void onShowSchoolList(List<SearchSchoolBean> mAllParentSchool);

    void onShowAllSchoolList(List<SearchSchoolBean> mAllSchool);

    /**
     * This has no payload and only signals completion.
     */
    void onShowAddSchoolAuthResult();

    void onShowDeleteSchoolResult();
}
