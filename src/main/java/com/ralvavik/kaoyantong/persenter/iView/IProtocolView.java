/*
 * Declares callbacks that deliver the user agreement and the privacy agreement, both as
 * ProtocolBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ProtocolBean;

public interface IProtocolView extends IBaseView {

    void onShowUserAgreement(ProtocolBean mProtocolBean);

    void onShowPrivacyAgreement(ProtocolBean mProtocolBean);
}
