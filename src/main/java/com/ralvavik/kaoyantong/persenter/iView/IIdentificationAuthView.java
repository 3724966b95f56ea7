/*
 * Callbacks for an identity check screen: the check result as CheckRealNameAuthBean, the user
 * info, and a data-free signal after saving.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

/**
 * Function：身份认证view
 */
public interface IIdentificationAuthView extends IBaseView {

    void onShowIdentificationAuthResult(CheckRealNameAuthBean result);
    void onShowUserInfo(UserInfoBean userInfo);
    void onShowSaveIdentificationAuth();
}
