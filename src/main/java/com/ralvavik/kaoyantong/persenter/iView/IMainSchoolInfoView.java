/*
 * Extends ISchoolInfoView with a collected-school list and a follow-status result typed as a list
 * of plain Objects.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.bean.SchoolInfoBean;

import java.util.List;

/**
 * Function：学校信息及关注
 */
public interface IMainSchoolInfoView extends ISchoolInfoView {

    void onShowSchoolCollectList(List<SchoolInfoBean> schoolList);

    void onShowSchoolFollowedStatus(List<Object> result);
}
