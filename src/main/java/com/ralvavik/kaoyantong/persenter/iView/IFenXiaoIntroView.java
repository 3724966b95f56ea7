/*
 * Single callback delivering the FenXiao introduction as one string.
 */
package com.ralvavik.kaoyantong.persenter.iView;

import com.ralvavik.kaoyantong.base.IBaseView;

/**
 * Function：分销说明
 */
public interface IFenXiaoIntroView extends IBaseView {

    void onShowFenXiaoIntro(String intro);
}
