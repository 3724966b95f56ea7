/*
 * Declares callbacks for real-name auth: user info, a check result bean and a payload-free auth
 * signal.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CheckRealNameAuthBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

public interface IRealNameAuthView extends IBaseView {

    void onShowUserInfo(UserInfoBean result);

    void onShowRealNameAuthResult(CheckRealNameAuthBean result);

    void onShowRealNameAuth();
}
