/*
 * Declares one callback that delivers a plain list of NoticeBean items, without a PageBean
 * wrapper.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.NoticeBean;

import java.util.List;

public interface INoticePreView extends IBaseView {

    void onShowNoticeResult(List<NoticeBean> mNoticeBeanList);
}
