package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.CardBean;

import java.util.List;

/**
 * Function：银行卡view
 */
public interface IBankCardView extends IBaseView {

    /**
     * 银行卡列表
     *
     * @param bankCardBeans
     */
    void onShowBankList(List<CardBean> bankCardBeans);

    /**
     * 添加银行卡
     * @param result
     */
    void onShowAddBank(Integer result);
}
