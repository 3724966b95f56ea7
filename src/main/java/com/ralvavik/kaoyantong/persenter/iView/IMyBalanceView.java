/*
 * Declares callbacks that deliver the user's balance and the withdrawal rules, each as its own
 * bean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;

public interface IMyBalanceView extends IBaseView {

    void onShowBalance(BalanceBean result);

    void onShowWithdrawRule(WithdrawRuleBean result);

}
