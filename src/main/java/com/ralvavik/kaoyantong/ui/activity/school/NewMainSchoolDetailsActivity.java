/*
 * Shows one school's details in an MVP activity: MainSchoolInfoPre fetches data for the id in the
 * "mId" extra, and the IMainSchoolInfoView callbacks fill a picture banner, a logo/name/area
 * header, type and major lists, the follow icon and two ViewPager2 pages (intro and
 * announcements). onShowSchoolInfo passes data into mFragments by index, so both fragments must
 * already have been added by initViews. When the "type" extra is "collect", a drop-down of
 * collected schools lets the user switch schools or cancel a collection, reusing the same
 * presenter callbacks. Sharing renders an unattached layout to a bitmap and hands it to the
 * UMShareAPI share SDK.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.content.Context;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.ralvavik.kaoyantong.bean.SchoolAreaBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.bean.SchoolPictureBean;
import com.ralvavik.kaoyantong.bean.SubSchoolBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MainSchoolInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.IMainSchoolInfoView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolCollectAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolInfoAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolMajorAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolParentTypeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SubordinateSchoolAdapter;
import com.ralvavik.kaoyantong.ui.fragment.school.MainSchoolAnnouncementFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.MainSchoolIntroFragment;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.ScreenUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.banner.SchoolPictureAdapter;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 意向院校详情
 */
public class NewMainSchoolDetailsActivity extends BaseMvpActivity<MainSchoolInfoPre> implements IMainSchoolInfoView {

    @BindView(R.id.mSchoolLogoImg)
    CircleImageView mSchoolLogoImg;
    @BindView(R.id.mSchoolNameTv)
    TextView mSchoolNameTv;
    @BindView(R.id.mSchoolLocationTv)
    TextView mSchoolLocationTv;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mTypeRv)
    RecyclerView mTypeRv;
    @BindView(R.id.mMajorRv)
    RecyclerView mMajorRv;
    @BindView(R.id.mShareImg)
    ImageView mShareImg;
    @BindView(R.id.mCollectImg)
    ImageView mCollectImg;
    @BindView(R.id.mCollectLayout)
    FrameLayout mCollectLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shadeView)
    View shadeView;
    @BindView(R.id.mCollectTitleTv)
    TextView mCollectTitleTv;
    @BindView(R.id.mAddSchoolTv)
    TextView mAddSchoolTv;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mIndicatorTv)
    TextView mIndicatorTv;
    @BindView(R.id.mBanner)
    Banner mBanner;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.mCollectView)
    LinearLayout mCollectView;
    @BindView(R.id.mTopTabProfileTv)
    TextView mTopTabProfileTv;
    @BindView(R.id.mTopTabAnnouncementTv)
    TextView mTopTabAnnouncementTv;
    @BindView(R.id.newMainSchoolviewPager)
    ViewPager2 newMainSchoolViewPager;
    @BindView(R.id.mSchooleProfile)
    TextView mSchooleProfile;
    @BindView(R.id.mSchoolAnnouncement)
    TextView mSchoolAnnouncement;

    /**
     * Id of the school on screen; replaced when another collected school is picked or the list
     * collapses, and then used for follow and notice calls.
     */
    private String schoolId;
    /**
     * Raw "type" extra; only the exact value "collect" turns on the collection-list mode in
     * isCollect(String).
     */
    private String isCollect;
    /**
     * Non-null only while a cancel from the collection list is pending, so
     * onShowSchoolFollowedStatus can tell that reply apart from a toggle of the current school.
     */
    private String cancelCollectId;
    private SchoolCollectAdapter collectAdapter;
    /**
     * 0 means not followed and any other value shows as followed; seeded from the focus count,
     * then flipped between 0 and 1 after each status reply.
     */
    private int isFollowed;
    /**
     * Rebuilt on every info load; while it is still null the share button does nothing.
     */
    private View shareView;
    /**
     * Picture count, used as the denominator of the banner indicator.
     */
    private int mTotalPage = 0;
    /**
     * Most recent share dialog; closed by its cancel button and by the share listener's start and
     * error callbacks.
     */
    private AlertDialog builderShare;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Selected page, 0 for intro and 1 for announcements; clearThenShowTab highlights tabs by this
     * index.
     */
    private int itemPosition = 0;

    private SubordinateSchoolAdapter mAdapter;
    /**
     * topTab and midTab are two parallel tab rows whose list index equals the pager page index.
     */
    private List<TextView> topTab = new ArrayList<>();
    private List<TextView> midTab = new ArrayList<>();

    private SchoolMajorAdapter majorAdapter;

    @Override
    protected MainSchoolInfoPre createPresenter() {
        return new MainSchoolInfoPre();
    }

    /**
     * requestWindowFeature only takes effect before the window content is set, which is why it
     * runs in the method that supplies the layout id.
     */
    @Override
    protected int initLayoutId() {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_new_main_school_details;
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // "mId" carries the school id; the "type" extra picks the collection mode.
        schoolId = intent.getStringExtra("mId");
        isCollect = intent.getStringExtra("type");

        // Add order fixes the index: 0 is the profile tab and 1 the announcement tab, matching the
        // pager pages.
        topTab.add(mTopTabProfileTv);
        topTab.add(mTopTabAnnouncementTv);

        midTab.add(mSchooleProfile);
        midTab.add(mSchoolAnnouncement);


        // Paints the initial highlight for page 0 before any data arrives.
        clearThenShowTab();
        // The result comes back through onShowSchoolInfo.
        mPresenter.getSchoolInfo(schoolId);
    }

    @Override
    protected void initViews() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        //半透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ScreenUtils.setAndroidNativeLightStatusBar(this, true);
        int statusHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, statusHeight, 0, 0);
        mCollectView.setPadding(0, statusHeight, 0, 0);
        // Nested scrolling is off so this horizontal list does not take scroll events from the
        // enclosing NestedScrollView.
        mTypeRv.setNestedScrollingEnabled(false);
        mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // Major tags flow left to right and wrap onto new rows, aligned to the start.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW); //主轴为水平方向
        manager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
        manager.setJustifyContent(JustifyContent.FLEX_START); //左对齐
        mMajorRv.setLayoutManager(manager);
        majorAdapter = new SchoolMajorAdapter(this);
        mMajorRv.setAdapter(majorAdapter);

        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is 1-based: position 0 out of 5 pictures reads "1/5".
                mIndicatorTv.setText(MessageFormat.format("{0}/{1}", position + 1, mTotalPage));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A limit of 10 covers both pages, so neither page is dropped while it is off screen.
        newMainSchoolViewPager.setOffscreenPageLimit(10);
        newMainSchoolViewPager.setCurrentItem(itemPosition, true);
        //院校简介
        mFragments.add(new MainSchoolIntroFragment());
        //院校公告
        mFragments.add(new MainSchoolAnnouncementFragment());

        SchoolInfoAdapter schoolAdapter = new SchoolInfoAdapter(this);
        newMainSchoolViewPager.setAdapter(schoolAdapter);
        schoolAdapter.setFragmentList(mFragments);
        // Swipes update itemPosition and the tab highlight, keeping the tabs in step with page
        // changes that do not come from taps.
        newMainSchoolViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                itemPosition = position;
                clearThenShowTab();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results so the share SDK can complete a share that returns from
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK, the same result as the back image, so the caller sees one result
        // either way.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases share SDK resources tied to this activity.
        UMShareAPI.get(this).release();
    }


    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowSchoolCollectList(List<SchoolInfoBean> mList) {
        // Opens the drop-down and replaces the whole list with the latest collected schools.
        mCollectLayout.setVisibility(View.VISIBLE);
        collectAdapter.clearData();
        collectAdapter.setData(mList);
    }

    /**
     * Two cases. After a cancel from the list, cancelCollectId is cleared and the list is
     * reloaded; if the cancelled school is not the one on screen, the method stops there.
     * Otherwise, and for a direct tap on the follow icon, isFollowed flips (0 becomes 1, any other
     * value becomes 0) and the icon is repainted.
     */
    @Override
    public void onShowSchoolFollowedStatus(List<Object> mList) {
        //关注状态更新后的回调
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

    /**
     * Fills every part of the screen from one response; isFollowed takes the focus count, so any
     * nonzero count shows as followed. The share view is rebuilt last so that sharing always
     * reflects the school now shown.
     */
    @Override
    public void onShowSchoolInfo(SchoolInfoBean info) {
        showBanner(info.getSchool_pictures());
        showSchoolBaseInfo(info.getLogo_picture(), info.getSchool_name(), info.getSchool_type_item(), info.getArea(), info.getSchool_zy_item());
        isCollect(info.getSchool_name());
        setSchoolIntroInfo(info.getSchool_theme(), info.getSub_school(), mContext);
        setSchoolNotice(schoolId);
        isFollowed = info.getFocus_member_count();
        showFollowedStatus();
        showSchoolMajor(info.getSchool_zy_item());
        createShareView(info);
    }

    /**
     * Walks both indices, marking the selected tab in both rows white and the others color_7898d0;
     * with itemPosition 1, index 0 turns grey and index 1 turns white.
     */
    private void clearThenShowTab() {
        for (int i = 0; i < 2; i++) {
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

    private void setSchoolIntroInfo(String intro, List<SubSchoolBean> subSchoolBeans, Context mContext) {
        Fragment schoolIntroFragment = mFragments.get(0);
        // The instanceof check keeps a different fragment type at this index from receiving the
        // call.
        if (schoolIntroFragment instanceof MainSchoolIntroFragment) {
            ((MainSchoolIntroFragment) schoolIntroFragment).freshData(intro, subSchoolBeans, mContext);
        }
    }

    private void setSchoolNotice(String mSchoolId) {
        Fragment schoolAnnouncement = mFragments.get(1);
        if (schoolAnnouncement instanceof MainSchoolAnnouncementFragment) {
            ((MainSchoolAnnouncementFragment) schoolAnnouncement).freshData(mSchoolId);
        }
    }

    /**
     * 显示院校图片轮播
     */
    private void showBanner(List<SchoolPictureBean> pictureBeans) {
        // With fewer than 2 pictures the indicator is hidden, so a single picture never shows
        // "1/1".
        mTotalPage = pictureBeans.size();
        if (mTotalPage < 2) {
            mIndicatorTv.setVisibility(View.GONE);
        } else {
            mIndicatorTv.setVisibility(View.VISIBLE);
        }
        mBanner.setAdapter(new SchoolPictureAdapter(pictureBeans, mContext));
    }

    /**
     * 显示院校基本信息
     */
    private void showSchoolBaseInfo(SchoolPictureBean logo, String mSchoolName, List<String> types, SchoolAreaBean schoolArea, List<String> majors) {
        // A null logo leaves the previous image in place.
        if (logo != null) {
            GlideUtils.loadImageView(mContext, mSchoolLogoImg, logo.getPath_text());
        }
        mSchoolNameTv.setText(mSchoolName);
        if (schoolArea != null) {
            mSchoolLocationTv.setText(MessageFormat.format("院校地区：{0}", schoolArea.getText()));
        }
        //院校类型
        SchoolParentTypeAdapter mTypeAdapter = new SchoolParentTypeAdapter(mContext);
        mTypeRv.setAdapter(mTypeAdapter);
        mTypeAdapter.clearData();
        mTypeAdapter.setData(types);
    }

    private void showSchoolMajor(List<String> majors) {
        majorAdapter.clearData();
        majorAdapter.setData(majors);
    }

    /**
     * 控制关注状态
     */
    private void showFollowedStatus() {
        // Only the selected state changes; the selector drawable decides the look.
        if (isFollowed == 0) {
            //没有被关注
            mCollectImg.setSelected(false);
        } else {
            mCollectImg.setSelected(true);
        }
    }

    /**
     * Acts only in collection mode: it shows the title, wires the add, collapse and shade clicks,
     * and attaches a fresh collectAdapter. Because it runs on every info load, these listeners and
     * the adapter are rebuilt each time the school changes.
     */
    private void isCollect(String schoolName) {
        if (isCollect != null && isCollect.equals("collect")) {
            //从院校收藏列表进入
            mTitleTv.setVisibility(View.VISIBLE);
            mTitleTv.setText(schoolName);
            mCollectTitleTv.setText(schoolName);
            mAddSchoolTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Result code 10001, distinct from RESULT_OK, tells the caller that the
                    // add-school action was chosen.
                    setResult(10001);
                    finish();
                }
            });
            mCollectTitleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing the list by the title or the shade also switches the screen to
                    // the first collected school through changeView.
                    if (mCollectLayout.getVisibility() != View.GONE) {
                        mCollectLayout.setVisibility(View.GONE);
                        changeView();
                    }
                }
            });
            shadeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCollectLayout.getVisibility() != View.GONE) {
                        mCollectLayout.setVisibility(View.GONE);
                        changeView();
                    }
                }
            });
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            collectAdapter = new SchoolCollectAdapter(this);
            mRecyclerView.setAdapter(collectAdapter);
            collectAdapter.setOnItemClickListener(new SchoolCollectAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(String mId) {
                    // Picking a school reloads the whole screen through onShowSchoolInfo and
                    // closes the list.
                    schoolId = mId;
                    mPresenter.getSchoolInfo(schoolId);
                    if (mCollectLayout.getVisibility() != View.GONE) {
                        mCollectLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelSchoolCollect(String mId) {
                    // Remembering the id lets the status reply reload the list; passing 1 matches
                    // the value a followed school sends when its icon is tapped.
                    cancelCollectId = mId;
                    mPresenter.changeFollowedStatus(mId, 1);
                }
            });
        } else {
            // INVISIBLE keeps the title's space in the toolbar, while GONE would remove it.
            mTitleTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * After the list closes, shows the first collected school, e.g. with 3 items it loads the
     * school_id of item 0; with an empty list the activity finishes.
     */
    private void changeView() {
        int itemCount = collectAdapter.getItemCount();
        if (itemCount > 0) {
            schoolId = String.valueOf(collectAdapter.getData().get(0).getSchool_id());
            mPresenter.getSchoolInfo(schoolId);
        } else {
            finish();
        }
    }

    /**
     * Both tab rows map to the same two branches, and the index check skips redundant work when
     * that page is already shown.
     */
    @OnClick({R.id.mBackImg, R.id.mCollectImg, R.id.mShareImg, R.id.mTitleTv, R.id.mSchooleProfile, R.id.mTopTabProfileTv, R.id.mSchoolAnnouncement, R.id.mTopTabAnnouncementTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSchooleProfile:
            case R.id.mTopTabProfileTv:
                if (itemPosition != 0) {
                    itemPosition = 0;
                    clearThenShowTab();
                    newMainSchoolViewPager.setCurrentItem(0);
                }
                break;
            case R.id.mSchoolAnnouncement:
            case R.id.mTopTabAnnouncementTv:
                if (itemPosition != 1) {
                    itemPosition = 1;
                    clearThenShowTab();
                    newMainSchoolViewPager.setCurrentItem(1);
                }
                break;
            case R.id.mBackImg:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.mTitleTv:
                //院校收藏列表
                if (mCollectLayout.getVisibility() != View.VISIBLE) {
                    if (Utils.isClickAllowed()) {
                        mPresenter.getSchoolCollect();
                    }
                }
                break;
            case R.id.mCollectImg:
                //院校关注
                cancelCollectId = null;
                mPresenter.changeFollowedStatus(schoolId, isFollowed);
                break;
            case R.id.mShareImg:
                //分享
                showPreviewDialog();
                break;
        }
    }

    /**
     * 生成分享视图
     * */
    private void createShareView(SchoolInfoBean info) {
        // Inflated without a parent and never attached, so it is measured and laid out by hand in
        // showPreviewDialog before it is drawn.
        shareView = getLayoutInflater().inflate(R.layout.dialog_school_share_view, null);
        ImageView schoolLogoImg = shareView.findViewById(R.id.mSchoolLogoImg);
        TextView schoolNameTv = shareView.findViewById(R.id.mSchoolNameTv);
        ImageView schoolPictureImg = shareView.findViewById(R.id.mSchoolPictureImg);
        TextView schoolThemeTv = shareView.findViewById(R.id.mSchoolThemeTv);
        if (info.getLogo_picture() != null) {
            GlideUtils.loadImageView(mContext, schoolLogoImg, info.getLogo_picture().getPath_text());
        }
        schoolNameTv.setText(info.getSchool_name());

        List<SchoolPictureBean> school_pictures = info.getSchool_pictures();
        // The first school picture, when there is one, serves as the cover image of the share
        // card.
        if (school_pictures != null && school_pictures.size() > 0) {
            GlideUtils.loadImageView(mContext, schoolPictureImg, school_pictures.get(0).getPath_text());
        }
        schoolThemeTv.setText(Html.fromHtml(info.getSchool_theme()));
    }

    /**
     * 预览图
     * */
    private void showPreviewDialog() {
        // Does nothing until the first info load has built shareView.
        if (shareView != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;

            LinearLayout mShareLayout = shareView.findViewById(R.id.mShareLayout); //截取部分
            // An unattached view has no size, so it is laid out at screen width before
            // mShareLayout is captured as a bitmap.
            layoutView(shareView, width, height);
            Bitmap bitmap = Utils.loadBitmapFromView(mShareLayout);

            View inflate = getLayoutInflater().inflate(R.layout.dialog_main_school_share, null);
            ImageView viewPreImg = inflate.findViewById(R.id.mViewPreImg);
            GlideUtils.loadImageViewNoCrop(mContext, viewPreImg, bitmap);
            // The dialog is not cancelable and slides in from the bottom; it closes only through
            // the cancel button or the share listener.
            builderShare = new AlertDialog.Builder(mContext)
                    .setContentView(inflate)
                    .fullWith(true)
                    .setCancelAble(false)
                    .fromBottom(true)
                    .backgroundLight(0.5)
                    .show();
            TextView mWeChatTv = inflate.findViewById(R.id.mWeChatTv);
            TextView mFriendTv = inflate.findViewById(R.id.mFriendTv);
            TextView mCancelTv = inflate.findViewById(R.id.mCancelTv);
            // The same bitmap serves as both the shared image and its thumbnail.
            UMImage image = new UMImage(mContext, bitmap);
            image.compressStyle = UMImage.CompressStyle.QUALITY; //质量压缩
            //分享时的缩略图
            UMImage thumb = new UMImage(mContext, bitmap);
            image.setThumb(thumb);
            mWeChatTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares to SHARE_MEDIA.WEIXIN; the next handler uses WEIXIN_CIRCLE, and both
                    // report to umShareListener.
                    new ShareAction(NewMainSchoolDetailsActivity.this).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener)
                            .share(); //开启分享
                }
            });
            mFriendTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareAction(NewMainSchoolDetailsActivity.this).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener)
                            .share();
                }
            });
            mCancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builderShare.dismiss();
                }
            });
        }
    }

    /**
     * First gives the view full-screen bounds, then measures it at exactly the given width with
     * height capped at the given height, then lays it out again at the measured size; on a
     * 1080x2340 screen the width stays 1080 and the height shrinks to the content, at most 2340.
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        // 宽度固定、高度不超过指定值进行测量，测量后再按测量尺寸重新布局
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Start and error close the preview dialog; result and cancel only log, so after a cancel the
     * dialog stays open only if onStart has not already closed it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("开始分享 ----》 platform" + share_media);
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
}
