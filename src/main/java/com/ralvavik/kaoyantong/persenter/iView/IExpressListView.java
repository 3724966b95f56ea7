/*
 * Paged logistics callback.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ExpressListBean;

import java.util.List;

/**
 * Function：物流信息view
 */
public interface IExpressListView extends IBaseView {

    /**
     * Arguments come in the order ExpressListBean list, then lastPage, then currentPage.
     */
    void onShowExpressListResult(List<ExpressListBean> expressListBeanList, int lastPage, int currentPage);
}
