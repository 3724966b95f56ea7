/*
 * Shows a group-buy course detail page. It requests the course by the intent's id, and
 * onShowCourseDetails copies the course's type, live mode, purchase and free flags into fields
 * that every later layout, tab and fragment decision reads. The header, the open-group list, the
 * invite countdown and the bottom purchase bar are all filled from that one bean. A ViewPager2 of
 * fragments chosen by type and live mode is kept in step with a row of tab layouts through
 * openTab. Purchase buttons fetch user info first, then onShowUserInfo routes to free enrolment,
 * normal payment or group payment, and back presses save a learning record before the screen
 * closes.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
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
import com.ralvavik.kaoyantong.ui.activity.FreePaySuccessActivity;
import com.ralvavik.kaoyantong.ui.activity.PaymentActivity;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.adapter.CanTuanUserListAdapter;
import com.ralvavik.kaoyantong.ui.adapter.CourseDetailsAdapter;
import com.ralvavik.kaoyantong.ui.adapter.PinTuanListAdapter;
import com.ralvavik.kaoyantong.ui.fragment.course.ContainCourseFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCatalogueFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseCommentFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseDetailsFragment;
import com.ralvavik.kaoyantong.ui.fragment.course.CourseExamFragment;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.dialog.AlertDialog;
import com.ralvavik.kaoyantong.widgets.popview.JoinPinTuanPopView;
import com.ralvavik.kaoyantong.widgets.video.JZMediaAliyun;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dmoral.toasty.Toasty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for CourseDetailsPresent, so presenter results arrive through the onShow
 * methods. It is also the catalogue section listener, so lesson clicks arrive through onLuBoClick,
 * onYunXiZhiBoClick and onBaiJiaYunClick.
 */
public class PinTuanCourseDetailActivity extends BaseMvpActivity<CourseDetailsPresent>
        implements ICourseDetailsView, CourseCatalogueFragment.OnCourseSectionListener {
    /**
     * Embedded player. onLuBoClick makes it visible if needed and starts a lesson, and
     * onBackPressed reads its time and status to build the learning record.
     */
    @BindView(R.id.jzvdStd)
    MyJzvdStd jzvdStd;
    /**
     * Pager adapter created empty in initListener and filled by addFragment once details arrive,
     * so page indices line up with the tab indices used by openTab.
     */
    CourseDetailsAdapter adapter;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mCoverImg)
    ImageView mCoverImg;
    @BindView(R.id.mTitleTv)
    TextView mTitleTv;
    @BindView(R.id.mCoursePriceOneTv)
    TextView mCoursePriceOneTv;
    @BindView(R.id.mIsFenXiaoTv)
    TextView mIsFenXiaoTv;
    @BindView(R.id.mCourseDateTv)
    TextView mCourseDateTv;
    @BindView(R.id.mCourseCountTv)
    TextView mCourseCountTv;
    @BindView(R.id.mTabLayout)
    LinearLayout mTabLayout;
    @BindView(R.id.mDetailsLayout)
    RelativeLayout mDetailsLayout;
    @BindView(R.id.mCatalogueLayout)
    RelativeLayout mCatalogueLayout;
    @BindView(R.id.mExerciseLayout)
    RelativeLayout mExerciseLayout;
    @BindView(R.id.mDetailsLine)
    View mDetailsLine;
    @BindView(R.id.mCatalogueLine)
    View mCatalogueLine;
    @BindView(R.id.mExerciseLine)
    View mExerciseLine;
    @BindView(R.id.mDetailsTv)
    TextView mDetailsTv;
    @BindView(R.id.mCatalogueTv)
    TextView mCatalogueTv;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.mContainLayout)
    RelativeLayout mContainLayout;
    @BindView(R.id.mContainLine)
    View mContainLine;
    @BindView(R.id.mPinTuanLayout)
    LinearLayout mPinTuanLayout;
    @BindView(R.id.mSignUpLayout)
    RelativeLayout mSignUpLayout;
    @BindView(R.id.mCoursePriceTwoTv)
    TextView mCoursePriceTwoTv;
    @BindView(R.id.mSignUpNumTv)
    TextView mSignUpNumTv;
    @BindView(R.id.mBuyNowBtn)
    Button mBuyNowBtn;
    @BindView(R.id.mPinTuanBtn)
    Button mPinTuanBtn;
    @BindView(R.id.mSignUpBtn)
    Button mSignUpBtn;
    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mCanTuanLayout)
    RelativeLayout mCanTuanLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mJoinerNumTv)
    TextView mJoinerNumTv;
    @BindView(R.id.mJoinPinTuanTv)
    TextView mJoinPinTuanTv;
    @BindView(R.id.mPinTuanRuleTv)
    TextView mPinTuanRuleTv;

    /**
     * Copied from the course bean in onShowCourseDetails. Type 1 selects the details and
     * contained-courses tabs; otherwise isLive 0, 1 or any other value picks a catalogue variant.
     * isBuy 1 hides the purchase buttons, the open-groups panel and the invite panel.
     */
    private int type, isLive, isBuy;
    /**
     * Both come from the launching intent; a null orderType is sent to the payment screen as "0".
     */
    private String orderType, mId;
    private CourseInfoBean mBean;
    /**
     * Index of the page currently shown, updated by the pager callback so tab clicks can skip
     * reselecting it and initTabView can restore it.
     */
    private int itemPosition = 0;
    private int isFree = 0;
    private String mPicUrl;
    private PinTuanListAdapter pinAdapter;
    private JoinPinTuanPopView mJoinPopView;
    /**
     * Appended to every share path as is_hidden; it stays "0" until details load.
     */
    private String isHidden = "0";
    /**
     * Chapter and lesson of the last video started from the catalogue, sent with the learning
     * record on back press.
     */
    private int chapterId, lessonId;
    /**
     * Replay room id parsed in onBaiJiaYunClick and held until the replay token arrives in
     * onShowBaiJiaYunToken.
     */
    private long roomId;
    /**
     * Set by the bottom buttons before getUserInfo; onShowUserInfo sends 0 to the normal payment
     * screen and 1 to the group payment screen.
     */
    private int payType = 0;
    /**
     * The one countdown for the invite panel. It is replaced on each refresh and cancelled in
     * onDestroy so no ticks reach destroyed views.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Share guide inflated from a ViewStub at most once, since a ViewStub can be inflated only one
     * time; later refreshes reuse this view.
     */
    private View mGuildView;


    /**
     * Hides the bottom bar when groupUser is 1. Otherwise it shows the group discount price (or
     * the free label) and the sign-up count. The full-price button shows the original price above
     * a label for signing up at full price.
     */
    private void setBottomLayout(CourseInfoBean bean, int groupUser) {
        if (groupUser == 1) {
            mSignUpLayout.setVisibility(View.GONE);
        } else {
            mSignUpLayout.setVisibility(View.VISIBLE);
            if (isFree == 1) {
                mCoursePriceTwoTv.setText("免费");
            } else {
                mCoursePriceTwoTv.setText(MessageFormat.format("¥{0}", bean.getGroup().getGroup_course().getDiscount_price()));
            }
            mSignUpNumTv.setText(MessageFormat.format("已报名人数{0}", bean.getBuy_count()));
            // A bought course shows only the already-grouped button; an unbought one offers both
            // the full-price and the group-buy buttons.
            if (isBuy == 1) {
                mBuyNowBtn.setVisibility(View.GONE);
                mPinTuanBtn.setVisibility(View.GONE);
                mSignUpBtn.setVisibility(View.VISIBLE);
            } else {
                mBuyNowBtn.setVisibility(View.VISIBLE);
                mPinTuanBtn.setVisibility(View.VISIBLE);
                mSignUpBtn.setVisibility(View.GONE);
                mBuyNowBtn.setText(MessageFormat.format("{0}", bean.getGroup().getGroup_course().getOriginal_price() + "\n原价报名"));
            }
        }
    }

    private void setCourseInfo(CourseInfoBean bean) {
        // An empty image value skips the Glide load; the value itself must not be null because
        // isEmpty is called on it.
        if (!bean.getCourse_image().isEmpty()) {
            GlideUtils.loadImageView(mContext, mCoverImg, bean.getCourse_image());
        }
        mTitleTv.setText(bean.getCourse_name());
        if (isFree == 1) {
            mCoursePriceOneTv.setText("免费");
        } else {
            mCoursePriceOneTv.setText(MessageFormat.format("¥{0}", PriceUtils.removeUnUseZero(bean.getGroup().getGroup_course().getDiscount_price())));
        }
        // Keeps only the first space-separated part of each timestamp, with dashes turned into
        // dots. For example, "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd", and the label reads
        // start-end.
        String[] s = bean.getStart_time().replace("-", ".").split(" ");
        String[] e = bean.getEnd_time().replace("-", ".").split(" ");
        StringBuilder time = new StringBuilder();
        if (s.length > 0) {
            time.append(s[0]);
        }
        if (e.length > 0) {
            time.append("-").append(e[0]);
        }
        mCourseDateTv.setText(time.toString());
        mCourseCountTv.setText(MessageFormat.format("{0}课时", bean.getPeriod_total()));
    }

    /**
     * Shows the open-groups panel only when the course isn't bought and groupUser isn't 1, then
     * requests the list for this course and its group. onShowPinTuanListResult hides the panel
     * again if the list is empty. It reads mBean, so it must run after onShowCourseDetails assigns
     * it.
     */
    private void setCanTuanLayout(int groupUser) {
        if (isBuy == 1) {
            mCanTuanLayout.setVisibility(View.GONE);
        } else {
            if (groupUser == 1) {
                mCanTuanLayout.setVisibility(View.GONE);
            } else {
                mCanTuanLayout.setVisibility(View.VISIBLE);
                mPresenter.getPinTuanList(mId, mBean.getGroup().getId());
            }
        }
    }

    /**
     * For an unbought course with groupUser above 0, it swaps the tab row for the invite panel
     * with vacancies, current members and a countdown. In every other case it shows the tab row
     * and hides the invite panel.
     */
    private void showInviteFriendLayout(int groupUser) {
        if (isBuy == 1) {
            mPinTuanLayout.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
        } else {
            if (groupUser > 0) {
                mTabLayout.setVisibility(View.GONE);
                mPinTuanLayout.setVisibility(View.VISIBLE);
                TextView mLackNumTv = findViewById(R.id.mLackNumTv);
                RecyclerView canTuanRv = findViewById(R.id.mCanTuanRv);
                Button mInviteFriendBtn = findViewById(R.id.mInviteFriendBtn);
                canTuanRv.setLayoutManager(new LinearLayoutManager(this));
                canTuanRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                mLackNumTv.setText(String.valueOf(mBean.getGroup_user_info().getVacancy_number()));
                CanTuanUserListAdapter adapter = new CanTuanUserListAdapter(this);
                canTuanRv.setAdapter(adapter);
                adapter.setData(mBean.getGroup_user_info().getUser_member());
                // The group end time is in seconds and is converted to milliseconds. For example,
                // an end 3,600 s after now gives mills 3,600,000, which is a one-hour countdown
                // ticking every 1,000 ms.
                long mills = mBean.getGroup_user_info().getEnd_time() * 1000L - System.currentTimeMillis();
                // Cancelling the previous timer first keeps a second details refresh from leaving
                // two timers writing to the same text views.
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                    mCountDownTimer = null;
                }
                // A group already past its end time gets the disabled finished label at once,
                // without starting a timer.
                if (mills > 0) {
                    TextView mCountDownHourTv = findViewById(R.id.mCountDownHourTv);
                    TextView mCountDownMinuteTv = findViewById(R.id.mCountDownMinuteTv);
                    TextView mCountDownSecondTv = findViewById(R.id.mCountDownSecondTv);
                    CountDownTimer timer = new CountDownTimer(mills, 1000) {
                        @Override
                        public void onTick(long l) {
                            formatTime(l, mCountDownHourTv, mCountDownMinuteTv, mCountDownSecondTv);

                        }

                        @Override
                        public void onFinish() {
                            mInviteFriendBtn.setText("拼团结束");
                            mInviteFriendBtn.setEnabled(false);
                        }
                    };
                    timer.start();
                    mCountDownTimer = timer;
                } else {
                    mInviteFriendBtn.setText("拼团结束");
                    mInviteFriendBtn.setEnabled(false);
                }
                // The invite link carries the member group id, course id and group id, and the
                // message quotes the discount price. The empty share id means no share_id
                // parameter is added.
                mInviteFriendBtn.setOnClickListener(v -> {
                    String url = "/GroupWork?id=" + mBean.getGroup_user_info().getId() + "&course_id=" + mBean.getId() + "&group_id=" + mBean.getGroup().getId();
                    String remind = "考研通限时拼团课程，仅需" + PriceUtils.removeUnUseZero(mBean.getGroup().getGroup_course().getDiscount_price()) + "元，等你参团";
                    showDialog(url, remind, mBean.getCourse_name(), "");
                });
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
                mPinTuanLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the tab layouts for the current type and isLive. isLive values other than 0 and 1 also
     * get relabelled details and catalogue tabs. It then re-highlights itemPosition so a refresh
     * keeps the selected tab.
     */
    private void initTabView() {
        if (type == 1) {
            mDetailsLayout.setVisibility(View.VISIBLE);
            mContainLayout.setVisibility(View.VISIBLE);
            mCatalogueLayout.setVisibility(View.GONE);
            mExerciseLayout.setVisibility(View.GONE);
        } else {
            if (isLive == 0) {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mExerciseLayout.setVisibility(View.GONE);
            } else if (isLive == 1) {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mExerciseLayout.setVisibility(View.VISIBLE);
            } else {
                mDetailsLayout.setVisibility(View.VISIBLE);
                mContainLayout.setVisibility(View.GONE);
                mCatalogueLayout.setVisibility(View.VISIBLE);
                mExerciseLayout.setVisibility(View.GONE);
                mDetailsTv.setText("宣讲详情");
                mCatalogueTv.setText("宣讲目录");
            }
        }
        openTab(itemPosition);
    }

    /**
     * Shows the group's rule text in a dialog with a centred title; it opens from the rule label
     * listener set in onShowCourseDetails.
     */
    private void showRule(String msg) {
        new MaterialDialog.Builder(this)
                .title("拼团规则")
                .titleGravity(GravityEnum.CENTER)
                .content(msg)
                .show();
    }

    //置顶
    private void toTop() {
        // Resets the AppBarLayout behaviour's offset to 0 so a collapsed header expands and the
        // newly started player scrolls back into view. Any other behaviour type is left unchanged.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }

        }
    }

    /**
     * Splits milliseconds into zero-padded hour, minute and second fields. For example, 3,725,000
     * ms is 3,725 s and 62 minutes, giving hour 1, minute 2 and second 5, shown as 01, 02, 05.
     * Hours are not wrapped at 24, so 100 hours shows as 100.
     */
    public void formatTime(long ms, TextView hourTv, TextView minuteTv, TextView secondTv) {
        long second = ms / 1000;
        long minuteTemp = second / 60;
        int hour = (int) (minuteTemp / 60);
        int minute = (int) (minuteTemp % 60);

        int s = (int) (second % 60);

        if (hour < 10) {
            hourTv.setText(MessageFormat.format("0{0}", hour));
            if (minute < 10) {
                minuteTv.setText(MessageFormat.format("0{0}", minute));
                if (s < 10) {
                    secondTv.setText(MessageFormat.format("0{0}", s));
                } else {
                    secondTv.setText(String.valueOf(s));
                }
            } else {
                minuteTv.setText(MessageFormat.format("{0}", minute));
                if (s < 10) {
                    secondTv.setText(MessageFormat.format("0{0}", s));
                } else {
                    secondTv.setText(String.valueOf(s));
                }
            }
        } else {
            hourTv.setText(String.valueOf(hour));
            if (minute < 10) {
                minuteTv.setText(MessageFormat.format("0{0}", minute));
            } else {
                minuteTv.setText(String.valueOf(minute));
            }
            if (s < 10) {
                secondTv.setText(MessageFormat.format("0{0}", s));
            } else {
                secondTv.setText(String.valueOf(s));
            }
        }
    }


    /**
     * Deselects every tab shown for the current type and isLive and hides its underline, so
     * openTab can then mark exactly one.
     */
    private void clearTab() {
        if (type == 1) {
            mDetailsLayout.setSelected(false);
            mContainLayout.setSelected(false);
            mDetailsLine.setVisibility(View.INVISIBLE);
            mContainLine.setVisibility(View.INVISIBLE);
        } else {
            if (isLive == 0) {
                mDetailsLayout.setSelected(false);
                mCatalogueLayout.setSelected(false);
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
            } else if (isLive == 1) {
                mDetailsLayout.setSelected(false);
                mCatalogueLayout.setSelected(false);
                mExerciseLayout.setSelected(false);
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
                mExerciseLine.setVisibility(View.INVISIBLE);
            } else {
                mDetailsLayout.setSelected(false);
                mCatalogueLayout.setSelected(false);
                mDetailsLine.setVisibility(View.INVISIBLE);
                mCatalogueLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The parameter is a page index that shadows the type field, which is why the course type is
     * read as this.type. Index 1 means contained courses for type 1 and the catalogue otherwise.
     * Index 2 marks the exercise tab only for non-type-1 courses with isLive 1, and higher indices
     * such as a comment page mark nothing.
     */
    private void openTab(int type) {
        clearTab();
        switch (type) {
            case 0:
                mDetailsLayout.setSelected(true);
                mDetailsLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                if (this.type == 1) {
                    mContainLayout.setSelected(true);
                    mContainLine.setVisibility(View.VISIBLE);
                } else {
                    mCatalogueLayout.setSelected(true);
                    mCatalogueLine.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (this.type != 1 && isLive == 1) {
                    mExerciseLayout.setSelected(true);
                    mExerciseLine.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_pin_tuan_course_detail;
    }

    @Override
    protected void initViews() {
        // Keeps the screen on while this page is open, so video playback doesn't dim or lock it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Share icon: taps before details load are ignored, and repeated taps are throttled by
        // Utils.isClickAllowed.
        mTitleBar.getRightImg().setOnClickListener(v -> {
            if (mBean == null) {
                return;
            }
            if (Utils.isClickAllowed()) {
                // Distribution courses first request a share code, and the share sheet then opens
                // from onShowShareCourseCode; other courses share at once with an empty share id.
                if (mBean.getIs_distribution() == 1) {
                    mPresenter.getShareCode(String.valueOf(mBean.getId()));
                } else {
                    String url;
                    // Picks the web path by type and then isLive, with the same mapping
                    // onShowShareCourseCode uses.
                    if (mBean.getType() == 1) {
                        url = "/followCourse?id=" + mId + "&is_hidden=" + isHidden;//跟读
                    } else {
                        if (mBean.getIs_live() == 0) {
                            url = "/recordingCourse?id=" + mId + "&is_hidden=" + isHidden;//录播
                        } else if (mBean.getIs_live() == 1) {
                            url = "/openCourse?id=" + mId + "&is_hidden=" + isHidden;//公开课
                        } else {
                            url = "/liveCourse?id=" + mId + "&is_hidden=" + isHidden;//直播
                        }
                    }
                    showDialog(url, mBean.getRemark(), mBean.getCourse_name(), "");
                }
            }

        });
        mId = getIntent().getStringExtra("mId");
        orderType = getIntent().getStringExtra("orderType");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        pinAdapter = new PinTuanListAdapter(this);
        mRecyclerView.setAdapter(pinAdapter);
        // Details load asynchronously; every panel, tab and fragment decision waits for
        // onShowCourseDetails.
        mPresenter.getCourseDetails(mId);
        mJoinPopView = new JoinPinTuanPopView(this);
    }

    @Override
    protected void initListener() {
        adapter = new CourseDetailsAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 5 covers every page addFragment can add (at most four), so none are destroyed
        // when swiped away.
        viewPager.setOffscreenPageLimit(5);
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
     * Builds new pages on each details load. Type 1 gets details, contained courses and comments;
     * isLive 1 gets details, catalogue, exam and comments; any other isLive gets details,
     * catalogue and comments.
     */
    private void addFragment() {
        List<Fragment> list = new ArrayList<>();
        if (type == 1) {
            list.add(new CourseDetailsFragment(mPicUrl));
            list.add(new ContainCourseFragment(mId));
            list.add(new CourseCommentFragment(mId));
        } else {
            if (isLive == 1) {
                list.add(new CourseDetailsFragment(mPicUrl));
                list.add(new CourseCatalogueFragment(mId, isLive, isBuy));
                list.add(new CourseExamFragment(mId, isBuy));
                list.add(new CourseCommentFragment(mId));
            } else {
                list.add(new CourseDetailsFragment(mPicUrl));
                list.add(new CourseCatalogueFragment(mId, isLive, isBuy));
                list.add(new CourseCommentFragment(mId));
            }
        }
        adapter.setData(list);
    }

    @OnClick({R.id.mDetailsLayout, R.id.mCatalogueLayout, R.id.mExerciseLayout, R.id.mContainLayout, R.id.mBuyNowBtn,
            R.id.mPinTuanBtn, R.id.mSignUpBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mDetailsLayout:
                if (itemPosition != 0) {
                    openTab(0);
                    viewPager.setCurrentItem(0, true);
                }
                break;
            case R.id.mCatalogueLayout:
                if (type != 1) {
                    if (itemPosition != 1) {
                        openTab(1);
                        viewPager.setCurrentItem(1, true);
                    }
                }
                break;
            case R.id.mExerciseLayout:
                if (type != 1 && isLive == 1) {
                    if (itemPosition != 2) {
                        openTab(2);
                        viewPager.setCurrentItem(2, true);
                    }
                }
                break;
            case R.id.mContainLayout:
                if (type == 1) {
                    if (itemPosition != 1) {
                        openTab(1);
                        viewPager.setCurrentItem(1, true);
                    }
                }
                break;
            case R.id.mBuyNowBtn:
                if (isBuy == 1) {
                    Toasty.warning(mContext, "已购买报名").show();
                } else {
                    payType = 0;
                    mPresenter.getUserInfo();
                }
                break;
            case R.id.mSignUpBtn:
                Toasty.warning(mContext, "已拼团").show();
                break;
            case R.id.mPinTuanBtn:
                if (isBuy == 1) {
                    Toasty.warning(mContext, "已购买报名").show();
                } else {
                    payType = 1;
                    mPresenter.getUserInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected CourseDetailsPresent createPresenter() {
        return new CourseDetailsPresent();
    }

    @Override
    public void onLuBoClick(RecordVideoBean bean, int time) {
        //路劲
        String url = bean.getAliyun_video().getVideo_oss_url();
        // Chapter and lesson are stored before the URL check, so a failed lesson still replaces
        // the ids sent with the learning record.
        chapterId = bean.getChapter_id();
        lessonId = bean.getAliyun_video().getLesson_id();
        LogUtil.d("播放路劲：" + url);
        if (url != null && !TextUtils.isEmpty(url)) {
            if (jzvdStd.getVisibility() != View.VISIBLE) {
                jzvdStd.setVisibility(View.VISIBLE);
            }
            // Plays through the JZMediaAliyun engine and then seeks to the resume point. time is
            // in seconds, so 90 becomes 90,000 ms for seekTo.
            jzvdStd.setUp(url, "", 0, JZMediaAliyun.class);
            LogUtil.d("上次播放到的位置：" + time);
            jzvdStd.startVideo();
            jzvdStd.mediaInterface.seekTo(time * 1000L);
            // Expands the header so the player that just started is on screen.
            toTop();
        } else {
            Toasty.error(mContext, "播放地址错误").show();
        }

    }

    //宣讲直播
    @Override
    public void onYunXiZhiBoClick(YunXiBean.YunxiLiveBean bean) {
        // Opens the watch screen with the webinar id and image packed in a nested Bundle under the
        // key "Bundle", so that screen must read them back the same way. A null or empty id only
        // shows an error toast.
        if (bean.getWebinar_id() != null && !TextUtils.isEmpty(bean.getWebinar_id())) {
            Bundle bundle = new Bundle();
            bundle.putString("webinar_id", bean.getWebinar_id());
            bundle.putString("image_url", bean.getImg_url());
            Intent intent = new Intent(this, PelvadorWatchActivity.class);
            intent.putExtra("Bundle", bundle);
            startActivity(intent);
        } else {
            Toasty.error(mContext, "播放地址错误").show();
        }
    }

    //百家云直播，点击播放获取token
    @Override
    public void onBaiJiaYunClick(String token, String pwd, int type) {
        // Type 1 enters the live room with pwd as the room code and the saved nickname, and adds
        // the avatar only when one is stored. Type 3 parses token as a numeric room id, so a
        // non-numeric value throws NumberFormatException, then requests a replay token that
        // arrives in onShowBaiJiaYunToken. Any other type does nothing.
        if (type == 1) {//直播
            LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
            if (SPUtils.getAvatar(mContext).isEmpty()) {
                LiveSDKWithUI.enterRoom(mContext, pwd, SPUtils.getNickName(mContext), errorInfo -> {
                    Toasty.warning(mContext, errorInfo).show();
                });
            } else {
                LiveSDKWithUI.enterRoom(mContext, pwd, SPUtils.getNickName(mContext), SPUtils.getAvatar(mContext), errorInfo -> {
                    Toasty.warning(mContext, errorInfo).show();
                });
            }
        } else if (type == 3) {//直播回放
            roomId = Long.parseLong(token);
            mPresenter.getBaiJiaYunToken(token);
        }
    }

    //点击返回，保存学习记录
    @Override
    public void onBackPressed() {
        // A fullscreen player consumes the back press first. Otherwise, once playback has a
        // nonzero time, the screen stays open until the learning record is saved and
        // onShowLearnRecordResult finishes it. With no playback time it finishes at once.
        if (Jzvd.backPress()) {
            return;
        }
        if (jzvdStd != null) {
            LogUtil.d("time = " + jzvdStd.getTime());
            LogUtil.d("status = " + jzvdStd.getStatus());
            if (jzvdStd.getTime() != 0) {
                //播放状态
                int status = jzvdStd.getStatus();
                long learnTime;
                // Status 1 is saved with learn time 0; every other status is saved with the
                // player's current time.
                if (status == 1) {//状态为1时记录时间为0
                    learnTime = 0;
                } else {
                    learnTime = jzvdStd.getTime();
                }
                mPresenter.learnRecord(mId, chapterId, lessonId, learnTime, status);
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    protected void onReLogin() {
        // Reloads details after a fresh login, so the purchase and group flags reflect the newly
        // logged-in user.
        mPresenter.getCourseDetails(mId);
    }

    @Override
    public void onShowCourseDetails(CourseInfoBean bean) {
        // The flag fields must be copied before the layout helpers below run, because each helper
        // branches on them; setCanTuanLayout and showInviteFriendLayout also read mBean.
        mBean = bean;
        type = mBean.getType();
        isLive = mBean.getIs_live();
        isHidden = mBean.getIs_hidden();
        isFree = mBean.getIs_free();
        mPicUrl = mBean.getPiiic();
        isBuy = mBean.getIs_buy();
        mPinTuanRuleTv.setOnClickListener(v -> showRule(bean.getGroup().getRemind()));
        if (mBean.getIs_distribution() == 1) {
            mIsFenXiaoTv.setVisibility(View.VISIBLE);
            mIsFenXiaoTv.setText(MessageFormat.format("分享赚¥{0}", PriceUtils.removeUnUseZero(mBean.getCommission())));
            // The guide and prompt appear only while the saved preference allows them. Ticking the
            // checkbox stores the inverse flag so the prompt stops showing, and choosing to share
            // requests a share code exactly like the share icon does.
            boolean isShow = SPUtils.getIsShowShareGuild(mContext);
            if (isShow) {
                if (mGuildView == null) {
                    ViewStub viewStub = findViewById(R.id.mGuildVs);
                    mGuildView = viewStub.inflate();//引导页
                }
                final View guildView = mGuildView;
                guildView.setVisibility(View.VISIBLE);
                String remind = "本课程分享好友购买，可获得" + PriceUtils.removeUnUseZero(mBean.getCommission()) + "元。";
                new MaterialDialog.Builder(mContext)
                        .title("考研通")
                        .content(remind)
                        .positiveText("去分享")
                        .negativeText("取消")
                        .positiveColor(ContextCompat.getColor(mContext, R.color.color_2572ff))
                        .negativeColor(ContextCompat.getColor(mContext, R.color.color_b5bdce))
                        .canceledOnTouchOutside(false)
                        .checkBoxPromptRes(R.string.isShowAgain, false, (buttonView, isChecked) -> SPUtils.setIsShowShareGuild(mContext, !isChecked))
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            guildView.setVisibility(View.GONE);
                            mPresenter.getShareCode(String.valueOf(mBean.getId()));
                        })
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            guildView.setVisibility(View.GONE);
                        })
                        .btnStackedGravity(GravityEnum.END)
                        .show();
            }
        }
        // Panels are filled before the tabs and pages. initTabView re-highlights itemPosition
        // before addFragment supplies fresh fragments for the pager.
        setCourseInfo(mBean);
        int groupUser = mBean.getGroup_user();
        setCanTuanLayout(groupUser);
        showInviteFriendLayout(groupUser);
        setBottomLayout(mBean, groupUser);
        initTabView();
        addFragment();
    }

    @Override
    public void onShowLearnRecordResult(Object object) {
        // Closes the screen only after the record save returns, which completes the back-press
        // path.
        finish();
    }

    @Override
    public void onShowBaiJiaYunToken(BaiJiaYunToken token) {
        // Enters the replay room with the room id kept from onBaiJiaYunClick and the fetched
        // token, showing any error message as a toast.
        PBRoomUI.enterPBRoom(mContext, String.valueOf(roomId), token.getToken(), "-1", msg -> Toasty.warning(mContext, msg).show());
    }

    @Override
    public void onShowUserInfo(UserInfoBean mUserInfo) {
        // Reached after a buy button fetched user info. Free courses enrol directly through
        // payFreeCourse. Otherwise payType 0 opens PaymentActivity with the course and orderType
        // ("0" when the intent had none), and payType 1 opens PinTuanPayActivity with group id
        // "0".
        if (isFree == 1) {
            mPresenter.payFreeCourse(mId);
        } else {
            if (payType == 0) {
                if (orderType != null) {
                    Intent intent1 = new Intent(mContext, PaymentActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("details", mBean);
                    bundle1.putString("orderType", orderType);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                } else {
                    Intent intent2 = new Intent(mContext, PaymentActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("details", mBean);
                    bundle2.putString("orderType", "0");
                    intent2.putExtras(bundle2);
                    startActivity(intent2);
                }
            } else {//参团
                Intent intent = new Intent(mContext, PinTuanPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("details", mBean);
                bundle.putString("groupId", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onShowFreePayResult(List<String> list) {
        // Opens the free-enrolment success screen for this course id, then closes the detail page.
        AppManager.Instance().forwardActivity(this, FreePaySuccessActivity.class, "mId", mId);
        finish();

    }

    @Override
    public void onShowPinTuanListResult(List<PinTuanListBean> mListBean) {
        // A non-empty list shows the number of waiting groups and wires the join label to a popup,
        // anchored to the bottom bar, that holds this list and course. An empty list hides the
        // panel that setCanTuanLayout had shown.
        if (mListBean.size() > 0) {
            mCanTuanLayout.setVisibility(View.VISIBLE);
            pinAdapter.setData(mListBean);
            mJoinerNumTv.setText(MessageFormat.format("目前有{0}个团正在等待拼团成功", mListBean.size()));
            mJoinPinTuanTv.setOnClickListener(v -> {
                mJoinPopView.setData(mListBean, mBean);
                mJoinPopView.showPopView(mSignUpLayout);
            });
        } else {
            mCanTuanLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The bottom sheet from the latest showDialog call. The share listener dismisses it when
     * sharing starts or fails, and its cancel button dismisses it too.
     */
    private AlertDialog builderShare;
    /**
     * Shared by both platform buttons. Success and cancel only log, so after a cancel the sheet
     * stays open unless onStart already dismissed it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.i("开始分享 ----》 " + "platform" + share_media);
            builderShare.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtil.i("platform" + share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (throwable != null) {
                LogUtil.i("throw: " + throwable.getMessage());
            }
            builderShare.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtil.i("platform" + share_media + "取消分享");
        }

    };

    /**
     * Builds a web share card from the path, appending share_id only when shareId is non-empty, so
     * shareId must never be null. The card uses the course title, the given remark and the course
     * image as thumbnail, and a non-cancellable bottom sheet offers one button per platform.
     */
    private void showDialog(String url, String remark, String title, String shareId) {
        String webUrl;
        if (!shareId.isEmpty()) {
            webUrl = "http://share.example/#" + url + "&share_id=" + shareId;
        } else {
            webUrl = "http://share.example/#" + url;
        }
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(remark);
        web.setThumb(new UMImage(mContext, mBean.getCourse_image()));
        View viewBtm = getLayoutInflater().inflate(R.layout.dialog_share_wechat, null);
        builderShare = new AlertDialog.Builder(mContext)
                .setContentView(viewBtm)
                .fullWith(true)
                .setCancelAble(false)
                .fromBottom(true)
                .backgroundLight(0.5)
                .show();
        TextView weChatBtn = viewBtm.findViewById(R.id.mWeChatTv);
        TextView friendBtn = viewBtm.findViewById(R.id.mFriendTv);
        TextView cancelTv = viewBtm.findViewById(R.id.mCancelTv);
        // Each platform button starts a fresh ShareAction with the same card and listener, so
        // tapping again re-shares without rebuilding the card.
        weChatBtn.setOnClickListener(view -> {
            new ShareAction(PinTuanCourseDetailActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(umShareListener).share();
        });
        friendBtn.setOnClickListener(view -> {
            new ShareAction(PinTuanCourseDetailActivity.this).withMedia(web)
                    .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .setCallback(umShareListener).share();
        });
        cancelTv.setOnClickListener(v -> {
            builderShare.dismiss();
        });
    }

    //带分享码分享课程
    @Override
    public void onShowShareCourseCode(String share_code) {
        // Arrives after getShareCode. It uses the same path mapping as the share icon and passes
        // the code on, so the link gains a share_id parameter.
        String url;
        if (mBean.getType() == 1) {
            url = "/followCourse?id=" + mId + "&is_hidden=" + isHidden;//跟读
        } else {
            if (mBean.getIs_live() == 0) {
                url = "/recordingCourse?id=" + mId + "&is_hidden=" + isHidden;//录播
            } else if (mBean.getIs_live() == 1) {
                url = "/openCourse?id=" + mId + "&is_hidden=" + isHidden;//公开课
            } else {
                url = "/liveCourse?id=" + mId + "&is_hidden=" + isHidden;//直播
            }
        }
        showDialog(url, mBean.getRemark(), mBean.getCourse_name(), share_code);
    }

    //优惠券
    @Override
    public void onShowCourseCouponResult(PageBean<List<CourseCouponBean>> listPageBean) {

    }

    @Override
    public void onShowReceiveCouponResult(Object o) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which delivers the platform apps' share
        // outcomes to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Stops the invite countdown before teardown so its ticks no longer touch views of a
        // destroyed activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
