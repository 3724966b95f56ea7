/*
 * Shows a web page in a LoadingWebView and lets the user share it through a bottom dialog to the
 * WEIXIN or WEIXIN_CIRCLE platform. initListener reads the title, url, type and share icon from
 * the intent and then loads the url. initViews turns on JavaScript and wires the title-bar
 * buttons. One shared UMShareListener closes the dialog and reports completion through the
 * presenter. onActivityResult passes results on to UMShareAPI, and onDestroy tears the WebView
 * down.
 */
package com.ralvavik.kaoyantong;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.NewsWebPre;
import com.ralvavik.kaoyantong.persenter.iView.INewsWebView;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.LoadingWebView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

/**
 * 网页界面
 */
public class NewsWebActivity extends BaseMvpActivity<NewsWebPre> implements INewsWebView {
    @BindView(R.id.mWebView)
    LoadingWebView mWebView;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mLoadingImg)
    ImageView mLoadingImg;
    /**
     * 链接类型，为8时分享成功后上报完成事件
     */
    private int newsType = 0;
    private String url;
    private AlertDialog builderShare;
    private String title;
    private String shareIcon;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initListener() {
        // A missing type extra gives 0, so completion is never reported for it. A missing
        // shareIcon stays null and later selects the app logo as the share thumbnail.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        newsType = getIntent().getIntExtra("type", 0);
        shareIcon = getIntent().getStringExtra("shareIcon");
        LogUtil.d("url = " + url);
        mTitleBar.getTitle().setText(title);
        mTitleBar.getRightImg().setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_share));
        mWebView.loadMessageUrl(url);
    }

    @Override
    protected void initViews() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addProgressBar();

        mTitleBar.getLeftImg().setOnClickListener(view -> {
            // The back arrow first walks back through the WebView history and closes the screen
            // only when there is none left.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        mTitleBar.getRightImg().setOnClickListener(view -> {
            // The share dialog opens only when Utils.isClickAllowed returns true.
            if (Utils.isClickAllowed()) {
                showDialog();
            }
        });
    }

    @Override
    protected void onReLogin() {

    }

    /**
     * Every callback except onCancel dismisses builderShare. Callbacks come only from share
     * actions started inside showDialog, so by then the field holds that dialog. On cancel the
     * dialog stays open for the user to close.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            builderShare.dismiss();
            LogUtil.d("platform", platform + " newsType == " + newsType);
            if (newsType == 8) {
                // The event id passed here is the fixed string "3".
                mPresenter.completionEvent("3");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform + "取消分享");
        }
    };

    private void showDialog() {
        // The UMWeb and a new dialog are built on every tap, and builderShare is replaced each
        // time. The dialog cannot be cancelled from outside, so only the cancel text or a share
        // callback closes it.
        UMWeb web = new UMWeb(url);
        web.setTitle("考研通");
        web.setDescription(title);
        if (shareIcon == null) {
            web.setThumb(new UMImage(mContext, R.mipmap.app_logo));
        } else {
            web.setThumb(new UMImage(mContext, shareIcon));
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        TextView mWeChatTv = view.findViewById(R.id.mWeChatTv);
        TextView mFriendTv = view.findViewById(R.id.mFriendTv);
        TextView mCancelTv = view.findViewById(R.id.mCancelTv);
        mWeChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options share the same UMWeb and listener. They differ only in the target
                // platform.
                new ShareAction(NewsWebActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        mFriendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(NewsWebActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builderShare.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK can receive the result from the app it opened. Without this,
        // the listener callbacks may never arrive.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The order is: clear the cache, load a blank page to drop the current content, stop
        // loading, clear history, and then destroy. The field is then nulled so later code skips
        // the dead view.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//清空当前内存中的内容
            mWebView.stopLoading();
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
        if (builderShare != null) {
            // Dismissed before the activity goes away, so the dialog's window is not leaked.
            builderShare.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected NewsWebPre createPresenter() {
        return new NewsWebPre();
    }
}
