package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AliLoginInfoBean;
import com.ralvavik.kaoyantong.bean.AliLoginToken;
import com.ralvavik.kaoyantong.bean.LoginBean;
import com.ralvavik.kaoyantong.bean.PhoneLoginBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

import java.util.List;

/**
 * Function：登陆View
 */
public interface ILoginView extends IBaseView {

    /**
     * 获取验证码列表
     * @param codeBeans
     */
     void onShowPhoneCode(List<String> codeBeans);
    /**
     * 手机登进
     * @param loginBean
     */
     void onShowLoginInfo(LoginBean loginBean);
    /**
     * 个人信息
     * @param userInfo
     */
     void onShowUserInfo(UserInfoBean userInfo);
    /**
     * 阿里登近请求
     * @param aliLoginInfoBean
     */
     void onShowAliLoginInfo(AliLoginInfoBean aliLoginInfoBean);
    /**
     * 阿里一键登进成功
     */
     void onShowAliLoginToken(AliLoginToken aliLoginTokenBean);
    /**
     * 极光一键登进成功
     */
     void onShowJVerificationLoginInfo(PhoneLoginBean phoneLoginBean);
}
