/*
 * Declares one callback that gives a group details screen its GroupDetailsBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.GroupDetailsBean;

public interface IOpenGroupDetailsView extends IBaseView {

    void onShowGroupDetails(GroupDetailsBean groupDetailsBean);

}
