/*
 * Declares callbacks for a bill screen: a bill list wrapped in a PageBean, and an income summary.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.BillBean;
import com.ralvavik.kaoyantong.bean.IncomeBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface IMyBillView extends IBaseView {

    void onShowMyBillList(PageBean<List<BillBean>> mBillPageBeanList);

    void onShowMyIncome(IncomeBean result);

}
