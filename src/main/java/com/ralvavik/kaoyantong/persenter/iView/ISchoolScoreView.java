/*
 * Declares one callback that delivers school scores as a PageBean wrapping SchoolScoreBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolScoreBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface ISchoolScoreView extends IBaseView {

    void onShowSchoolScore(PageBean<List<SchoolScoreBean>> result);

}
