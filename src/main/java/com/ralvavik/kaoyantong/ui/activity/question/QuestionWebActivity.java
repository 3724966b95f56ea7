/*
 * Hosts a web page named by the launching Intent's "title" and "url" extras in a LoadingWebView.
 * It registers a JSInterface under the name "android" so page scripts can open native answer-sheet
 * and feedback screens or ask for a share. A share request runs from getShareInfo to the
 * presenter's getQuestionDetail, and the answer arrives in onShowQuestionInfo. That method
 * inflates and fills a share layout, then calls showPreviewDialog, which lays the view out
 * off-screen, renders it to a bitmap and shows a bottom dialog with share buttons. shareView and
 * builderShare carry state between these steps: shareView must be set before showPreviewDialog
 * runs, and the back, destroy and share-callback paths all dismiss builderShare.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.Request;
import com.ralvavik.kaoyantong.bean.ShareQuestionInfoBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.QuestionDetailInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionDetailInfoView;
import com.ralvavik.kaoyantong.ui.adapter.QuestionOptionAdapter;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.LoadingWebView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

public class QuestionWebActivity extends BaseMvpActivity<QuestionDetailInfoPre> implements IQuestionDetailInfoView {

    @BindView(R.id.mWebView)
    LoadingWebView mWebView;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mLoadingImg)
    ImageView mLoadingImg;
    private String title;
    private String url;
    /**
     * Reassigned on every preview and null until the first share. The share listener dismisses it
     * without a null check because its callbacks come only from ShareActions started by buttons
     * inside this dialog, so it is already assigned by then.
     */
    private AlertDialog builderShare;
    /**
     * Inflated anew in onShowQuestionInfo and read by showPreviewDialog, so the two must run in
     * that order.
     */
    private View shareView;

    @Override
    protected QuestionDetailInfoPre createPresenter() {
        return new QuestionDetailInfoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        // JavaScript must be enabled for the page to reach the "android" interface registered
        // below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setAppCachePath(Request.CACHE_DIR_PATH);
        LogUtil.d("保存路径", Request.CACHE_DIR_PATH);
        mWebView.addProgressBar();
        mWebView.addJavascriptInterface(new JSInterface(), "android");
        // The back arrow first walks back through web history and only closes the activity when no
        // history remains.
        mTitleBar.getLeftImg().setOnClickListener(v -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        });
        // A true flag hides the loading image and drops its drawable, and a false flag shows it
        // and loads the loading drawable through GlideUtils. The visibility checks stop repeated
        // callbacks with the same flag from reloading the image.
        mWebView.setOnLoadingProgressListener(flag -> {
            if (flag) {
                if (mLoadingImg.getVisibility() != View.GONE) {
                    mLoadingImg.setVisibility(View.GONE);
                    mLoadingImg.setImageDrawable(null);
                }
            } else {
                if (mLoadingImg.getVisibility() != View.VISIBLE) {
                    mLoadingImg.setVisibility(View.VISIBLE);
                    GlideUtils.glideDrawable(mContext, mLoadingImg, R.drawable.ic_question_web_loading);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Either extra can be null if the caller omits it; the log line guards url, but
        // loadMessageUrl receives it unchanged.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // 只记录地址部分，不输出查询参数中的token
        LogUtil.d("url = " + (url != null ? url.split("\\?")[0] : null));
        mTitleBar.getTitle().setText(title);
        mTitleBar.getRightImg().setVisibility(View.GONE);
        mWebView.loadMessageUrl(url);
    }

    /**
     * 访问答题详情接口，用于生成分享内容
     *
     * @param id 题目id
     */
    private void getShareInfo(String id) {
        // Nothing happens unless Utils.isClickAllowed returns true. A preview still showing is
        // dismissed first because showPreviewDialog overwrites builderShare, and an older dialog
        // left open would then be out of reach.
        if (Utils.isClickAllowed()) {
            if (null != builderShare) {
                if (builderShare.isShowing()) {
                    builderShare.dismiss();
                }
            }
            mPresenter.getQuestionDetail(String.valueOf(id));
        }
    }

    /**
     * 根据题目详情生成分享视图并显示预览
     */
    @Override
    public void onShowQuestionInfo(ShareQuestionInfoBean bean) {
        // Inflated with a null parent, so the view has no size until layoutView measures it in
        // showPreviewDialog.
        shareView = getLayoutInflater().inflate(R.layout.dialog_question_share_view, null);
        TextView mSignTv = shareView.findViewById(R.id.mSignTv);
        TextView mCategoryTv = shareView.findViewById(R.id.mCategoryTv);
        TextView mQuestionTitleTv = shareView.findViewById(R.id.mQuestionTitleTv);
        MyRecyclerView mRecyclerView = shareView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        QuestionOptionAdapter adapter = new QuestionOptionAdapter(mContext);
        mRecyclerView.setAdapter(adapter);

        // Only the first entry of the question list supplies options; an empty list leaves the
        // adapter without data.
        if (bean.getQuestion().getQuestions().size() > 0) {
            adapter.setData(bean.getQuestion().getQuestions().get(0).getOption());
        }

        // Without an aphorism the sign text keeps whatever the layout gives it.
        if (bean.getAphorism() != null) {
            mSignTv.setText(bean.getAphorism().getContent());
        }

        // Ids 2 through 5 each select a fixed practice label; any other id leaves the category
        // text as inflated.
        int categoryId = bean.getQuestion().getCategory_id();
        if (categoryId == 2) {
            mCategoryTv.setText("写作练习");
        } else if (categoryId == 3) {
            mCategoryTv.setText("数学练习");
        } else if (categoryId == 4) {
            mCategoryTv.setText("英语练习");
        } else if (categoryId == 5) {
            mCategoryTv.setText("逻辑练习");
        }
        // The type text goes in red parentheses ahead of the content, and Html.fromHtml also
        // renders any markup in the content; for example, type "A" and content "<b>Q</b>" show a
        // red "(A)" followed by a bold Q.
        mQuestionTitleTv.setText(Html.fromHtml("<font color='red'>(" + bean.getQuestion().getType_text() + ")</font>" + bean.getQuestion().getContent()));
        showPreviewDialog();
    }

    /**
     * 显示分享预览对话框
     */
    private void showPreviewDialog() {
        // The screen size sets the bounds: layoutView forces the full width and lets the height go
        // up to the full screen height.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        LinearLayout layout = shareView.findViewById(R.id.mShareLayout);
        layoutView(shareView, width, height);
        // Only the inner mShareLayout is captured, not the whole inflated view.
        Bitmap bitmap = Utils.loadBitmapFromView(layout);
        View bottomView = getLayoutInflater().inflate(R.layout.dialog_main_school_share, null);
        ImageView ImageView = bottomView.findViewById(R.id.mViewPreImg);
        GlideUtils.loadImageViewNoCrop(mContext, ImageView, bitmap);
        // setCancelAble(false) is passed, so closing depends on the cancel button, the share
        // callbacks, and the activity's own back and destroy handling.
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(bottomView)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5d)
                .show();
        TextView mWeChatTv = bottomView.findViewById(R.id.mWeChatTv);
        TextView mFriendTv = bottomView.findViewById(R.id.mFriendTv);
        TextView mCancelTv = bottomView.findViewById(R.id.mCancelTv);

        // One bitmap serves as both the shared image and its thumbnail.
        UMImage image = new UMImage(mContext, bitmap);

        //设置图片压缩方式
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(mContext, bitmap);
        image.setThumb(thumb);

        // Both buttons share one image and differ only in platform: WEIXIN here and WEIXIN_CIRCLE
        // below.
        mWeChatTv.setOnClickListener(v -> new ShareAction(QuestionWebActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener).share());

        mFriendTv.setOnClickListener(v -> new ShareAction(QuestionWebActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener).share());

        //取消
        mCancelTv.setOnClickListener(v -> builderShare.dismiss());
    }

    /**
     * 按给定宽高测量并布局分享视图
     */
    private void layoutView(View v, int width, int height) {
        //整个View的大小 参数是左上角 和右下角的坐标
        v.layout(0, 0, width, height);
        // Width is fixed EXACTLY to the screen width, while AT_MOST lets the content pick any
        // height up to the screen height. For example, on a 1080x2340 screen, content needing
        // 1500px is measured as 1080x1500.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        // 测量后按测量结果重新布局
        v.measure(measuredWidth, measuredHeight);
        // Laying out again with the measured size gives the bitmap the content's own height rather
        // than the full screen height.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    @Override
    public void onBackPressed() {
        // Only when no web history remains does back destroy the web view and close any open
        // preview before finishing.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (mWebView != null) {
                mWebView.destroyWebView();
            }
            if (null != builderShare) {
                if (builderShare.isShowing()) {
                    builderShare.dismiss();
                }
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // This runs on every destroy, including after onBackPressed has already called
        // destroyWebView.
        if (mWebView != null) {
            mWebView.destroyWebView();
        }
        if (null != builderShare) {
            builderShare.dismiss();
        }

        super.onDestroy();
    }

    /**
     * 友盟分享监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // onStart, onResult and onError all close the preview, but onCancel only logs, so the
        // dialog stays open after a cancelled share.
        @Override
        public void onStart(SHARE_MEDIA platform) {
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            builderShare.dismiss();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to UMShareAPI after the superclass handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers applies to all WebViews in the process, so it must be paired with
        // resumeTimers in onResume.
        mWebView.pauseTimers();
        // When finishing, the page is swapped for about:blank and the content view for an empty
        // FrameLayout before onDestroy runs.
        if (isFinishing()) {
            mWebView.loadUrl("about:blank");
            setContentView(new FrameLayout(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
    }

    /**
     * H5 开始答题/查看解析 开启 ---->原生答题/查看解析
     */
    public class JSInterface {

        // 查看解析，recordId 答题记录id type 1代表写作 其他代表选择
        @JavascriptInterface
        public void questionresult(int recordId, int type) {
            // Called from page script on a WebView background thread. Type 1 opens the writing
            // sheet and any other value opens the choice sheet, passing the id as text; for
            // example, recordId 42 with type 1 starts WritingAnswerSheetActivity with "record_id"
            // set to "42".
            LogUtil.d("recordId: ------------> " + recordId + " type: ------------> " + type);

            if (type == 1) {//写作
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, WritingAnswerSheetActivity.class);
                    intent.putExtra("record_id", recordId + "");
                    startActivity(intent);
                }
            } else {//选择
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, ChoiceAnswerSheetActivity.class);
                    intent.putExtra("record_id", recordId + "");
                    startActivity(intent);
                }
            }

        }

        @JavascriptInterface
        public void questionwrongfeedback(int questionId) {
            // The question id travels as text under "question_id".
            if (Utils.isClickAllowed()) {
                Intent intent = new Intent(mContext, QuestionFeedbackActivity.class);
                intent.putExtra("question_id", questionId + "");
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void share(int id) {
            // Only requests the detail here; the preview is built later when onShowQuestionInfo
            // receives the result.
            getShareInfo(String.valueOf(id));
        }
    }
}
