/*
 * Declares one callback that gives a share screen its MyShareRecordBean record.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;

public interface IMyShareView extends IBaseView {

    void onShowMyShareRecord(MyShareRecordBean result);
}
