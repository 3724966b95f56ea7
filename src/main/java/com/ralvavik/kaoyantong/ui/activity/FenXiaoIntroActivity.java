/*
 * Shows a single intro image. initViews asks the presenter for it, and the presenter answers
 * through onShowFenXiaoIntro with a URL that GlideUtils loads into mIntroImg, which must already
 * be bound.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.FenXiaoIntroPre;
import com.ralvavik.kaoyantong.persenter.iView.IFenXiaoIntroView;
import com.ralvavik.kaoyantong.utils.GlideUtils;

public class FenXiaoIntroActivity extends BaseMvpActivity<FenXiaoIntroPre> implements IFenXiaoIntroView {

    @BindView(R.id.mIntroImg)
    ImageView mIntroImg;

    @Override
    protected FenXiaoIntroPre createPresenter() {
        return new FenXiaoIntroPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_fen_xiao_intro;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        mPresenter.getFenXiaoIntro();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowFenXiaoIntro(String url) {
        // Runs once per presenter answer and hands the URL straight to GlideUtils with no check.
        GlideUtils.loadBigImage(mContext, mIntroImg, url);
    }
}
