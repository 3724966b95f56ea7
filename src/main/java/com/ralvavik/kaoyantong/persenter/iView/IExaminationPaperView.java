/*
 * Single callback giving a view its exam paper list as ExaminationPaperBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.ExaminationPaperBean;

import java.util.List;

public interface IExaminationPaperView extends IBaseView {

    void onShowExaminationPaperList(List<ExaminationPaperBean> examList);
}
