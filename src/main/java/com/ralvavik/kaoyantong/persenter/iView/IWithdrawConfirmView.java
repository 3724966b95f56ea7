/*
 * Callbacks through which a presenter hands a withdraw-confirm screen its bank cards, balance,
 * card and Ali withdraw results, and the commission rule.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.BalanceBean;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.bean.WithdrawByAliBean;
import com.ralvavik.kaoyantong.bean.WithdrawRuleBean;

import java.util.List;

public interface IWithdrawConfirmView extends IBaseView{

    void onShowBankList(List<CardBean> result);

    void onShowBalance(BalanceBean result);

    void onShowWithdrawResult(Object o);

    void onShowWithdrawByAliResult(WithdrawByAliBean result);

    void onShowCommission(WithdrawRuleBean result);

}
