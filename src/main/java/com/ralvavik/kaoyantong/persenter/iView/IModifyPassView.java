/*
 * Declares one callback that delivers a modify result as a list of strings.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

import java.util.List;

public interface IModifyPassView extends IBaseView {

    void onShowModifyResult(List<String> mDataList);

}
