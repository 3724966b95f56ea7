/*
 * Web page screen driven by intent extras. It sets the title, loads the url in a LoadingWebView
 * with JavaScript on, and picks one right-side action. When started for a result, an agree button
 * returns result 10001. Otherwise, if canShare is set, a share icon sends the page to WeChat with
 * a title and a thumbnail. The back icon steps back through web history before it closes the
 * screen.
 */
package com.ralvavik.kaoyantong;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.persenter.WebPre;
import com.ralvavik.kaoyantong.persenter.iView.IWebView;
import com.ralvavik.kaoyantong.widgets.LoadingWebView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.UMShareListener;
import es.dmoral.toasty.Toasty;

import butterknife.BindView;

/**
 * 网页界面：title、url、canShare、shareIcon；以 startActivityForResult 打开的协议页点“同意”返回 10001
 */
public class WebActivity extends BaseMvpActivity<WebPre> implements IWebView {
    @BindView(R.id.mWebView)
    LoadingWebView mWebView;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mLoadingImg)
    ImageView mLoadingImg;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPre createPresenter() {
        return new WebPre();
    }

    @Override
    protected void initViews() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addProgressBar();
        mLoadingImg.setVisibility(View.GONE);
        mTitleBar.getLeftImg().setOnClickListener(view -> {
            // Back moves through the page's own history first; the screen closes only when there
            // is no history left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String shareIcon = getIntent().getStringExtra("shareIcon");
        mTitleBar.setTitleText(title);
        // getCallingActivity is non-null only when this screen was started with
        // startActivityForResult. In that case the agree button wins and sharing is not offered,
        // even if canShare is set.
        if (getCallingActivity() != null) {
            mTitleBar.setRightText("同意");
            mTitleBar.getRightText().setOnClickListener(v -> {
                // 10001 is the same result BaseMvpActivity and BaseMvpFragment check for after
                // their login request.
                setResult(10001);
                finish();
            });
        } else if (getIntent().getBooleanExtra("canShare", false)) {
            mTitleBar.getRightImg().setImageResource(R.mipmap.ic_share);
            mTitleBar.getRightImg().setOnClickListener(v -> {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);
                // With no shareIcon, the app logo becomes the thumbnail; otherwise the icon string
                // is passed to UMImage as is.
                web.setThumb(TextUtils.isEmpty(shareIcon) ? new UMImage(mContext, R.mipmap.app_logo) : new UMImage(mContext, shareIcon));
                new ShareAction(this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
            });
        }
        mWebView.loadMessageUrl(url);
    }

    /**
     * Initialized at construction, before initListener's click handler can use it. Success and
     * failure show a toast; start and cancel do nothing.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toasty.success(mContext, "分享成功").show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toasty.error(mContext, "分享失败").show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowIsSchoolEnroll(int isEnroll) {

    }

    @Override
    public void onShowSignResult() {

    }

    @Override
    protected void onDestroy() {
        // This must run before super.onDestroy, whose unbind sets mWebView to null.
        mWebView.destroyWebView();
        super.onDestroy();
    }
}
