/*
 * Declares one callback that delivers a modify result as a bare BaseBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.base.BaseBean;

public interface IUserInfoView extends IBaseView {

    void onShowModifyResult(BaseBean result);

}
