/*
 * Declares callbacks that deliver an uploaded picture's result and a real-name auth result as a
 * bare BaseBean.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;
import com.ralvavik.kaoyantong.bean.UploadPictureBean;
import com.ralvavik.kaoyantong.bean.base.BaseBean;

public interface IUploadPictureView extends IBaseView {

    void onShowUploadPicture(UploadPictureBean resulet);

    void onShowRealAUthResult(BaseBean result);
}
