/*
 * Single callback delivering one LianBaoBean object, not a List.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.LianBaoBean;

/**
 * Function：连报课程
 */
public interface ILianBaoCourseView extends IBaseView {

    void onShowLianBaoCourseList(LianBaoBean lianBaoBeanList);
}
