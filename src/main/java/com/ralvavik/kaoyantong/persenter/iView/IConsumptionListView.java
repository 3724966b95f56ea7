/*
 * Callback for one page of consumption records.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ConsumptionListBean;

import java.util.List;

public interface IConsumptionListView extends IBaseView {
    /**
     * Arguments come in the order list, then lastPage, then currentPage.
     */
    void onShowConsumptionListResult(List<ConsumptionListBean> list, int lastPage, int currentPage);
}
