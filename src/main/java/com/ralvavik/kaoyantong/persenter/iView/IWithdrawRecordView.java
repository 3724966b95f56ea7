/*
 * One callback that delivers a withdraw record result to the view.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.WithdrawRecordBean;

public interface IWithdrawRecordView extends IBaseView {
    void onShowRecordList(WithdrawRecordBean result);
}
