/*
 * Shows one school's detail page: a header filled from a SchoolInfoBean, a four-page ViewPager2 of
 * fragments with a matching row of tab layouts, and a bottom dialog that shares a web link to
 * WeChat friends or Moments. The school id comes from the launching intent; it builds the share
 * URL and is passed to the presenter. onShowSchoolInfo, the view callback for the loaded info,
 * fills the header and pushes the id into the score and video pages. itemPosition is the shared
 * tab state: tab clicks and page changes both update it, and clearTab followed by openTab redraws
 * the tab highlight from it.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.RecruitBean;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.SchoolInfoPre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolInfoView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolInfoAdapter;
import com.ralvavik.kaoyantong.ui.adapter.SchoolParentTypeAdapter;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolIntroFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolNoticeFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolScoreFragment;
import com.ralvavik.kaoyantong.ui.fragment.school.SchoolVideoFragment;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SchoolDetailsActivity extends BaseMvpActivity<SchoolInfoPre> implements ISchoolInfoView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mSchoolLogoImg)
    CircleImageView mSchoolLogoImg;
    @BindView(R.id.mSchoolNameTv)
    TextView mSchoolNameTv;
    @BindView(R.id.mSchoolAliasTv)
    TextView mSchoolAliasTv;
    @BindView(R.id.mSchoolMajorTv)
    TextView mSchoolMajorTv;
    @BindView(R.id.mSchoolLocationTv)
    TextView mSchoolLocationTv;
    @BindView(R.id.mSchoolAuthTv)
    TextView mSchoolAuthTv;
    @BindView(R.id.mIntroLayout)
    RelativeLayout mIntroLayout;
    @BindView(R.id.mScoreLayout)
    RelativeLayout mScoreLayout;
    @BindView(R.id.mVideoLayout)
    RelativeLayout mVideoLayout;
    @BindView(R.id.mInterfixLayout)
    RelativeLayout mInterfixLayout;
    @BindView(R.id.mIntroLine)
    View mIntroLine;
    @BindView(R.id.mScoreLine)
    View mScoreLine;
    @BindView(R.id.mVideoLine)
    View mVideoLine;
    @BindView(R.id.mInterfixLine)
    View mInterfixLine;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mTypeRv)
    RecyclerView mTypeRv;

    /**
     * Null until showDialog first runs, then replaced by a new dialog on every later call, so each
     * dismiss acts only on the most recent one.
     */
    private AlertDialog builderShare;
    /**
     * Read from the intent extra "schoolId". If the extra is absent it stays null, is still sent
     * to the presenter, and the share URL then ends in id=null.
     */
    private String schoolId;
    //是默认为0
    private int itemPosition = 0;
    //新建要管理的fraghment标签
    List<Fragment> mFragments = new ArrayList<>();
    private String url;
    private String shareIcon;
    private String title;
    private String description;

    /**
     * Dismisses the share dialog when sharing starts, finishes or fails, while a cancel only logs.
     * builderShare is non-null here because this listener is only attached from buttons inside the
     * dialog it holds.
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
            builderShare.dismiss();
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
    protected SchoolInfoPre createPresenter() {
        return new SchoolInfoPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    protected void initListener() {
        // schoolId must be read before the URL is built and the request is sent. clearTab then
        // openTab highlight the tab for itemPosition, which is 0 at this point.
        schoolId = getIntent().getStringExtra("schoolId");
        url = "http://share.example/#/collegeDetail?id=" + schoolId;
        mPresenter.getSchoolInfo(schoolId);
        clearTab();
        openTab();

    }

    @Override
    protected void initViews() {
        mTypeRv.setNestedScrollingEnabled(false);
        mTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A limit of 10 is more than the four pages, so all of them can be kept alive off screen
        // instead of being recreated while swiping.
        viewPager.setOffscreenPageLimit(10);
        viewPager.setCurrentItem(itemPosition, true);
        // The order of these pages fixes the indices that openTab, onViewClicked and the set...
        // helpers rely on: 0 intro, 1 score, 2 video, 3 notice.
        mFragments.add(new SchoolIntroFragment());
        mFragments.add(new SchoolScoreFragment());
        mFragments.add(new SchoolVideoFragment());
        mFragments.add(new SchoolNoticeFragment());
        SchoolInfoAdapter adapter = new SchoolInfoAdapter(this);
        viewPager.setAdapter(adapter);
        adapter.setFragmentList(mFragments);
        // Swipes and programmatic setCurrentItem calls both reach this callback, so the tab row
        // follows the page no matter how the page changed.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                itemPosition = position;
                clearTab();
                openTab();
            }
        });
        // The title bar's right image opens the share dialog, but only when Utils.isClickAllowed
        // returns true.
        mTitleBar.getRightImg().setOnClickListener(view -> {
            if (Utils.isClickAllowed()) {
                showDialog();
            }
        });
    }

    //fragment切换
    @OnClick({R.id.mIntroLayout, R.id.mScoreLayout, R.id.mVideoLayout, R.id.mInterfixLayout})
    public void onViewClicked(View view) {
        // Each case skips all work if that tab is already current. setCurrentItem also fires
        // onPageSelected, which sets itemPosition and redraws the tabs again.
        switch (view.getId()) {
            case R.id.mIntroLayout:
                if (itemPosition != 0) {
                    clearTab();
                    itemPosition = 0;
                    openTab();
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.mScoreLayout:
                if (itemPosition != 1) {
                    clearTab();
                    openTab();
                    viewPager.setCurrentItem(1);
                    itemPosition = 1;
                }
                break;
            case R.id.mVideoLayout:
                if (itemPosition != 2) {
                    clearTab();
                    itemPosition = 2;
                    viewPager.setCurrentItem(2);
                    openTab();
                }
                break;
            case R.id.mInterfixLayout:
                if (itemPosition != 3) {
                    clearTab();
                    itemPosition = 3;
                    viewPager.setCurrentItem(3);
                    openTab();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets every tab to unselected and hides its underline, which still keeps its layout space.
     * openTab relies on this running first so that only one tab ends up marked.
     */
    public void clearTab() {
        //清除所有tab的状态
        mIntroLayout.setSelected(false);
        mScoreLayout.setSelected(false);
        mVideoLayout.setSelected(false);
        mInterfixLayout.setSelected(false);
        //清除所有标签的显示
        mIntroLine.setVisibility(View.INVISIBLE);
        mScoreLine.setVisibility(View.INVISIBLE);
        mVideoLine.setVisibility(View.INVISIBLE);
        mInterfixLine.setVisibility(View.INVISIBLE);
    }

    /**
     * Any itemPosition other than 0, 1 or 2 falls to the last branch, so both 3 and an
     * out-of-range 7 mark the fourth tab.
     */
    private void openTab() {
        //按当前tab位置做相应操作
        if (itemPosition == 0) {
            mIntroLayout.setSelected(true);
            mIntroLine.setVisibility(View.VISIBLE);
        } else if (itemPosition == 1) {
            mScoreLayout.setSelected(true);
            mScoreLine.setVisibility(View.VISIBLE);
        } else if (itemPosition == 2) {
            mVideoLayout.setSelected(true);
            mVideoLine.setVisibility(View.VISIBLE);
        } else {
            mInterfixLayout.setSelected(true);
            mInterfixLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowSchoolInfo(SchoolInfoBean info) {
        // Stores the logo path, theme and name for the share dialog before filling the header.
        // Until this runs, showDialog uses the app logo with a null title and description.
        shareIcon = info.getLogo_picture().getPath_text();
        description = info.getSchool_theme();
        //Logo图
        GlideUtils.loadImageView(mContext, mSchoolLogoImg, shareIcon);
        title = info.getSchool_name();
        mSchoolNameTv.setText(title);
        //院校别名
        mSchoolAliasTv.setText(info.getAlias());
        //院校类型
        SchoolParentTypeAdapter schoolParentTypeAdapter = new SchoolParentTypeAdapter(mContext);
        mTypeRv.setAdapter(schoolParentTypeAdapter);
        schoolParentTypeAdapter.setData(info.getSchool_type_item());
        // StringUtils.join separates the list items with spaces, so majors [A, B] yield the label
        // followed by "A B" once MessageFormat fills {0}.
        mSchoolMajorTv.setText(MessageFormat.format("院校专业：{0}", StringUtils.join(info.getSchool_zy_item(), " ")));
        //地区
        mSchoolLocationTv.setText(MessageFormat.format("院校地区：{0}", info.getArea().getText()));
        mSchoolAuthTv.setText(MessageFormat.format("院校认证：{0}", StringUtils.join(info.getRecruit().getSchool_auth_text(), " ")));
        // These helpers read mFragments by fixed index, so they need the four pages added in
        // initViews. Each helper checks the fragment type before casting.
        setSchoolIntroInfo(info.getSchool_name(),info.getSchool_theme());
        setSchoolScore(schoolId);
        setSchoolVideo(schoolId);
        setInterfixInfo(info.getSchool_system_item(),info.getRecruit());
    }
    //例如：招考公告
    private void setInterfixInfo(List<String> school_system_item, RecruitBean info) {
        Fragment fragment = mFragments.get(3);
        if(fragment instanceof SchoolNoticeFragment){
            SchoolNoticeFragment fragments = (SchoolNoticeFragment) fragment;
        }
    }

    //院校视频
    private void setSchoolVideo(String schoolId) {
        // The school id reaches the video page only if index 2 holds a SchoolVideoFragment;
        // otherwise nothing happens.
        Fragment fragment = mFragments.get(2);
        if(fragment instanceof SchoolVideoFragment){
            SchoolVideoFragment fragments = (SchoolVideoFragment) fragment;
            fragments.freshData(schoolId);
        }
    }

    //院校分数
    private void setSchoolScore(String schoolId) {
        // Same pattern as the video page: index 1 must be a SchoolScoreFragment for the id to be
        // delivered.
        Fragment fragment = mFragments.get(1);
        if(fragment instanceof SchoolScoreFragment){
            SchoolScoreFragment fragments = (SchoolScoreFragment) fragment;
            fragments.freshData(schoolId);
        }
    }

    /**
     * 院校简介
     */
    private void setSchoolIntroInfo(String schoolName, String s) {
        Fragment fragment = mFragments.get(0);
        if(fragment instanceof SchoolIntroFragment){
            SchoolIntroFragment schoolIntroFragment = (SchoolIntroFragment) fragment;
        }
    }




    private void showDialog() {
        //创建分享对象
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(description);
        // A null shareIcon means school info has not arrived yet, so the bundled app logo becomes
        // the thumbnail.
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
        // These ids are looked up in the inflated dialog view, not in the activity layout, so they
        // must exist in dialog_share_wechat.
        TextView weChatTv = view.findViewById(R.id.mWeChatTv);
        TextView friendTv = view.findViewById(R.id.mFriendTv);
        TextView cancelTv = view.findViewById(R.id.mCancelTv);
        weChatTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //微信好友
                new ShareAction(SchoolDetailsActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        friendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友圈
                new ShareAction(SchoolDetailsActivity.this).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .share();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                builderShare.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before any dialog was ever shown. After dismissing,
        // super still handles the back press as usual.
        if (builderShare != null && builderShare.isShowing()) {
            builderShare.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected void onReLogin() {

    }


}
