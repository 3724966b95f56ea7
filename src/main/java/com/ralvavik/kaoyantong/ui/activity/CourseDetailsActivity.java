/*
 * Shows one course and lets the user enrol in it, share it and play its lessons. The course id
 * comes from the launching intent and drives two presenter requests: course details and coupon
 * list. Their callbacks fill the header, price area, sign-up button, tab headers and ViewPager2
 * pages. The fields type, isLive, categoryId and isBuy are filled from the details response.
 * Together they decide which tabs and pages exist, and itemPosition keeps the selected page and
 * its indicator line in step. Sign-up runs through getUserInfo and then onShowUserInfo. Catalogue
 * callbacks start recorded playback in the embedded player, or open live and playback rooms. Back
 * press uploads learning progress before the activity finishes.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.videoplayer.ui.playback.PBRoomUI;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.BaiJiaYunToken;
import com.ralvavik.kaoyantong.bean.CourseCouponBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.PinTuanListBean;
import com.ralvavik.kaoyantong.bean.RecordVideoBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.YunXiBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.CourseDetailsPresent;
import com.ralvavik.kaoyantong.persenter.iView.ICourseDetailsView;
import com.ralvavik.kaoyantong.ui.activity.lianbao.LianBaoCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseDetailsAdapter;
import com.ralvavik.kaoyantong.ui.adapter.StudentAdapter;
import com.ralvavik.kaoyantong.ui.fragment.course.ContainCourseFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCatalogueFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseDetailsFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseExamFragment;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;
import com.ralvavik.kaoyantong.widgets.video.JZMediaAliyun;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsPresent> implements ICourseDetailsView, CourseCatalogueFragment.OnCourseSectionListener {
    /**
     * These hold 0 until onShowCourseDetails copies type, isLive, isBuy and categoryId from the
     * bean. chapterId and lessonId are read from the intent only when "from" is 1, and are
     * replaced by each onLuBoClick. Their latest values go to the catalogue fragment and to
     * learnRecord on back press.
     */
    private int type, isLive, isBuy, chapterId, lessonId, categoryId;
    /**
     * Index of the page shown, set by the page callback. Header clicks check it so the current
     * page is not selected again, and initTabView redraws its indicator.
     */
    private int itemPosition = 0;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mCoverImg)
    ImageView mCoverImg;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mPriceTv)
    TextView mPriceTv;
    @BindView(R.id.mCourseDateTv)
    TextView mCourseDateTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mDetailsLayout)
    RelativeLayout mDetailsLayout;
    @BindView(R.id.mContainLayout)
    RelativeLayout mContainLayout;
    @BindView(R.id.mCatalogueLayout)
    RelativeLayout mCatalogueLayout;
    @BindView(R.id.mExerciseLayout)
    RelativeLayout mExerciseLayout;
    @BindView(R.id.mDetailsTv)
    TextView mDetailsTv;
    @BindView(R.id.mCatalogueTv)
    TextView mCatalogueTv;
    @BindView(R.id.mDetailsLine)
    View mDetailsLine;
    @BindView(R.id.mContainLine)
    View mContainLine;
    @BindView(R.id.mCatalogueLine)
    View mCatalogueLine;
    @BindView(R.id.mExerciseLine)
    View mExerciseLine;
    @BindView(R.id.mSignUpBtn)
    Button mSignUpBtn;
    @BindView(R.id.jzvdStd)
    MyJzvdStd jzvdStd;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mVipPriceTv)
    TextView mVipPriceTv;
    @BindView(R.id.mSignUpNumTv)
    TextView mSignUpNumTv;
    @BindView(R.id.mCouponPriceTv)
    TextView mCouponPriceTv;
    @BindView(R.id.mDeductionTv)
    TextView mDeductionTv;
    @BindView(R.id.mCouponDateTv)
    TextView mCouponDateTv;
    @BindView(R.id.mGetCouponTv)
    TextView mGetCouponTv;
    @BindView(R.id.mBuyPriceTv)
    TextView mBuyPriceTv;
    @BindView(R.id.vipLayout)
    LinearLayout vipLayout;
    @BindView(R.id.mCouponLayout)
    RelativeLayout mCouponLayout;
    @BindView(R.id.mIsFenXiaoTv)
    TextView mIsFenXiaoTv;
    /**
     * Rebuilt by addFragment. Index 0 is always details, index 1 is contained courses or the
     * catalogue, and index 2 is the exam page when one is added.
     */
    private List<Fragment> mFragments;
    private CourseInfoBean mBean;
    private StudentAdapter mAdapter;
    CourseDetailsAdapter adapter;
    /**
     * mPiiic is handed to CourseDetailsFragment. orderType comes from the intent and is forwarded
     * to payment, with "0" sent when it is absent.
     */
    private String mId, mPiiic, orderType;
    /**
     * Copied from the bean in setPrice; onShowUserInfo reads it to choose free enrolment over
     * payment.
     */
    private int isFree = 0;
    /**
     * Appended unchanged to the share link as the is_hidden query value.
     */
    private String isHidden = "0";
    /**
     * onLuBoClick compares against this so a second click on the playing lesson does not restart
     * it. Because it starts empty, the first real URL always plays.
     */
    private String currentUrl = "";//当前播放的视频
    /**
     * Holds the most recent share dialog so the share listener can dismiss it.
     */
    private AlertDialog builderShare;
    /**
     * Kept between onBaiJiaYunClick and onShowBaiJiaYunToken, because the token callback does not
     * carry the room id.
     */
    private long roomId; //当前课程的回放房间号
    @Override
    protected int initLayoutId() {
        return R.layout.activity_course_details;
    }

    @Override
    protected CourseDetailsPresent createPresenter() {
        return new CourseDetailsPresent();
    }

    @Override
    protected void initViews() {
        // The click does nothing until the details have loaded (mBean non-null), or while
        // Utils.isClickAllowed refuses. A distribution course first fetches a share code, and the
        // dialog opens in onShowShareCourseCode. Other courses open it with an empty share id, so
        // the link gets no share_id.
        mTitleBar.getRightImg().setOnClickListener(view -> {
            if (Utils.isClickAllowed() && mBean != null) {
                if (mBean.getIs_distribution() == 1)
                    mPresenter.getShareCode(String.valueOf(mBean.getId()));
                else
                    showDialog("");
            }
        });
        mTitleBar.getLeftImg().setOnClickListener(view -> onBackPressed());
        // Both requests are sent at once; their results come back in onShowCourseDetails and
        // onShowCourseCouponResult.
        mId = getIntent().getStringExtra("mId");
        // chapterId and lessonId are taken only when "from" is 1; otherwise they stay 0 when
        // passed to the catalogue fragment.
        if (getIntent().getIntExtra("from", 0) == 1) {
            chapterId = getIntent().getIntExtra("chapterId", 0);
            lessonId = getIntent().getIntExtra("lessonId", 0);
            LogUtil.d("课程chapterId：————————> " + chapterId);
            LogUtil.d("课程lessonId：————————> " + lessonId);
        }
        orderType = getIntent().getStringExtra("orderType");
        mPresenter.getCourseDetails(mId);
        mPresenter.getCourseCouponList(mId);

        // Horizontal list of lecturers; it stays empty until onShowCourseDetails supplies the
        // data.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new StudentAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        //百家云直播环境前缀
        LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
    }

    /**
     * Opens the certificate screen for this course id; reached only from the sign-up button on a
     * bought category 7 course.
     */
    private void createReport() {
        Intent intent = new Intent(mContext, CreditCertificateActivity.class);
        intent.putExtra("course_id", mId);
        mContext.startActivity(intent);
    }


    @Override
    protected void initListener() {
        // The adapter starts without pages; addFragment supplies them once the details arrive. An
        // offscreen limit of 10 keeps all pages (at most three) alive. The page callback keeps
        // itemPosition and the indicator in step when the user swipes.
        adapter = new CourseDetailsAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(10);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                itemPosition = position;
                openTab(position);
            }
        });
    }


    /**
     * Builds the page list from the course fields, in the same order the headers and openTab use.
     * For example, type 0 with isLive 1 gives details, catalogue and exam (three pages), while
     * type 1 with category 7 gives details, contained courses and exam. A bought course whose
     * isLive is not 1 opens straight on page 1; every other course opens on page 0.
     */
    private void addFragment() {
        mFragments = new ArrayList<>();
        if (type == 1) {
            mFragments.add(new CourseDetailsFragment(mPiiic));
            mFragments.add(new ContainCourseFragment(mId));
            if (categoryId == 7) mFragments.add(new CourseExamFragment(mId, isBuy));
        } else {
            if (isLive == 1) {
                mFragments.add(new CourseDetailsFragment(mPiiic));
                mFragments.add(new CourseCatalogueFragment(mId, isLive, isBuy, chapterId, lessonId));
                mFragments.add(new CourseExamFragment(mId, isBuy));
            } else {
                mFragments.add(new CourseDetailsFragment(mPiiic));
                mFragments.add(new CourseCatalogueFragment(mId, isLive, isBuy, chapterId, lessonId));
            }
        }
        adapter.setData(mFragments);
        if (isLive != 1 && isBuy == 1){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Shows the header for each page that addFragment creates. An isLive value other than 0 or 1
     * also renames the two headers. The final openTab call draws the indicator for the current
     * itemPosition.
     */
    private void initTabView() {
        if (type == 1) {
            mDetailsLayout.setVisibility(View.VISIBLE);
            mContainLayout.setVisibility(View.VISIBLE);
            mCatalogueLayout.setVisibility(View.GONE);
            if (categoryId == 7) mExerciseLayout.setVisibility(View.VISIBLE);
            else mExerciseLayout.setVisibility(View.GONE);
        } else {
            if (isLive == 0) {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mExerciseLayout.setVisibility(View.GONE);
            } else if (isLive == 1) {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mExerciseLayout.setVisibility(View.VISIBLE);
            } else {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mExerciseLayout.setVisibility(View.GONE);
                mDetailsTv.setText("宣讲详情");
                mCatalogueTv.setText("宣讲目录");
            }
        }
        openTab(itemPosition);
    }

    //0 详情  1 目录  2 练习
    @OnClick({R.id.mDetailsLayout, R.id.mSignUpBtn, R.id.mExerciseLayout, R.id.mCatalogueLayout, R.id.mContainLayout})
    public void onViewClicked(View view) {
        // Each header maps to a fixed page index. Each case is guarded by a page-existence
        // condition and by itemPosition, so the page already shown is not re-selected.
        switch (view.getId()) {
            case R.id.mDetailsLayout:
                //详情
                if (itemPosition != 0){
                    openTab(0);
                    viewPager.setCurrentItem(0, true);
                }
                break;
            case R.id.mCatalogueLayout:
                if (type != 1 && itemPosition != 1) {
                    //目录
                    openTab(1);
                    viewPager.setCurrentItem(1, true);
                }

                break;
            case R.id.mExerciseLayout:
                //练习
                if ((categoryId == 7 || isLive == 1) && itemPosition != 2) {
                    openTab(2);
                    viewPager.setCurrentItem(2, true);
                }

                break;
            case R.id.mContainLayout:
                //包含课程
                if (type == 1 && itemPosition != 1) {
                    openTab(1);
                    viewPager.setCurrentItem(1, true);
                }

                break;
            case R.id.mSignUpBtn:
                //立即报名
                if (categoryId == 7) {
                    if (isBuy == 1) {
                        createReport();
                    } else {
                        mPresenter.getUserInfo();
                    }
                } else {
                    if (isBuy == 1) {
                        Toasty.normal(mContext, "已报名").show();
                    } else {
                        mPresenter.getUserInfo();
                    }
                }

                break;
        }
    }

    /**
     * The state fields are stored first, because setPrice, initTabView, addFragment, openTab and
     * clearTab all read them. The method ends by showing the headers and then building the pages.
     * A bought course gets the certificate text in category 7 and a disabled "enrolled" button
     * otherwise; an unbought course gets an enabled sign-up button.
     */
    @Override
    public void onShowCourseDetails(CourseInfoBean mBean) {
        this.mBean = mBean;
        type = mBean.getType();
        isLive = mBean.getIs_live();
        isHidden = mBean.getIs_hidden();
        categoryId = mBean.getCategory_id();
        isBuy = mBean.getIs_buy();
        //报名按钮
        if (isBuy == 1) {
            if (categoryId == 7) {
                if (mBean.getIs_generate() == 1) {
                    mSignUpBtn.setText("查看证书");
                } else {
                    mSignUpBtn.setText("生成证书");
                }
                mSignUpBtn.setEnabled(true);
            } else {
                mSignUpBtn.setText("已报名");
                mSignUpBtn.setEnabled(false);
            }
        } else {
            mSignUpBtn.setText("立即报名");
            mSignUpBtn.setEnabled(true);
        }
        if (!mBean.getCourse_image().isEmpty()) {
            GlideUtils.loadImageView(mContext, mCoverImg, mBean.getCourse_image());
        }
        // The distribution label shows the commission with trailing zeros removed. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (mBean.getIs_distribution() == 1) {
            mIsFenXiaoTv.setVisibility(View.VISIBLE);
            mIsFenXiaoTv.setText(MessageFormat.format("分享赚¥{0}", PriceUtils.removeUnUseZero(mBean.getCommission())));
        } else {
            mIsFenXiaoTv.setVisibility(View.INVISIBLE);
        }
        // The stub is inflated only when the bean lists reduction courses. Clicking the inflated
        // view opens LianBaoCourseActivity with the first entry's id and this course's name,
        // price, free flag and category name.
        if (mBean.getReduction_course() != null && mBean.getReduction_course().size() > 0) {
            View lianBaoView = ((ViewStub) findViewById(R.id.mLianBaoVs)).inflate();
            TextView mHighPriceTv = lianBaoView.findViewById(R.id.mHighPriceTv);
            mHighPriceTv.setText(MessageFormat.format("参与活动最高减{0}元", mBean.getHigh_reduction_money()));
            lianBaoView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, LianBaoCourseActivity.class);
                intent.putExtra("activityId", String.valueOf(mBean.getReduction_course().get(0).getId()));
                intent.putExtra("courseId", String.valueOf(mBean.getId()));
                intent.putExtra("courseName", mBean.getCourse_name());
                intent.putExtra("isFree", mBean.getIs_free());
                intent.putExtra("coursePrice", mBean.getDiscount_price());
                intent.putExtra("category", mBean.getCategory_info().getName());
                startActivity(intent);
            });
        }
        mTitleTv.setText(mBean.getCourse_name());
        setPrice(mBean);
        //对时间的处理
        String[] start = mBean.getStart_time().replace("-", ".").split(" ");
        String[] end = mBean.getEnd_time().replace("-", ".").split(" ");
        StringBuilder builder = new StringBuilder();
        if (start.length > 0) builder.append(start[0]);
        if (end.length > 0) builder.append("-").append(end[0]);

        mCourseDateTv.setText(builder.toString());
        mSignUpNumTv.setText(MessageFormat.format("已报名人数{0}", mBean.getBuy_count()));
        // Must be set before addFragment, which passes it to CourseDetailsFragment.
        mPiiic = mBean.getPiiic();

        mAdapter.setData(mBean.getLecturer());
        initTabView();
        addFragment();
    }

    //设置价格
    private void setPrice(CourseInfoBean bean) {
        isFree = bean.getIs_free();
        if (bean.getIs_free() == 1) {
            mPriceTv.setText("免费");
            mBuyPriceTv.setText("免费");
            mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBuyPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));
            mBuyPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(mContext, 14));
        } else {
            if (bean.getIs_vip() == 1) {
                vipLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder price = PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15);
                mPriceTv.setText(price);
                mVipPriceTv.setText(MessageFormat.format("¥ {0}", PriceUtils.removeUnUseZero(bean.getMembership_price())));
                if (SPUtils.isVip(mContext)) {
                    mBuyPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, bean.getMembership_price(), 15));
                } else {
                    mBuyPriceTv.setText(price);
                }
            } else {
                vipLayout.setVisibility(View.GONE);
                SpannableStringBuilder price = PriceUtils.getPriceWithUnit(mContext, bean.getDiscount_price(), 15);
                mPriceTv.setText(price);
                mBuyPriceTv.setText(price);
            }
        }
    }

    /**
     * The user info bean is not read; the call serves as the step before enrolling. A free course
     * is enrolled through payFree, and a paid one opens PaymentActivity with the serialized course
     * and the order type, defaulting to "0".
     */
    @Override
    public void onShowUserInfo(UserInfoBean bean) {
        if (isFree == 1) {
            payFree();
        } else {
            if (orderType != null) {
                Intent intent = new Intent(mContext, PaymentActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("details", mBean);
                args.putString("orderType", orderType);
                intent.putExtras(args);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, PaymentActivity.class);
                Bundle args = new Bundle();
                args.putSerializable("details", mBean);
                args.putString("orderType", "0");
                intent.putExtras(args);
                startActivity(intent);
            }
        }
    }

    /**
     * Free enrolment succeeded: this opens the success screen with the course id and closes this
     * screen.
     */
    @Override
    public void onShowFreePayResult(List<String> result) {
        AppManager.Instance().forwardActivity(CourseDetailsActivity.this, FreePaySuccessActivity.class, "mId", mId);
        finish();
    }

    private void payFree() {
        mPresenter.payFreeCourse(mId);
    }

    /**
     * Called from the catalogue fragment. Type 1 enters a live room with the stored nickname,
     * adding the avatar only when one is saved. Type 3 parses the room id as a long, stores it and
     * requests a playback token; a non-numeric id throws NumberFormatException. Both report
     * completion event "1", and other types are ignored.
     */
    @Override
    public void onBaiJiaYunClick(String roomid, String roomNumber, int type) {
        if (type == 1) {
            LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
            if (SPUtils.getAvatar(mContext).isEmpty()) {
                LiveSDKWithUI.enterRoom(mContext, roomNumber, SPUtils.getNickName(mContext), s -> Toasty.normal(mContext, s).show());
            } else {
                LiveSDKWithUI.enterRoom(mContext, roomNumber, SPUtils.getNickName(mContext), SPUtils.getAvatar(mContext), s -> Toasty.normal(mContext, s).show());
            }
            mPresenter.completionEvent("1");
        } else if (type == 3) {
            roomId = Long.parseLong(roomid);
            mPresenter.getBaiJiaYunToken(roomid);
            mPresenter.completionEvent("1");
        }
    }

    /**
     * Enters playback using the room id stored by onBaiJiaYunClick; SDK errors are shown as
     * toasts.
     */
    @Override
    public void onShowBaiJiaYunToken(BaiJiaYunToken token) {
        PBRoomUI.enterPBRoom(mContext, String.valueOf(roomId), token.getToken(), "-1", s -> Toasty.normal(mContext, s).show());
    }

    /**
     * 切换选中标签的指示线
     */
    private void openTab(int openPosition) {
        // Hides every visible indicator, then shows one. Index 1 lights the contained-courses line
        // for type 1 and the catalogue line otherwise. Index 2 lights the exercise line only for
        // type 1 with category 7, or for other types with isLive 1.
        clearTab();
        switch (openPosition) {
            case 0:
                //详情
                mDetailsLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                //目录
                if (type == 1) {
                    mContainLine.setVisibility(View.VISIBLE);
                } else {
                    mCatalogueLine.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                //练习
                if (type == 1) {
                    if (categoryId == 7) {
                        //有练习
                        mExerciseLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isLive == 1) {
                        mExerciseLine.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    //清除所有标签的指示线
    private void clearTab() {
        // Hides only the lines whose headers initTabView shows for the current type, isLive and
        // categoryId.
        if (type == 1) {
            mDetailsLine.setVisibility(View.INVISIBLE);
            mContainLine.setVisibility(View.INVISIBLE);
            if (categoryId == 7) {
                //有练习
                mExerciseLine.setVisibility(View.INVISIBLE);
            }
        } else {
            if (isLive == 0) {
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
            } else if (isLive == 1) {
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
                mExerciseLine.setVisibility(View.INVISIBLE);
            } else {
                //宣讲 无包含课程  和 练习
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    /*-------视屏播放相关接口----*/

    @Override
    public void onLuBoClick(RecordVideoBean bean, int playPosition) {
        // The lesson ids are kept so onBackPressed can report them. The URL is decoded only for
        // the log, and the player receives it undecoded. A new URL starts playback and seeks to
        // playPosition, which is in seconds: for example, 90 becomes 90000 ms. It then refreshes
        // the catalogue's play status, expands the app bar so the player is in view, and reports
        // completion event "1".
        chapterId = bean.getChapter_id();
        lessonId = bean.getAliyun_video().getLesson_id();
        String url = bean.getAliyun_video().getVideo_oss_url();
        try {
            String decode = URLDecoder.decode(url, "utf-8");
            LogUtil.d("播放路劲", decode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (!currentUrl.equals(url)) {
            currentUrl = url;
            if (jzvdStd.getVisibility() != View.VISIBLE) jzvdStd.setVisibility(View.VISIBLE);
            jzvdStd.setUp(this.currentUrl, "", 0, JZMediaAliyun.class);
            LogUtil.d("上次播放到的位置", playPosition);
            jzvdStd.startVideo();
            jzvdStd.mediaInterface.seekTo(playPosition * 1000L);
            // Index 1 holds the catalogue only for non-type-1 courses; the instanceof check skips
            // the refresh when it holds something else.
            Fragment fragment = mFragments.get(1);
            if (fragment instanceof CourseCatalogueFragment) {
                ((CourseCatalogueFragment) fragment).refreshPlayStatus();
            }
            toTop();
            mPresenter.completionEvent("1");
        }
    }

    @Override
    public void onYunXiZhiBoClick(YunXiBean.YunxiLiveBean bean) {
        // A null or empty webinar id gives an error toast. Otherwise the id and image URL are
        // passed in a Bundle to the watch screen.
        if (bean.getWebinar_id() != null && !TextUtils.isEmpty(bean.getWebinar_id())) {
            Bundle bundle = new Bundle();
            bundle.putString("webinar_id", bean.getWebinar_id());
            bundle.putString("image_url", bean.getImg_url());
            Intent intent = new Intent(this, PelvadorWatchActivity.class);
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        } else Toasty.error(mContext, "播放地址错误").show();
    }

    /**
     * Resets the app bar offset to 0, which expands it fully, but only when its behavior is an
     * AppBarLayout.Behavior and it is not already at 0.
     */
    private void toTop() {
        CoordinatorLayout.Behavior layoutBehavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (layoutBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutBehavior;
            if (behavior.getTopAndBottomOffset() != 0) behavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * Pauses the player with the activity; onResume continues it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress consumes the press first, for example to leave fullscreen. If playback
        // time is non-zero, progress is uploaded and finishing waits for onShowLearnRecordResult.
        // Status 1 uploads a time of 0 with that status.
        if (Jzvd.backPress()) return;
        if (jzvdStd != null) {
            LogUtil.d("time = " + jzvdStd.getTime());
            LogUtil.d("status = " + jzvdStd.getStatus());
            if (jzvdStd.getTime() != 0) {
                int state = jzvdStd.getStatus();
                //状态为1时上传0，否则上传播放到的位置
                long time = state == 1 ? 0 : jzvdStd.getTime();
                mPresenter.learnRecord(mId, chapterId, lessonId, time, state);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    //历史记录成功
    @Override
    public void onShowLearnRecordResult(Object bean) {
        // Result code 10001 tells the caller that progress was saved before this screen closes.
        setResult(10001);
        finish();
    }

    /**
     * After a re-login, details and coupons are requested again for the same course id.
     */
    @Override
    protected void onReLogin() {
        mPresenter.getCourseDetails(mId);
        mPresenter.getCourseCouponList(mId);
    }

    /**
     * Releases all players, clears Glide's memory and disk caches, and releases the share API held
     * for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
        GlideUtils.glideClearMemory(this);
        GlideUtils.glideClearDisk(this);
        UMShareAPI.get(this).release();
    }


    /**
     * Only the first coupon is shown: its amount, its threshold and discount with trailing zeros
     * removed, and its validity range. Unclaimed coupons get a click that claims by that coupon's
     * id. An empty list hides the coupon area.
     */
    @Override
    public void onShowCourseCouponResult(PageBean<List<CourseCouponBean>> result) {
        List<CourseCouponBean> data = result.getData();
        if (data.size() > 0) {
            mCouponLayout.setVisibility(View.VISIBLE);
            mCouponPriceTv.setText(PriceUtils.getPriceWithUnit(mContext, data.get(0).getDiscount_amount(), 30));
            mDeductionTv.setText(MessageFormat.format("满{0}减{1}", PriceUtils.removeUnUseZero(data.get(0).getMeet_amount()), PriceUtils.removeUnUseZero(data.get(0).getDiscount_amount())));
            mCouponDateTv.setText(DateTimeUtils.getCouponDate(data.get(0).getStart_time(), data.get(0).getEnd_time()));
            if (data.get(0).getIs_receive() == 0) {
                mGetCouponTv.setText("点击领取优惠券");
                mGetCouponTv.setOnClickListener(v -> mPresenter.receiveCourseCoupon(String.valueOf(data.get(0).getId())));
            } else {
                mGetCouponTv.setText("已领取");
            }
        } else {
            mCouponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * After a claim succeeds, the label changes and further clicks are disabled.
     */
    @Override
    public void onShowReceiveCouponResult(Object res) {
        mGetCouponTv.setText("已领取");
        mGetCouponTv.setEnabled(false);
    }

    @Override
    public void onShowPinTuanListResult(List<PinTuanListBean> resultList) {

    }


    @Override
    public void onShowShareCourseCode(String code) {
        showDialog(code);
    }


    /**
     * The link path depends on the course kind: type 1, then isLive 0, 1 or other. share_id is
     * added only for a non-empty code, and is_hidden is always added. The web share carries the
     * course name, remark and cover. The bottom dialog cannot be cancelled from outside, so its
     * cancel button or the share listener closes it.
     */
    private void showDialog(String shareId) {
        //分享路径
        String sharePath = "";
        if (mBean.getType() == 1) {
            sharePath = "/followCourse?id=" + mId;
        } else {
            if (mBean.getIs_live() == 0) {
                //录播
                sharePath = "/recordingCourse?id=" + mId;
            } else if (mBean.getIs_live() == 1) {
                //公开课
                sharePath = "/openCourse?id=" + mId;
            } else {
                //宣讲
                sharePath = "/liveCourse?id=" + mId;
            }
        }

        if (!shareId.isEmpty()) {
            //说明是分销课程
            sharePath = sharePath + "&share_id=" + shareId;
        }
        //创建umeng网页分享对象
        UMWeb umImage = new UMWeb("http://h5.course-share.example/#" + sharePath + "&is_hidden=" + isHidden);
        umImage.setTitle(mBean.getCourse_name());//标题
        umImage.setDescription(mBean.getRemark());//描述
        UMImage imgShare = new UMImage(mContext, mBean.getCourse_image());
        umImage.setThumb(imgShare);  //缩略图
        View inflateView = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext).setContentView(inflateView).fullWith(true).setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5).show();
        TextView mWeChatTv = inflateView.findViewById(R.id.mWeChatTv);//微信好友
        TextView mFriendTv = inflateView.findViewById(R.id.mFriendTv);
        TextView mCancelTv = inflateView.findViewById(R.id.mCancelTv);
        mWeChatTv.setOnClickListener(v -> new ShareAction(this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).share());
        mFriendTv.setOnClickListener(v -> new ShareAction(this).withMedia(umImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).share());
        mCancelTv.setOnClickListener(v -> builderShare.dismiss());
    }

    /**
     * Start, result and error all dismiss the dialog, and only a successful result reports
     * completion event "2". Cancel only logs.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("开始分享" + " ----》 " + "platform" + share_media);
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform);
            builderShare.dismiss();
            mPresenter.completionEvent("2");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t != null) LogUtil.i("throw: " + t.getMessage());
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtil.i("platform" + platform + "取消分享");
        }
    };

    /**
     * Hands activity results on to the share SDK so it can complete share flows started from this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A reused instance reloads details and coupons for the new course id. chapterId and lessonId
     * are not read from the new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mId = intent.getStringExtra("mId");
        LogUtil.d("onNewIntent课程Id：————————> " + this.mId);

        mPresenter.getCourseDetails(mId);
        mPresenter.getCourseCouponList(mId);
    }
}
