/*
 * Declares one callback that delivers school notices as a PageBean wrapping SchoolInterfixBean
 * items.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.SchoolInterfixBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;

import java.util.List;

public interface ISchoolInterfixView extends IBaseView {

    void onShowSchoolNotice(PageBean<List<SchoolInterfixBean>> result);

}
