/*
 * Declares one callback that delivers a photo-modify result as strings.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

import java.util.List;

public interface IPhotoView extends IBaseView {

    void onShowModifyPhoto(List<String> mDataList);

}
