/*
 * Callbacks for binding a phone number: verification codes arrive as a list of strings, user
 * details as UserInfoBean, and the bind outcome as AliBindBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.AliBindBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;

import java.util.List;

public interface IBindPhoneView extends IBaseView {

    /**
     * 获取验证码列表
     * @param codeBeans
     */
    void onShowPhoneCode(List<String> codeBeans);
    /**
     * 个人信息
     * @param userInfo
     */
    void onShowUserInfo(UserInfoBean userInfo);
    /**
     * 绑定手机号返回
     * @param bindPhone
     */
    void onShowPhoneBindPhone(AliBindBean bindPhone);
}
