/*
 * Declares callbacks for a profile screen: user info, a phone login result, an unread notice
 * count, header strings and a redirect to login.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

import java.util.List;

public interface IMeView extends IBaseView {

    void onShowUserInfo(UserInfoBean userInfoBean);

    void onShowJVerificationLoginInfo(PhoneLoginBean result);

    /**
     * The count is a boxed Integer, so a null value can be passed.
     */
    void onShowUnReadNotice(Integer unReadNotice);

    void onShowModifyMeFragmentHeader(List<String> list);

    /**
     * 跳转登录
     */
    void skipToLogin();
}
