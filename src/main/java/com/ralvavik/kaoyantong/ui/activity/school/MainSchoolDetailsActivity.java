/*
 * Shows one school's detail page: initListener reads the school id from the launching intent and
 * asks the presenter for its info, and the presenter answers through onShowSchoolInfo. That
 * callback fills the picture banner, header, type and major lists, subordinate schools and follow
 * icon, and builds an offscreen share card. The follow icon sends the current isFollowed value to
 * the presenter and flips it locally when onShowSchoolFollowedStatus arrives. When the page is
 * started with type "collect", the title opens an overlay of collected schools, from which another
 * school can be loaded into the same page or removed. Sharing draws the share card to a bitmap and
 * passes it to the Umeng share API, which also needs activity results forwarded to it and a
 * release on destroy.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ralvavik.kaoyantong.bean.SchoolAreaBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.bean.SchoolPictureBean;
import com.ralvavik.kaoyantong.bean.SubSchoolBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MainSchoolInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IMainSchoolInfoView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolCollectAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolMajorAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolParentTypeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SubordinateSchoolAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.banner.SchoolPictureAdapter;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import java.text.MessageFormat;
import java.util.List;

public class MainSchoolDetailsActivity extends BaseMvpActivity<MainSchoolInfoPre> implements IMainSchoolInfoView {

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mIndicatorTv)
    TextView mIndicatorTv;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mCollectImg)
    ImageView mCollectImg;
    @BindView(R.id.mShareImg)
    ImageView mShareImg;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mSchoolLogoImg)
    CircleImageView mSchoolLogoImg;
    @BindView(R.id.mSchoolNameTv)
    TextView mSchoolNameTv;
    @BindView(R.id.mTypeRv)
    RecyclerView mTypeRv;
    @BindView(R.id.mSchoolLocationTv)
    TextView mSchoolLocationTv;
    @BindView(R.id.mSchoolThemeTv)
    TextView mSchoolThemeTv;
    @BindView(R.id.mSubSchoolRv)
    MyRecyclerView mSubSchoolRv;
    @BindView(R.id.mMajorRv)
    RecyclerView mMajorRv;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mCollectLayout)
    FrameLayout mCollectLayout;
    @BindView(R.id.mCollectView)
    LinearLayout mCollectView;
    @BindView(R.id.mCollectTitleTv)
    TextView mCollectTitleTv;
    @BindView(R.id.mAddSchoolTv)
    TextView mAddSchoolTv;
    @BindView(R.id.shadeView)
    View shadeView;
    @BindView(R.id.mNoSubSchool)
    TextView mNoSubSchool;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private SubordinateSchoolAdapter mAdapter;
    /**
     * Only created by isCollect in collect mode; the collect-list callback and changeView use it.
     */
    private SchoolCollectAdapter collectAdapter;
    /**
     * Id of the school currently shown; replaced when a collected school is picked from the
     * overlay or chosen by changeView, and sent with follow changes.
     */
    private String schoolId;
    private SchoolMajorAdapter majorAdapter;
    /**
     * Raw "type" extra; only the exact value "collect" turns on the collect overlay.
     */
    private String isCollect;
    private String cancelCollectId;
    /**
     * Follow state taken from the info's focus member count: 0 means not followed, and any other
     * value shows the icon selected. After a change callback it only toggles between 0 and 1.
     */
    private int isFollowed;
    /**
     * Number of banner pictures, used as the denominator of the page indicator.
     */
    private int mTotalPage = 0;
    /**
     * Last share dialog shown; the share listener dismisses it, and it is set before any share
     * button can be tapped.
     */
    private AlertDialog builderShare;
    /**
     * Offscreen share card rebuilt for each loaded school; it stays null until the first info
     * arrives, so the share button does nothing before then.
     */
    private View shareView;

    @Override
    protected int initLayoutId() {
        // A window feature must be requested before the content view is set, so it is done here,
        // where the layout id is supplied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_main_school_details;
    }

    @Override
    protected void initListener() {
        // The "mId" extra is the school id and "type" is the mode; the loaded info comes back
        // through onShowSchoolInfo.
        Intent intent = getIntent();
        schoolId = intent.getStringExtra("mId");
        isCollect = intent.getStringExtra("type");
        mPresenter.getSchoolInfo(schoolId);
    }

    @Override
    protected void initViews() {
        //隐藏标题栏并设置透明状态栏
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        // With a translucent status bar the content draws under it, so the header and the collect
        // overlay are padded by the status bar height to stay below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ScreenUtils.setAndroidNativeLightStatusBar(this, true);
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, statusBarHeight, 0, 0);
        mCollectView.setPadding(0, statusBarHeight, 0, 0);
        //学校类型
        mTypeRv.setNestedScrollingEnabled(false);
        mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        //专业
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        mMajorRv.setLayoutManager(manager);
        majorAdapter = new SchoolMajorAdapter(this);
        mMajorRv.setAdapter(majorAdapter);
        //下属院校
        mSubSchoolRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SubordinateSchoolAdapter(this);
        mSubSchoolRv.setAdapter(mAdapter);
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 4 pictures the first page reads "1/4".
                mIndicatorTv.setText(MessageFormat.format("{0}/{1}", position + 1, mTotalPage));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected MainSchoolInfoPre createPresenter() {
        return new MainSchoolInfoPre();
    }

    @Override
    public void onShowSchoolInfo(SchoolInfoBean schoolInfoBean) {
        // createShareView runs last, so the share card always matches the school just shown.
        showBanner(schoolInfoBean.getSchool_pictures());
        showSchoolBaseInfo(schoolInfoBean.getLogo_picture(), schoolInfoBean.getSchool_name(),
                schoolInfoBean.getSchool_type_item(), schoolInfoBean.getArea(), schoolInfoBean.getSchool_zy_item());
        isCollect(schoolInfoBean.getSchool_name());
        mSchoolThemeTv.setText(Html.fromHtml(schoolInfoBean.getSchool_theme()));
        showSubordinateSchool(schoolInfoBean.getSub_school());
        // A nonzero count, for example 3, is shown as followed.
        isFollowed = schoolInfoBean.getFocus_member_count();
        showFollowedStatus();
        showSchoolMajor(schoolInfoBean.getSchool_zy_item());
        createShareView(schoolInfoBean);
    }

    @Override
    public void onShowSchoolFollowedStatus(List<Object> objectList) {
        // The callback carries no state, so the local flag is toggled: 0 becomes 1 and any other
        // value becomes 0.
        if (cancelCollectId != null) {
            boolean isCurrent = cancelCollectId.equals(schoolId);
            cancelCollectId = null;
            mPresenter.getSchoolCollect();
            if (!isCurrent) {
                return;
            }
        }
        if (isFollowed == 0) {
            isFollowed = 1;
        } else {
            isFollowed = 0;
        }
        showFollowedStatus();
    }

    @Override
    public void onShowSchoolCollectList(List<SchoolInfoBean> collectList) {
        // The overlay is opened only once the list arrives, and the adapter contents are replaced
        // rather than appended.
        mCollectLayout.setVisibility(View.VISIBLE);
        collectAdapter.clearData();
        collectAdapter.setData(collectList);
    }

    /**
     * In collect mode, runs on every loaded school: the title becomes visible and clickable, the
     * add button returns result 10001 and closes the page, and tapping the overlay title or the
     * shade closes the overlay and loads a school through changeView. Otherwise the title stays
     * INVISIBLE, so it keeps its space in the layout.
     */
    private void isCollect(String mTitle) {
        if (isCollect != null && isCollect.equals("collect")) {
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(mTitle);
            mCollectTitleTv.setText(mTitle);
            mAddSchoolTv.setOnClickListener(v -> {
                setResult(10001);
                finish();
            });
            mCollectTitleTv.setOnClickListener(v -> {
                // Acts only while the overlay is showing, so a repeated tap does not start another
                // load.
                if (mCollectLayout.getVisibility() != View.GONE) {
                    mCollectLayout.setVisibility(View.GONE);
                    changeView();
                }
            });
            shadeView.setOnClickListener(v -> {
                if (mCollectLayout.getVisibility() != View.GONE) {
                    mCollectLayout.setVisibility(View.GONE);
                    changeView();
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            collectAdapter = new SchoolCollectAdapter(this);
            mRecyclerView.setAdapter(collectAdapter);
            collectAdapter.setOnItemClickListener(new SchoolCollectAdapter.OnItemClickListener() {
                @Override
                public void onCancelSchoolCollect(String id) {
                    // Passes 1, the value the follow toggle sends for a followed school; the
                    // collect list is asked again when the change is answered.
                    cancelCollectId = id;
                    mPresenter.changeFollowedStatus(id, 1);
                }

                @Override
                public void onItemClickListener(String id) {
                    // Replacing schoolId makes later follow actions apply to the newly loaded
                    // school.
                    schoolId = id;
                    mPresenter.getSchoolInfo(schoolId);
                    if (mCollectLayout.getVisibility() != View.GONE) {
                        mCollectLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            mTitleTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the results of the app it opened through this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onReLogin() {

    }

    /**
     * After the overlay closes, loads the first collected school, for example item 0's school_id
     * in a three-item list, or closes the page when nothing is collected.
     */
    private void changeView() {
        if (collectAdapter.getItemCount() > 0) {
            schoolId = String.valueOf(collectAdapter.getData().get(0).getSchool_id());
            mPresenter.getSchoolInfo(schoolId);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK, the same as the back icon.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.mBackImg, R.id.mCollectImg, R.id.mShareImg, R.id.mTitleTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBackImg:
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.mCollectImg:
                // Sends the current flag; the icon changes only when onShowSchoolFollowedStatus
                // answers.
                cancelCollectId = null;
                mPresenter.changeFollowedStatus(schoolId, isFollowed);
                break;
            case R.id.mShareImg:
                showPreviewDialog();
                break;
            case R.id.mTitleTv:
                // Fetches the collect list only while the overlay is not visible and
                // Utils.isClickAllowed returns true.
                if (mCollectLayout.getVisibility() != View.VISIBLE) {
                    if (Utils.isClickAllowed()) {
                        mPresenter.getSchoolCollect();
                    }
                }
                break;
        }
    }

    private void showBanner(List<SchoolPictureBean> pictureBeanList) {
        // The indicator is hidden for 0 or 1 picture and shown from 2 up.
        mTotalPage = pictureBeanList.size();
        if (mTotalPage < 2) {
            mIndicatorTv.setVisibility(View.GONE);
        } else {
            mIndicatorTv.setVisibility(View.VISIBLE);
        }
        mBanner.setAdapter(new SchoolPictureAdapter(pictureBeanList, mContext));
    }

    private void showSchoolBaseInfo(SchoolPictureBean mLogoPicture, String mSchoolName,
                                    List<String> mTypeList, SchoolAreaBean mArea, List<String> mMajor) {
        // Logo and area are each skipped when null.
        if (mLogoPicture != null) {
            GlideUtils.loadImageView(mContext, mSchoolLogoImg, mLogoPicture.getPath_text());
        }
        mSchoolNameTv.setText(mSchoolName);
        if (mArea != null) {
            mSchoolLocationTv.setText(MessageFormat.format("院校地区：{0}", mArea.getText()));
        }
        // A fresh type adapter is created and attached on every load.
        SchoolParentTypeAdapter adapter = new SchoolParentTypeAdapter(mContext);
        mTypeRv.setAdapter(adapter);
        adapter.clearData();
        adapter.setData(mTypeList);
    }

    private void showSubordinateSchool(List<SubSchoolBean> schoolBeanList) {
        // An empty list shows the placeholder text in place of the list.
        if (schoolBeanList.size() > 0) {
            mAdapter.clearData();
            mAdapter.setData(schoolBeanList);
            mNoSubSchool.setVisibility(View.GONE);
        } else {
            mAdapter.clearData();
            mNoSubSchool.setVisibility(View.VISIBLE);
        }
    }

    private void showFollowedStatus() {
        if (isFollowed == 0) {
            mCollectImg.setSelected(false);
        } else {
            mCollectImg.setSelected(true);
        }
    }

    private void showSchoolMajor(List<String> majorList) {
        majorAdapter.clearData();
        majorAdapter.setData(majorList);
    }

    /**
     * Start and error dismiss the share dialog; a result or a cancel is only logged.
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

    /**
     * Draws the share card to a bitmap and previews it in a full-width bottom dialog with a dimmed
     * background and cancelling turned off. It then shares that same bitmap, with itself as
     * thumbnail, to the WEIXIN or WEIXIN_CIRCLE platform.
     */
    private void showPreviewDialog() {
        if (shareView != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mWidth = dm.widthPixels;
            int mHeight = dm.heightPixels;
            LinearLayout mShareView = shareView.findViewById(R.id.mShareLayout);
            // The card is never attached to a window, so it must be measured and laid out against
            // the screen size before it can be drawn to a bitmap.
            layoutView(shareView, mWidth, mHeight);
            Bitmap bitmap = Utils.loadBitmapFromView(mShareView);
            View AddDialog = getLayoutInflater().inflate(R.layout.dialog_main_school_share, null);
            ImageView viewPreImg = AddDialog.findViewById(R.id.mViewPreImg);
            GlideUtils.loadImageViewNoCrop(mContext, viewPreImg, bitmap);
            builderShare = new AlertDialog.Builder(mContext).setContentView(AddDialog)
                    .fullWith(true).setCancelAble(false).fromBottom(true).backgroundLight(0.5).show();
            TextView mWeChatTv = AddDialog.findViewById(R.id.mWeChatTv);
            TextView mFriendTv = AddDialog.findViewById(R.id.mFriendTv);
            TextView mCancelTv = AddDialog.findViewById(R.id.mCancelTv);
            UMImage image = new UMImage(mContext, bitmap);
            image.compressStyle = UMImage.CompressStyle.QUALITY;
            image.setThumb(new UMImage(mContext, bitmap));
            mWeChatTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareAction(MainSchoolDetailsActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share();
                }
            });
            mFriendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareAction(MainSchoolDetailsActivity.this).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share();
                }
            });
            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    builderShare.dismiss();
                }
            });
        }
    }

    private void createShareView(SchoolInfoBean schoolInfoBean) {
        // Inflated without a parent; layoutView gives it a size when the user shares.
        shareView = getLayoutInflater().inflate(R.layout.dialog_school_share_view, null);
        ImageView logoImg = shareView.findViewById(R.id.mSchoolLogoImg);
        TextView nameTv = shareView.findViewById(R.id.mSchoolNameTv);
        ImageView pictureImg = shareView.findViewById(R.id.mSchoolPictureImg);
        TextView themeTv = shareView.findViewById(R.id.mSchoolThemeTv);
        if (schoolInfoBean.getLogo_picture() != null) {
            GlideUtils.loadImageView(mContext, logoImg, schoolInfoBean.getLogo_picture().getPath_text());
        }
        nameTv.setText(schoolInfoBean.getSchool_name());
        List<SchoolPictureBean> picture = schoolInfoBean.getSchool_pictures();
        // Uses the first school picture when there is one.
        if (picture != null && picture.size() > 0) {
            GlideUtils.loadImageView(mContext, pictureImg, picture.get(0).getPath_text());
        }
        themeTv.setText(Html.fromHtml(schoolInfoBean.getSchool_theme()));
    }

    /**
     * Sizes a detached view. For example, on a 1080x2340 screen the width is fixed at 1080 and the
     * height is the content's height, capped at 2340.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        /** 宽度按给定值精确测量，高度最多为给定值 */
        v.measure(View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST));

        /** 调用layout方法为viewGroup指定实际大小，这样viewGroup内部的所有子控件也会经过排列，同样会拥有实际大小 */
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
