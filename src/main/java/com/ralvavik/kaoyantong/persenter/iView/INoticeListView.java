/*
 * Declares one callback that delivers a PageBean wrapping a list of NoticeListBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.NoticeListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface INoticeListView extends IBaseView {

    void onShowNoticeList(PageBean<List<NoticeListBean>> result);

}
