/*
 * Declares one callback that delivers school videos as a PageBean wrapping SchoolVideoBean items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolVideoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface ISchoolVideoView extends IBaseView {

    void onShowSchoolVideo(PageBean<List<SchoolVideoBean>> result);

}
