/*
 * Startup ad screen. On start it asks the presenter for the ad and the unread-notice count, and it
 * runs a countdown on the skip label. The countdown ending, a tap on skip, or a tap on an ad that
 * has a link each lead to goMain, which opens MainActivity once. The first banner's image and link
 * fill the screen, and the unread count goes to the app badge.
 */
package com.ralvavik.kaoyantong;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.AdvertisementPre;
import com.ralvavik.kaoyantong.persenter.iView.IAdvertisementView;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.BadgeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 启动广告：显示首页置顶广告，倒计时结束或点击跳过后进入首页
 */
public class AdvertisementActivity extends BaseMvpActivity<AdvertisementPre> implements IAdvertisementView {
    @BindView(R.id.mAdvertisementImg)
    ImageView mAdvertisementImg;
    @BindView(R.id.mSkipTv)
    TextView mSkipTv;
    /**
     * Number of countdown ticks, one per second.
     */
    private static final int COUNT_DOWN = 3;
    private Disposable mTimer;
    /**
     * Link of the first banner; it stays null when the list is empty, so tapping the image then
     * does nothing.
     */
    private String mLinkUrl;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected AdvertisementPre createPresenter() {
        return new AdvertisementPre();
    }

    @Override
    protected void initViews() {
        mSkipTv.setOnClickListener(v -> goMain());
        mAdvertisementImg.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mLinkUrl)) {
                // goMain runs first, so this screen is already finishing when WebActivity starts
                // on top.
                goMain();
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "详情");
                intent.putExtra("url", mLinkUrl);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        mPresenter.getAdvertisement();
        mPresenter.getUnReadNotice();
        // intervalRange(1, 3, 0, 1s) emits 1 at once, then 2 and 3 a second apart. The label reads
        // 跳过 2, 跳过 1, 跳过 0, and goMain runs on 3. Results are observed on the main thread because
        // they touch views.
        mTimer = Observable.intervalRange(1, COUNT_DOWN, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    mSkipTv.setText("跳过 " + (COUNT_DOWN - i));
                    if (i == COUNT_DOWN) {
                        goMain();
                    }
                });
    }

    private void goMain() {
        // Skip, ad tap and timer end can each call this. The first call finishes the activity and
        // later calls return here, so MainActivity opens only once.
        if (isFinishing()) {
            return;
        }
        // Stops further ticks, so the label no longer updates after leaving.
        mTimer.dispose();
        AppManager.Instance().forwardActivity(mContext, MainActivity.class);
        finish();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void showError(int code, String msg) {
    }

    @Override
    public void onShowAdvertisement(PageBean<List<HomeTopBannerBean>> advertisementBeans) {
        List<HomeTopBannerBean> list = advertisementBeans.getData();
        if (list != null && !list.isEmpty()) {
            mLinkUrl = list.get(0).getLink_url();
            Glide.with(mContext).load(list.get(0).getImage_url()).into(mAdvertisementImg);
        }
    }

    @Override
    public void onShowUnReadNotice(Integer unReadNotice) {
        BadgeUtils.setCount(unReadNotice, mContext);
    }

    @Override
    protected void onDestroy() {
        // mTimer is assigned only in initListener, hence the null check; disposing here keeps
        // ticks from reaching a destroyed screen.
        if (mTimer != null) {
            mTimer.dispose();
        }
        super.onDestroy();
    }
}
