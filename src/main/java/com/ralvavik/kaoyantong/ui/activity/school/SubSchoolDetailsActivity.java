/*
 * Shows one school's detail page and lets the user enroll, save a consult QR code, or share a
 * rendered card of the school. initListener reads the school id from the "mId" extra and asks the
 * presenter for school info. The presenter answers through onShowSchoolInfo. That callback fills
 * the header, banner and lists, and pushes data into the four tab fragments. It also builds the
 * offscreen share card, keeps the first QR code URL, and asks for enrollment status when a token
 * is stored. Scrolling fades the header from transparent to white, and past a threshold it reveals
 * a second tab row. Both tab rows are kept in step with the ViewPager2 through itemPosition.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.RecruitBean;
import com.ralvavik.kaoyantong.bean.SchoolAreaBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.bean.SchoolPictureBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.SubSchoolInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.ISubSchoolInfoView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolAuthAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolInfoAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolMajorAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolParentTypeAdapter;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolIntroFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolNoticeFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolScoreFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolVideoFragment;
import com.ralvavik.kaoyantong.utils.AnimationUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;
import com.ralvavik.kaoyantong.widgets.banner.SchoolPictureAdapter;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements ScrollViewListener so the ObservableScrollView can drive the header fade once the
 * scroll threshold is known.
 */
public class SubSchoolDetailsActivity extends BaseMvpActivity<SubSchoolInfoPre> implements ISubSchoolInfoView, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mBackImg)
    ImageView mBackImg;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mShareImg)
    ImageView mShareImg;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mIndicatorTv)
    TextView mIndicatorTv;
    @BindView(R.id.mScrollHeader)
    LinearLayout mScrollHeader;
    @BindView(R.id.mSchoolLogoImg)
    CircleImageView mSchoolLogoImg;
    @BindView(R.id.mSchoolTypeTv)
    TextView mSchoolTypeTv;
    @BindView(R.id.mSchoolNameTv)
    TextView mSchoolNameTv;
    @BindView(R.id.mSchoolAliasTv)
    TextView mSchoolAliasTv;
    @BindView(R.id.mSchoolLocationTv)
    TextView mSchoolLocationTv;
    @BindView(R.id.mTypeRv)
    RecyclerView mTypeRv;
    @BindView(R.id.mMajorRv)
    RecyclerView mMajorRv;
    @BindView(R.id.mSchoolAuthRv)
    RecyclerView mSchoolAuthRv;
    @BindView(R.id.mMidTabSummaryTv)
    TextView mMidTabSummaryTv;
    @BindView(R.id.mMidTabScoreTv)
    TextView mMidTabScoreTv;
    @BindView(R.id.mMidTabVideoTv)
    TextView mMidTabVideoTv;
    @BindView(R.id.mMidTabNoticeTv)
    TextView mMidTabNoticeTv;
    /**
     * These four top tabs sit in mTopTabLayout, the row pinned in the header, which is only
     * visible once the page has scrolled past scrollHeight; the mid tabs above are the in-content
     * copies.
     */
    @BindView(R.id.mTopTabSummaryTv)
    TextView mTopTabSummaryTv;
    @BindView(R.id.mTopTabScoreTv)
    TextView mTopTabScoreTv;
    @BindView(R.id.mTopTabVideoTv)
    TextView mTopTabVideoTv;
    @BindView(R.id.mTopTabNoticeTv)
    TextView mTopTabNoticeTv;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.mTopTabLayout)
    LinearLayout mTopTabLayout;
    @BindView(R.id.mEnrollTv)
    TextView mEnrollTv;
    /**
     * Comes from the "mId" intent extra and may be null; the enroll button does nothing while it
     * is null, and the same id is handed to the score, video and notice fragments.
     */
    private String schoolId;
    /**
     * Number of banner pictures, used as the denominator of the "current/total" indicator text.
     */
    private int mTotalPage = 0;

    private SchoolMajorAdapter majorAdapter;
    private SchoolAuthAdapter mSchoolAdapter;
    /**
     * Selected tab index shared by the page callback, the tab click handler and clearThenShowTab:
     * 0 intro, 1 score, 2 video, 3 notice, matching the order of mFragments and both tab lists.
     */
    private int itemPosition = 0;

    /**
     * 院校详情各选项卡Fragment
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Both tab lists must hold exactly four views in the same order before clearThenShowTab runs,
     * since it indexes 0 to 3 in each; they are filled in initListener.
     */
    private List<TextView> topTab = new ArrayList<>();
    private List<TextView> midTab = new ArrayList<>();
    /**
     * Scroll offset in pixels at which the header becomes fully opaque; it stays 0 until the
     * scroll header has been laid out.
     */
    private int scrollHeight = 0;

    /**
     * Last share dialog shown; the share listener dismisses it, so it must be set before any share
     * can start.
     */
    private AlertDialog builderShare;
    /**
     * Stays null until school info arrives, and showPreviewDialog returns without doing anything
     * until then.
     */
    private View shareView; /*点击分享的view*/

    // 初始化ViewPage选项卡列表
    private void clearThenShowTab() {
        // The fixed bound of 4 matches the four tabs; the selected one gets white text in both
        // rows, every other one gets color_7898d0, so both rows always show the same selection.
        for (int i = 0; i < 4; i++) {
            if (i == itemPosition) {
                topTab.get(i).setSelected(true);
                topTab.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white));
                midTab.get(i).setSelected(true);
                midTab.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                topTab.get(i).setSelected(false);
                topTab.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.color_7898d0));
                midTab.get(i).setSelected(false);
                midTab.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.color_7898d0));
            }
        }
    }

    private void createShareView(SchoolInfoBean infoBean) {
        // Inflated with no parent, so it is never on screen; showPreviewDialog has to measure and
        // lay it out by hand before it can be drawn to a bitmap.
        shareView = getLayoutInflater().inflate(R.layout.dialog_school_share_view, null);
        ImageView mSchoolLogoImg = shareView.findViewById(R.id.mSchoolLogoImg);
        TextView mSchoolNameTv = shareView.findViewById(R.id.mSchoolNameTv);
        TextView mSchoolAliasTv = shareView.findViewById(R.id.mSchoolAliasTv);
        ImageView mSchoolPictureImg = shareView.findViewById(R.id.mSchoolPictureImg);
        TextView mSchoolThemeTv = shareView.findViewById(R.id.mSchoolThemeTv);

        // 加载院校Logo
        if (infoBean.getLogo_picture() != null) {
            GlideUtils.loadImageView(
                    mContext,
                    mSchoolLogoImg,
                    infoBean.getLogo_picture().getPath_text());
        }

        mSchoolNameTv.setText(infoBean.getSchool_name());
        mSchoolAliasTv.setText(infoBean.getAlias());

        List<SchoolPictureBean> schoolPictures = infoBean.getSchool_pictures();
        // Only the first school picture goes on the card, and the image is skipped when the list
        // is null or empty.
        if (schoolPictures != null && schoolPictures.size() > 0) {
            GlideUtils.loadImageView(
                    mContext,
                    mSchoolPictureImg,
                    schoolPictures.get(0).getPath_text());
        }

        // The theme text is treated as HTML, so markup in it is rendered rather than shown
        // literally.
        mSchoolThemeTv.setText(Html.fromHtml(infoBean.getSchool_theme()));
    }

    /**
     * URL of the first consult QR image, left null when the info has no QR items; the consult
     * dialog then shows no image.
     */
    private String qrs;
    /**
     * onStart and onError close the share dialog, while onResult and onCancel only log, so a
     * cancelled share leaves the dialog open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.i("开始分享 ----》 platform" + platform);
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) {
                LogUtil.i("throw: " + t.getMessage());
            }
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform + "取消分享");
        }
    };

    @Override
    protected SubSchoolInfoPre createPresenter() {
        return new SubSchoolInfoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_sub_school_details;
    }

    @Override
    protected void initViews() {
        // 隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        /* 状态栏透明化 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        /* 将状态栏文字设置为深色*/
        ScreenUtils.setAndroidNativeLightStatusBar(SubSchoolDetailsActivity.this, true);
        // The status bar is made translucent above, so the header is padded by the bar height to
        // keep its content below the bar.
        int mBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, mBarHeight, 0, 0);

        // The header height is only known after layout, so this runs once, removes itself first,
        // and only then attaches the scroll listener, so the fade never uses an unset threshold.
        mScrollHeader.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mScrollHeader.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = mScrollHeader.getHeight();
                // 计算滑动距离
                scrollHeight = height - DensityUtils.dp2px(71) - mBarHeight;
                mScrollView.setScrollViewListener(SubSchoolDetailsActivity.this);
            }
        });

        // Rv，院校类型
        mTypeRv.setNestedScrollingEnabled(false);
        mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Rv，院校专业
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        // Majors flow left to right and wrap onto new lines like tags; the authority list below is
        // set up the same way.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mMajorRv.setLayoutManager(flexboxLayoutManager);
        majorAdapter = new SchoolMajorAdapter(this);
        mMajorRv.setAdapter(majorAdapter);
        // Rv，院校权威
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mSchoolAuthRv.setLayoutManager(manager);
        mSchoolAdapter = new SchoolAuthAdapter(this);
        mSchoolAuthRv.setAdapter(mSchoolAdapter);
        // Banner
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the second of three pictures shows "2/3".
                mIndicatorTv.setText(MessageFormat.format("{0}/{1}", position + 1, mTotalPage));
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // ViewPage2
        viewPager.setOffscreenPageLimit(10);
        viewPager.setCurrentItem(itemPosition, true);
        mFragments.add(new SchoolIntroFragment());
        mFragments.add(new SchoolScoreFragment());
        mFragments.add(new SchoolVideoFragment());
        mFragments.add(new SchoolNoticeFragment());

        // The adapter serves mFragments by index, which is why the setSchool* methods below fetch
        // fragments by fixed positions 0 to 3.
        SchoolInfoAdapter mAdapter = new SchoolInfoAdapter(this);
        viewPager.setAdapter(mAdapter);
        mAdapter.setFragmentList(mFragments);
        // Swiping pages updates itemPosition and restyles both tab rows so they follow the pager.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                itemPosition = position;
                clearThenShowTab();
            }
        });
    }

    @Override
    protected void initListener() {
        schoolId = getIntent().getStringExtra("mId");
        topTab.add(mTopTabSummaryTv);
        topTab.add(mTopTabScoreTv);
        topTab.add(mTopTabVideoTv);
        topTab.add(mTopTabNoticeTv);

        midTab.add(mMidTabSummaryTv);
        midTab.add(mMidTabScoreTv);
        midTab.add(mMidTabVideoTv);
        midTab.add(mMidTabNoticeTv);

        // 初始化ViewPage选项卡列表
        clearThenShowTab();

        // Starts loading; the page fills in only when the presenter calls onShowSchoolInfo.
        mPresenter.getSchoolInfo(schoolId);
    }

    // 根据范围计算才当前滑动变化
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 未滑动时头部背景透明
        if (y <= 0) {
            // At or above the top the header is fully transparent; the top tab row is left as it
            // was.
            mHeaderLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y <= scrollHeight) {
            // Alpha grows linearly with scroll, e.g. y = 105 with scrollHeight 315 gives 105 / 315
            // * 255 = 85. This branch needs y > 0, so it only runs when scrollHeight is positive
            // and never divides by zero.
            float alpha = (float) y / scrollHeight * 255;
            // Checking visibility first means the hide animation runs once when scrolling back
            // into the fade range, not on every scroll event.
            if (mTopTabLayout.getVisibility() != View.GONE) {
                AnimationUtils.invisibleAnimator(mTopTabLayout);
                mTitleTv.setVisibility(View.GONE);
                mTopTabLayout.setVisibility(View.GONE);
            }
            mHeaderLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the threshold the header is solid white and the pinned tab row and title are
            // shown, again animated only on the change.
            if (mTopTabLayout.getVisibility() != View.VISIBLE) {
                mTopTabLayout.setVisibility(View.VISIBLE);
                mTitleTv.setVisibility(View.VISIBLE);
                AnimationUtils.visibleAnimator(mTopTabLayout);
            }
            mHeaderLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    @OnClick({R.id.mBackImg, R.id.mConsultTv, R.id.mEnrollTv, R.id.mMidTabNoticeTv, R.id.mTopTabNoticeTv,
            R.id.mMidTabScoreTv, R.id.mTopTabScoreTv, R.id.mMidTabSummaryTv, R.id.mTopTabSummaryTv, R.id.mMidTabVideoTv,
            R.id.mTopTabVideoTv, R.id.mShareImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackImg:
                finish();
                break;
            case R.id.mConsultTv:
                // 资讯二维码咨询
                showConsultDialog();
                break;
            case R.id.mEnrollTv:
                // The dialog text depends on the button's current label, which
                // onShowIsSchoolEnroll sets; confirming calls signUpSchool, and the result comes
                // back through onShowSignResult.
                if (schoolId != null) {
                    MaterialDialogUtils.showBasicDialog(this, "提示",
                            mEnrollTv.getText().toString().equals("报考") ?
                                    "是否确认报考？" : "是否确认取消报考？")
                            .positiveColor(ContextCompat.getColor(this, R.color.color_2572ff))
                            .negativeColor(ContextCompat.getColor(this, R.color.color_b5bdce))
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .onPositive((dialog, which) -> mPresenter.signUpSchool(schoolId))
                            .show();
                }
                break;
            case R.id.mMidTabNoticeTv:
            case R.id.mTopTabNoticeTv:
                // Nothing happens if the tab is already selected; setCurrentItem also fires the
                // page callback, which sets the same state again.
                if (itemPosition != 3) {
                    itemPosition = 3;
                    clearThenShowTab();
                    viewPager.setCurrentItem(3);
                }
                break;
            case R.id.mMidTabScoreTv:
            case R.id.mTopTabScoreTv:
                if (itemPosition != 1) {
                    itemPosition = 1;
                    clearThenShowTab();
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.mMidTabSummaryTv:
            case R.id.mTopTabSummaryTv:
                if (itemPosition != 0) {
                    itemPosition = 0;
                    clearThenShowTab();
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.mMidTabVideoTv:
            case R.id.mTopTabVideoTv:
                if (itemPosition != 2) {
                    itemPosition = 2;
                    clearThenShowTab();
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.mShareImg:
                showPreviewDialog();
                break;
        }
    }

    /**
     * 按指定宽高测量并布局View
     */
    private void layoutView(View view, int width, int height) {
        // 整个View的大小，参数是左上角和右下角的坐标
        view.layout(0, 0, width, height);
        /*
         * 按照指定的模式拓宽组件大小
         * EXACTLY：表示设置了精确值，一般对于这种情况都能知道它的精确值，这种模式也是对应着match_parent与具体的值这两种模式
         * AT_MOST：表示设置为wrap_content，这时需要有一个最大值，这种模式对应着wrap_content模式
         * UNSPECIFIED：不指定大小测量模式，对应UNSPECIFIED则没有任何限制
         */
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Width is forced to the screen width while height may grow up to the screen height, so
        // the card wraps its content; the second layout call below then shrinks bounds to the
        // measured size.
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        /*
         * 根据提供的宽度和高度规格计算这些视图及其所有后代的大小。
         * 这个过程也保存宽度和高度规格以及结果高度和宽度，以便getMeasuredWidth()
         * 和getMeasuredHeight()方法稍后可以用来知道视图的大小是多少父类。
         * 该方法在视图父节点的onMeasurement()内的每个孩子上被调用。
         */
        view.measure(measuredWidth, measuredHeight);
        // 大小设置为测量后的值
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void showPreviewDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // Sharing does nothing until onShowSchoolInfo has built the share card.
        if (shareView == null) {
            return;
        }
        LinearLayout mShareLayout = shareView.findViewById(R.id.mShareLayout);
        // The card was never attached to a window, so it is laid out to screen size here before
        // its inner mShareLayout is drawn into a bitmap.
        layoutView(shareView, screenWidth, screenHeight);
        Bitmap mViewBitmap = Utils.loadBitmapFromView(mShareLayout);

        final View view = getLayoutInflater().inflate(R.layout.dialog_main_school_share, null);
        ImageView mViewPreImg = view.findViewById(R.id.mViewPreImg);
        GlideUtils.loadImageViewNoCrop(mContext, mViewPreImg, mViewBitmap);

        // 底部弹出分享分享对话框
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
        // The same bitmap serves as both the shared image and its thumbnail, and the share uses
        // the QUALITY compress style.
        UMImage image = new UMImage(mContext, mViewBitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        UMImage thumb = new UMImage(mContext, mViewBitmap);
        image.setThumb(thumb);

        // Both buttons share the prepared image; this one targets a WeChat chat and the next one
        // WeChat Moments, and both report through umShareListener.
        mWeChatTv.setOnClickListener(v ->
                new ShareAction(SubSchoolDetailsActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share());

        mFriendTv.setOnClickListener(v ->
                new ShareAction(SubSchoolDetailsActivity.this)
                        .withMedia(image)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share());

        // Cancel closes the dialog without sharing, since the dialog is built not cancelable from
        // outside.
        mCancelTv.setOnClickListener(view1 -> builderShare.dismiss());
    }

    /**
     * 二维码资询弹窗
     */
    private void showConsultDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_sub_school_consult, null);
        // This local dialog hides the field of the same name, so the share listener never
        // dismisses it; only Save and Cancel close it.
        AlertDialog builderShare = new AlertDialog.Builder(mContext)
                .setContentView(view)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();

        ImageView mWeChatCodeImg = view.findViewById(R.id.mWeChatCodeImg);
        // The QR image loads only when a non-empty URL was stored by onShowSchoolInfo.
        if (qrs != null && !qrs.isEmpty()) {
            GlideUtils.loadImageView(mContext, mWeChatCodeImg, qrs);
        }
        TextView mCancelTv = view.findViewById(R.id.mCancelTv);
        TextView mSaveBtn = view.findViewById(R.id.mSaveBtn);

        // Saves what the ImageView currently draws, not the source image. On IOException a failure
        // toast shows and the dialog stays open for another try.
        mSaveBtn.setOnClickListener(v -> {
            Bitmap bitmap = Utils.loadBitmapFromView(mWeChatCodeImg);
            try {
                saveFile(bitmap);
                builderShare.dismiss();
            } catch (IOException e) {
                e.printStackTrace();
                es.dmoral.toasty.Toasty.error(SubSchoolDetailsActivity.this, "保存失败").show();
            }
        });

        mCancelTv.setOnClickListener(v -> builderShare.dismiss());
    }

    /**
     * 保存图片到本地
     *
     * @param bitmap bitmap
     * @throws IOException IOException
     */
    public void saveFile(Bitmap bitmap) throws IOException {
        // Targets DCIM/Camera on external storage; mkdir creates only the last directory level and
        // its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/");
        if (!file.exists()) {
            file.mkdir();
        }
        // A random UUID file name keeps each save from overwriting an earlier one.
        String filename = UUID.randomUUID().toString() + ".jpg";
        file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + filename);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        // JPEG at quality 100, so the image is compressed as little as this format allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        bos.flush();
        bos.close();
        es.dmoral.toasty.Toasty.success(SubSchoolDetailsActivity.this, "保存成功").show();
        // The scan broadcast asks the media scanner to index the new file so it appears in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    /**
     * 显示院校头部Banner图片
     *
     * @param pictures pictures
     */
    private void showBanner(List<SchoolPictureBean> pictures) {
        // Calls size() directly, so the list must not be null; with zero or one picture the
        // indicator is hidden.
        mTotalPage = pictures.size();

        if (mTotalPage < 2)
            mIndicatorTv.setVisibility(View.GONE);
        else
            mIndicatorTv.setVisibility(View.VISIBLE);

        SchoolPictureAdapter schoolPictureAdapter = new SchoolPictureAdapter(pictures, mContext);
        mBanner.setAdapter(schoolPictureAdapter);
    }

    /**
     * 院校基础信息
     *
     * @param logoPicture logoPicture
     * @param alias       alias
     * @param schoolName  schoolName
     * @param typeItems   typeItems
     * @param area        area
     * @param majorItems  majorItems
     */
    private void showSchoolBaseInfo(SchoolPictureBean logoPicture, String alias, String schoolName,
                                    List<String> typeItems, SchoolAreaBean area, List<String> majorItems) {
        // 加载院校Logo
        if (logoPicture != null) {
            GlideUtils.loadImageView(
                    mContext,
                    mSchoolLogoImg,
                    logoPicture.getPath_text());
        }

        mSchoolAliasTv.setText(alias);
        mSchoolNameTv.setText(schoolName);
        // Header title used when collapsed, formatted as "name（alias）".
        mTitleTv.setText(MessageFormat.format("{0}（{1}）", schoolName, alias));

        // 院校位置
        if (area != null) {
            // The location line is only set when the area is present, otherwise it keeps whatever
            // text it had.
            mSchoolLocationTv.setText(MessageFormat.format("院校地区：{0}", area.getText()));
        }

        // 院校类型
        SchoolParentTypeAdapter parentTypeAdapter = new SchoolParentTypeAdapter(mContext);
        mTypeRv.setAdapter(parentTypeAdapter);
        parentTypeAdapter.setData(typeItems);
    }

    /**
     * 院校专业信息
     *
     * @param majorItems majorItems
     */
    private void showSchoolMajor(List<String> majorItems) {
        // Majors reuse the adapter created in initViews, so only the data is replaced.
        majorAdapter.setData(majorItems);
    }

    private void showSchoolAuth(List<String> itemsText) {
        // Authority tags also reuse the adapter made in initViews.
        mSchoolAdapter.setData(itemsText);
    }

    /**
     * 院校介绍页面
     *
     * @param schoolName  schoolName
     * @param schoolTheme schoolTheme
     * @param items       items
     * @param recruit     recruit
     */
    private void setSchoolIntroInfo(String schoolName, String schoolTheme,
                                    List<String> items, RecruitBean recruit) {
        // Each setSchool* method reaches its page by fixed index in mFragments and only calls
        // freshData when the type matches, so reordering mFragments silently skips the update.
        Fragment fragment = mFragments.get(0);
        if (fragment instanceof SchoolIntroFragment) {
            ((SchoolIntroFragment) fragment).freshData(schoolName, schoolTheme, items, recruit);
        }
    }

    /**
     * 历年分数数据
     *
     * @param schoolId schoolId
     */
    private void setSchoolScore(String schoolId) {
        Fragment fragment = mFragments.get(1);
        if (fragment instanceof SchoolScoreFragment) {
            ((SchoolScoreFragment) fragment).freshData(schoolId);
        }
    }

    /**
     * 加载院校视频
     *
     * @param schoolId schoolId
     */
    private void setSchoolVideo(String schoolId) {
        Fragment fragment = mFragments.get(2);
        if (fragment instanceof SchoolVideoFragment) {
            ((SchoolVideoFragment) fragment).freshData(schoolId);
        }
    }

    /**
     * 加载院校公告
     *
     * @param schoolId schoolId
     */
    private void setSchoolNotice(String schoolId) {
        Fragment fragment = mFragments.get(3);
        if (fragment instanceof SchoolNoticeFragment) {
            ((SchoolNoticeFragment) fragment).freshData(schoolId);
        }
    }

    @Override
    protected void onReLogin() { }

    @Override
    public void onShowSchoolInfo(SchoolInfoBean infoBean) {
        // Fills the page in order: banner, base info, lists, then the four fragments, which get
        // the school id rather than loaded data for score, video and notice.
        showBanner(infoBean.getSchool_pictures());
        showSchoolBaseInfo(
                infoBean.getLogo_picture(),
                infoBean.getAlias(),
                infoBean.getSchool_name(),
                infoBean.getSchool_type_item(),
                infoBean.getArea(),
                infoBean.getSchool_zy_item());
        showSchoolMajor(infoBean.getSchool_zy_item());
        // Reads the authority text from the recruit object, which also goes to the intro fragment.
        showSchoolAuth(infoBean.getRecruit().getSchool_auth_text());
        setSchoolIntroInfo(infoBean.getSchool_name(), infoBean.getSchool_theme(),
                infoBean.getSchool_system_item(), infoBean.getRecruit());
        setSchoolScore(schoolId);
        setSchoolVideo(schoolId);
        setSchoolNotice(schoolId);
        // 假如没登陆，则不获取是否报考
        if (!SPUtils.getToken(mContext).isEmpty()) {
            mPresenter.isSchoolEnroll(schoolId);
        }

        // The first school_system_item is shown as the project type, and the line is hidden when
        // that list is empty.
        if (infoBean.getSchool_system_item().size() > 0) {
            mSchoolTypeTv.setText(MessageFormat.format("项目类型：{0}", infoBean.getSchool_system_item().get(0)));
        } else {
            mSchoolTypeTv.setVisibility(View.GONE);
        }
        // Building the share card here is what lets the share button work from now on.
        createShareView(infoBean);

        // Only the first QR code is kept; with none, qrs keeps its previous value.
        if (infoBean.getSchool_qrs_items() != null && infoBean.getSchool_qrs_items().size() > 0)
            qrs = infoBean.getSchool_qrs_items().get(0);
    }

    @Override
    public void onShowSignResult() {
        // 刷新是不是报考状态
        mPresenter.isSchoolEnroll(schoolId);
    }

    @Override
    public void onShowIsSchoolEnroll(int status) {
        // Status 1 means enrolled and shows "取消"; any other value shows "报考", the label the enroll
        // click compares against.
        if (status == 1) {
            mEnrollTv.setText("取消");
        } else {
            mEnrollTv.setText("报考");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can finish its flow and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
