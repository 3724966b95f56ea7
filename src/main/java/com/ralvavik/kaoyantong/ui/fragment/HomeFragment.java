/*
 * Builds the app's home screen as the view half of an MVP pair with HomePresenter.
 * initViewsAndListener sets up the live-class carousel, the news/policy tab list and the
 * featured-course list, then fires the presenter requests. loadData fetches the user-specific
 * data. The presenter answers through the IHomeView onShow callbacks, which fill adapters and
 * toggle section visibility. Fields such as mFollowStudyId, courseId/chapterId/lessonId, newsType
 * and isCloseRecentWatch are written by those callbacks and read later by the click handlers.
 * Login detours go through startActivityForResult, and onActivityResult re-requests the data each
 * one affects.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.WebActivity;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnChangeFragmentListener;
import com.ralvavik.kaoyantong.base.OnNoticeNumChangeListener;
import com.ralvavik.kaoyantong.bean.ActivityAdvertisementBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.bean.HomeTopBannerBean;
import com.ralvavik.kaoyantong.bean.NewsBean;
import com.ralvavik.kaoyantong.bean.OverplusDayBean;
import com.ralvavik.kaoyantong.bean.RecentLiveBean;
import com.ralvavik.kaoyantong.bean.RecentWatchRecordBean;
import com.ralvavik.kaoyantong.bean.UserInfoBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.dao.ActivityAdvertisementDao;
import com.ralvavik.kaoyantong.dao.bean.ActivityAdvertisement;
import com.ralvavik.kaoyantong.dao.helper.GreenDaoManager;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.HomePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IHomeView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.CreditCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.DocumentActivity;
import com.ralvavik.kaoyantong.ui.activity.FreeCourseActivity;
import com.ralvavik.kaoyantong.ui.activity.IntroInfoActivity;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.MBACourseActivity;
import com.ralvavik.kaoyantong.ui.activity.NoticeActivity;
import com.ralvavik.kaoyantong.ui.activity.RecentlyLiveTelecastActivity;
import com.ralvavik.kaoyantong.ui.activity.exam.MockExamEnrollActivity;
import com.ralvavik.kaoyantong.ui.activity.exam.MockExamWaitActivity;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanCourseDetailActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseAdapter;
import com.ralvavik.kaoyantong.ui.adapter.ExamInfoAdapter;
import com.ralvavik.kaoyantong.ui.adapter.MarqueeViewAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.BadgeUtils;
import com.ralvavik.kaoyantong.utils.ConstantsKt;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.GlideUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.banner.ImageAdapter;
import com.ralvavik.kaoyantong.widgets.banner.ZhiBoAdapter;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView {
    @BindView(R.id.mHeaderLayout)
    LinearLayout mHeaderLayout;
    @BindView(R.id.mDotImg)
    ImageView mDotImg;
    @BindView(R.id.mInfoRv)
    MyRecyclerView mInfoRv;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mTopBanner)
    Banner mTopBanner;
    @BindView(R.id.mFollowStudyTv)
    TextView mFollowStudyTv;
    @BindView(R.id.mJinQiZhiBoLayout)
    LinearLayout mJinQiZhiBoLayout;
    @BindView(R.id.mJinQiZhiBoRv)
    RecyclerView mJinQiZhiBoRv;

    @BindView(R.id.mCourseRv)
    MyRecyclerView mCourseRv;
    @BindView(R.id.newsLine)
    View newsLine;
    @BindView(R.id.policyLine)
    View policyLine;
    @BindView(R.id.newsTabTv)
    TextView newsTabTv;
    @BindView(R.id.policyTabTv)
    TextView policyTabTv;
    @BindView(R.id.mRecentWatchLayout)
    RelativeLayout mRecentWatchLayout;
    @BindView(R.id.mCourseCoverImg)
    ImageView mCourseCoverImg;
    @BindView(R.id.mCourseNameTv)
    TextView mCourseNameTv;

    @BindView(R.id.marqueeView)
    XMarqueeView marqueeView;
    @BindView(R.id.mAdvertisementImg)
    ImageView mAdvertisementImg;
    /**
     * Holds whichever top-banner item was tapped last; each banner click overwrites it before
     * routing on its fields.
     */
    private HomeTopBannerBean mBannerBean;

    /**
     * Shared by both the news and policy tabs, so it always holds the list of the tab requested
     * most recently.
     */
    private ExamInfoAdapter examInfoAdapter;
    /**
     * Receives every unread-notice count in onShowUnReadNotice, which calls it without a null
     * check, so setToActivityListener must run before that callback arrives.
     */
    private OnNoticeNumChangeListener toActivityListener;
    /**
     * -1 means there is no follow-study course; onShowTwoTwoFollowStudy sets it, and the
     * mFollowStudy click reads it to choose between opening the course and showing a warning.
     */
    private int mFollowStudyId = -1;


    /**
     * Called with index 1 when the more-courses link is tapped; it must be set before that click,
     * because the call is not null-checked.
     */
    private OnChangeFragmentListener onChangeFragmentListener;

    private CourseAdapter mCourseAdapter;
    /**
     * 8 selects the news tab and 9 the policy tab; the value is passed on as the "type" extra when
     * the more-info screen is opened.
     */
    private int newsType;
    /**
     * Once the user closes the recent-watch card this stays true for the fragment's life, so later
     * records never bring the card back.
     */
    private boolean isCloseRecentWatch = false;
    /**
     * These three fields are taken from the latest recent-watch record and sent as extras when the
     * card is tapped to resume playback.
     */
    private String courseId;
    private int chapterId;
    private int lessonId;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Marks one tab as selected: it bolds the label and enlarges it to 15sp, shows its underline,
     * and requests page 1 with 5 items for that type, passed as a string. Any type other than 8 or
     * 9 does nothing. It only sets the selected state, so callers run clearTab first to reset the
     * other tab.
     */
    private void chooseTab(int type) {
        SpannableStringBuilder text;
        switch (type) {
            case 8:
                /*新闻*/
                text = new SpannableStringBuilder("新闻");
                // The span range 0 to 2 covers the whole two-character label.
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 15)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (newsLine.getVisibility() != View.VISIBLE) {
                    newsLine.setVisibility(View.VISIBLE);
                }
                newsTabTv.setText(text);
                mPresenter.getKaoYanNewsList("8", 5, 1);
                break;
            case 9:
                /*政策*/
                text = new SpannableStringBuilder("政策");
                text.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 15)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (policyLine.getVisibility() != View.VISIBLE) {
                    policyLine.setVisibility(View.VISIBLE);
                }
                policyTabTv.setText(text);
                mPresenter.getKaoYanNewsList("9", 5, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Returns both tabs to unselected: normal weight, 12sp, and an INVISIBLE underline. INVISIBLE
     * keeps the line's layout space, so the tab row does not shift when the selection moves.
     */
    private void clearTab() {
        SpannableStringBuilder type1 = new SpannableStringBuilder("新闻");
        type1.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        type1.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (newsLine.getVisibility() != View.INVISIBLE) {
            newsLine.setVisibility(View.INVISIBLE);
        }
        newsTabTv.setText(type1);
        /*政策*/
        SpannableStringBuilder type2 = new SpannableStringBuilder("政策");
        type2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        type2.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 12)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (policyLine.getVisibility() != View.INVISIBLE) {
            policyLine.setVisibility(View.INVISIBLE);
        }
        policyTabTv.setText(type2);
    }

    /**
     * Fetches the DAO from the shared GreenDao session on every call instead of caching it.
     */
    private ActivityAdvertisementDao getActivityAdvertisementDao() {
        return GreenDaoManager.getInstance().getSession().getActivityAdvertisementDao();
    }

    /**
     * 初始化信息
     */
    private void initInfoLayout() {
        // Clears both tabs and then selects news, so the screen opens on the news list with
        // newsType in step with the highlighted tab.
        clearTab();
        newsType = 8;
        chooseTab(8);
        mInfoRv.setLayoutManager(new LinearLayoutManager(mContext));
        examInfoAdapter = new ExamInfoAdapter(mContext);
        mInfoRv.setAdapter(examInfoAdapter);
        // A tapped item opens WebActivity with sharing enabled, the item's image as the share
        // icon, its title, and a page address built by appending the item's id.
        examInfoAdapter.setOnItemClick((bean, position) -> {
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("canShare", true);
            intent.putExtra("shareIcon", bean.getImage_url());
            intent.putExtra("title", bean.getTitle());
            intent.putExtra("url", "http://info.example/#/info?id=" + bean.getId());
            startActivity(intent);
        });
        mPresenter.getKaoYanNewsList("8", 5, 1);
    }

    private ZhiBoAdapter liveAdapter;

    /**
     * 初始化近期直播
     */
    private void initJinQiZhiBo() {
        // The horizontal manager set a few lines below replaces this vertical one, so the carousel
        // scrolls sideways.
        mJinQiZhiBoRv.setLayoutManager(new LinearLayoutManager(mContext));
        // After a fling, LinearSnapHelper snaps the item nearest the center into place, so the
        // carousel settles on one live class.
        SnapHelper linearSnapHelper = new LinearSnapHelper();
        // Turning off nested scrolling keeps this list from taking part in nested scrolling with
        // its scrolling parent.
        mJinQiZhiBoRv.setNestedScrollingEnabled(false);
        linearSnapHelper.attachToRecyclerView(mJinQiZhiBoRv);
        mJinQiZhiBoRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        liveAdapter = new ZhiBoAdapter(mContext);
        mJinQiZhiBoRv.setAdapter(liveAdapter);
        // Tap routing: without a token the user is sent to login. If the course is not bought
        // (is_buy not 1), its status is not 1, or it has no student code, the course detail page
        // opens. Otherwise the user enters the live room using the student code and nickname, plus
        // the avatar when one is stored. Room errors appear as warning toasts.
        liveAdapter.setOnItemClickListener((bean, position) -> {
            int courseId = bean.getCourse_id();
            if (SPUtils.getToken(mContext).isEmpty()) {
                AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
            } else {
                int isBuy = bean.getIs_buy();
                int status = bean.getStatus();
                String studentCode = bean.getStudent_code();
                if (isBuy != 1 || status != 1 || studentCode == null) {
                    AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(courseId));
                } else {
                    // The SDK environment prefix is set immediately before each room entry.
                    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                    if (SPUtils.getAvatar(mContext).isEmpty()) {
                        LiveSDKWithUI.enterRoom(mContext, studentCode, SPUtils.getNickName(mContext), msg -> Toasty.warning(mContext, msg).show());
                    } else {
                        LiveSDKWithUI.enterRoom(mContext, studentCode, SPUtils.getNickName(mContext), SPUtils.getAvatar(mContext), msg -> Toasty.warning(mContext, msg).show());
                    }
                }
            }
        });
    }

    /**
     * 初始化精选课程
     */
    private void initSelectedCourse() {
        // The course request uses the same arguments as the swipe-refresh listener, so both paths
        // fill the list in the same way.
        mCourseRv.setLayoutManager(new LinearLayoutManager(mContext));
        mCourseAdapter = new CourseAdapter(mContext);
        mCourseRv.setAdapter(mCourseAdapter);
        mPresenter.getCourseList(1, null, "5", "1");
        // Courses with is_group equal to 1 open PinTuanCourseDetailActivity; every other course
        // opens CourseDetailsActivity. Both receive the course id as a string under "mId".
        mCourseAdapter.setOnItemClick(bean -> {
            if (bean.getIs_group() == 1) {
                AppManager.Instance().forwardActivity(mContext, PinTuanCourseDetailActivity.class, "mId", String.valueOf(bean.getId()));
            } else {
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(bean.getId()));
            }
        });
    }

    /**
     * 初始化
     */
    @Override
    protected void initViewsAndListener() {
        // The top padding is the status-bar height plus 10dp, which keeps the header content below
        // the status bar.
        int statusHeight = DensityUtils.getStatusBarHeight(mContext);
        mHeaderLayout.setPadding(0, statusHeight + DensityUtils.dp2px(10), 0, 0);

        // A pull to refresh repeats only the banner, follow-study, recent-live and course
        // requests; the countdown, ad banner, news and user data are not re-requested. The spinner
        // stops when onShowTopBanner, onShowTwoTwoFollowStudy or onShowRecentLive answers,
        // whichever comes first.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.getTopBanner();
            mPresenter.getTwoTwoFollowStudy();
            mPresenter.getRecentLive(0);
            mPresenter.getCourseList(1, null, "5", "1");
        });
        // The adapters are created here, before the presenter requests below are fired, so the
        // callbacks that fill them never find them unset.
        initJinQiZhiBo();
        /*新闻+政策tab*/
        initInfoLayout();
        /*精选课程*/
        initSelectedCourse();
        mPresenter.getExamCountdown();
        mPresenter.getTopBanner();
        mPresenter.getTwoTwoFollowStudy();
        mPresenter.getAdvertisementBanner();
        mPresenter.getRecentLive(0);
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Loads the data that depends on the logged-in user; onActivityResult also runs this again
        // after a login started from the advertisement dialog.
        mPresenter.getUserInfo();
        mPresenter.getUnReadNotice();
        mPresenter.getRecentWatchRecord();

    }


    /**
     * When the presenter reports that no user is logged in, this requests the activity
     * advertisement, whose dialog leads to login.
     */
    @Override
    public void showNoLogin() {
        mPresenter.getActivityAdvertisement();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10001 is handled. 20015 comes from the notice and credit-course login
        // detours and opens NoticeActivity. 20016 refreshes the banner. 20004 comes from the
        // advertisement dialog and reloads the user data. 20018 comes from the recent-watch card
        // and refreshes that record.
        if (resultCode == 10001) {
            if (requestCode == 20015) {
                AppManager.Instance().forwardActivity(getActivity(), NoticeActivity.class);
            } else if (requestCode == 20016) {
                mPresenter.getTopBanner();
            } else if (requestCode == 20004) {
                loadData();
            } else if (requestCode == 20018) {
                mPresenter.getRecentWatchRecord();
            }
        }

    }

    /**
     * Limits each advertisement image, keyed by its URL, to at most one showing per day and four
     * days in all. Trace: on the first sighting a row is stored with times 1 and the dialog is
     * shown. On a later day, times 1 becomes 2, the row is updated, and the dialog is shown again.
     * The same happens for 2 to 3 and 3 to 4. From then on times is 4, which fails the check below
     * 4, so the dialog is never shown again.
     */
    @Override
    public void onShowActivityAdvertisement(ActivityAdvertisementBean bean) {
        if (bean != null) {
            String imgUrl = bean.getImage_url();
            // An empty image URL shows nothing and stores nothing.
            if (!imgUrl.isEmpty()) {
                ActivityAdvertisement advertisement = getActivityAdvertisementDao().queryBuilder().where(ActivityAdvertisementDao.Properties.ImgUrl.eq(imgUrl)).build().unique();
                if (advertisement != null) {
                    int times = advertisement.getTimes();
                    if (times < 4) {
                        String today = DateTimeUtils.getCurrentTimeInString(DateTimeUtils.DATE_FORMAT_DATE);
                        String saveDate = advertisement.getDate();
                        // On a day the image was already shown, the dates match and nothing
                        // changes, so the dialog appears at most once per day.
                        if (!saveDate.equals(today)) {
                            times += 1;
                            advertisement.setDate(today);
                            advertisement.setTimes(times);
                            getActivityAdvertisementDao().update(advertisement);
                            showActivityAdvertisement(imgUrl);
                        }
                    }
                } else {
                    String today = DateTimeUtils.getCurrentTimeInString(DateTimeUtils.DATE_FORMAT_DATE);
                    // The new row is created with a null id, the image URL, today's date and a
                    // count of 1.
                    ActivityAdvertisement newAdvertisement = new ActivityAdvertisement(null, imgUrl, today, 1);
                    getActivityAdvertisementDao().insertOrReplace(newAdvertisement);
                    showActivityAdvertisement(imgUrl);
                }
            }
        }

    }

    /**
     * Only the first item is used. The image and click listener are set only when the view changes
     * from hidden to visible, so a later non-empty result that arrives while the view is already
     * shown leaves the old image in place. A click opens the web page only when the item's type is
     * 2.
     */
    @Override
    public void onShowAdvertisementBanner(List<HomeTopBannerBean> result) {
        if (result.size() > 0) {
            if (mAdvertisementImg.getVisibility() != View.VISIBLE) {
                mAdvertisementImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImageView(mContext, mAdvertisementImg, result.get(0).getImage_url());
                mAdvertisementImg.setOnClickListener(v -> {
                    int type = result.get(0).getType();
                    if (type == 2) {//http
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", result.get(0).getLink_url());
                        intent.putExtra("title", result.get(0).getType_text());
                        startActivity(intent);
                    }
                });
            }
        } else {
            if (mAdvertisementImg.getVisibility() != View.GONE) {
                mAdvertisementImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the image in a wrap-content dialog that cannot be dismissed with back or an outside
     * tap. Only the close icon or a tap on the image dismisses it. Tapping the image starts login
     * with request code 20004, so a successful login reloads the user data in onActivityResult.
     */
    private void showActivityAdvertisement(String imgUrl) {
        View view = getLayoutInflater().inflate(R.layout.dialog_activity_advertisement, null, false);
        Dialog dialog = new Dialog(mContext, R.style.dialog_theme);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.addContentView(view, params);
        ImageView mCoverImg = view.findViewById(R.id.mCoverImg);
        ImageView mCloseImg = view.findViewById(R.id.mCloseImg);
        GlideUtils.loadImageView(mContext, mCoverImg, imgUrl);
        mCloseImg.setOnClickListener(v -> dialog.dismiss());
        mCoverImg.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent, 20004);
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * The page arguments are ignored. The list is cleared first, so an empty result leaves the
     * section empty rather than keeping stale courses.
     */
    @Override
    public void onShowCourseList(int page, int totalPage, List<CourseInfoBean> result) {
        mCourseAdapter.clearData();
        if (result.size() > 0) {
            mCourseAdapter.setData(result);
        }
    }

    @Override
    public void onShowExamCountdown(List<OverplusDayBean> result) {
        // A new adapter is built from each countdown result, replacing the previous one.
        marqueeView.setAdapter(new MarqueeViewAdapter(result, mContext));
    }

    @Override
    public void onShowKaoYanNewsList(int currentPage, int lastPage, List<NewsBean> result) {
        // Replaces the items outright; because both tabs share this adapter, the response that
        // arrives last is what the list shows.
        examInfoAdapter.clearData();
        examInfoAdapter.setData(result);
    }

    @Override
    public void onShowRecentLive(List<RecentLiveBean> result) {
        // An empty result hides the whole recent-live section, heading included; a non-empty one
        // shows it and fills the carousel.
        mSwipeRefreshLayout.setRefreshing(false);
        liveAdapter.clearData();
        if (result.size() > 0) {
            if (mJinQiZhiBoLayout.getVisibility() != View.VISIBLE) {
                mJinQiZhiBoLayout.setVisibility(View.VISIBLE);
            }
            liveAdapter.setData(result);
        } else {
            mJinQiZhiBoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onShowRecentWatchRecord(RecentWatchRecordBean result) {
        // A card closed by the user stays hidden whatever the record holds. Otherwise the card is
        // hidden when the record has no course data, and shown when it does.
        if (isCloseRecentWatch) {
            if (mRecentWatchLayout.getVisibility() != View.GONE) {
                mRecentWatchLayout.setVisibility(View.GONE);
            }
        } else {
            CourseInfoBean courseInfoBean = result.getCourse_data();
            if (courseInfoBean == null) {
                if (mRecentWatchLayout.getVisibility() != View.GONE) {
                    mRecentWatchLayout.setVisibility(View.GONE);
                }
            } else {
                if (mRecentWatchLayout.getVisibility() != View.VISIBLE) {
                    mRecentWatchLayout.setVisibility(View.VISIBLE);
                }
                // Stores the ids that the card's click handler sends to CourseDetailsActivity to
                // resume at the right chapter and lesson.
                courseId = String.valueOf(result.getCourse_id());
                chapterId = result.getChapter_id();
                lessonId = result.getLesson_id();
                GlideUtils.loadImageView(mContext, mCourseCoverImg, courseInfoBean.getCourse_image());
                mCourseNameTv.setText(courseInfoBean.getCourse_name());
            }
        }
    }

    /**
     * The adapter, indicator and click listener are replaced on every result, including each
     * refresh.
     */
    @Override
    public void onShowTopBanner(PageBean<List<HomeTopBannerBean>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        List<HomeTopBannerBean> data = result.getData();
        mTopBanner.setAdapter(new ImageAdapter(data, mContext));
        mTopBanner.setIndicator(new CircleIndicator(mContext));
        // Only banners with is_jump equal to 1 react to taps. Type 3 opens the mock-exam wait
        // screen if is_buy is 1, or the enroll screen otherwise, passing object_id as a string.
        // Type 0 opens the course detail page. Type 2 opens the link URL in WebActivity. Type 4
        // sends users without a token to login and shows a toast to everyone else.
        mTopBanner.setOnBannerListener((obj, position) -> {
            mBannerBean = (HomeTopBannerBean) obj;
            int isJump = mBannerBean.getIs_jump();
            if (isJump == 1) {//跳转
                int type = mBannerBean.getType();
                int mObjectId = mBannerBean.getObject_id();
                if (type == 3) {//模考大赛
                    if (mBannerBean.getIs_buy() == 1) {//已报名
                        Intent intent = new Intent(mContext, MockExamWaitActivity.class);
                        intent.putExtra("objectId", String.valueOf(mObjectId));
                        startActivity(intent);
                    } else {//立即报名
                        Intent intent = new Intent(mContext, MockExamEnrollActivity.class);
                        intent.putExtra("objectId", String.valueOf(mObjectId));
                        startActivity(intent);
                    }
                } else if (type == 0) {//课程
                    AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(mObjectId));
                } else if (type == 2) {//http
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("url", mBannerBean.getLink_url());
                    intent.putExtra("title", mBannerBean.getType_text());
                    startActivity(intent);
                } else if (type == 4) {

                    if (SPUtils.getToken(mContext).isEmpty()) {
                        AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
                    } else {
                        Toast.makeText(mContext, "已登录", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });
    }

    /**
     * Only the first course is used. An empty result resets the id to -1, so a later tap shows the
     * no-group warning, but the previous label text stays as it was.
     */
    @Override
    public void onShowTwoTwoFollowStudy(CourseResultBean result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result.getData().size() > 0) {
            mFollowStudyId = result.getData().get(0).getId();
            mFollowStudyTv.setText(result.getData().get(0).getCourse_name());
        } else {
            mFollowStudyId = -1;
        }
    }

    /**
     * 显示用户信息
     *
     * @param userInfoBean 用户信息bean
     */
    @Override
    public void onShowUserInfo(UserInfoBean userInfoBean) {
        // Stores the nickname as THIRD_ID, then saves the basic user info to shared preferences
        // for the SPUtils getters used elsewhere in this class.
        ConstantsKt.setTHIRD_ID(userInfoBean.getNickname());
        SPUtils.saveBaseUserInfo(mContext, userInfoBean);
    }

    @OnClick({R.id.policyLiveTelecastLayout, R.id.mDocumentImg, R.id.mMoreZhiBoTv, R.id.newsLayout, R.id.policyLayout,
            R.id.mNoticeImg, R.id.mCreditCourseLayout, R.id.mFollowStudy, R.id.mMoreCourseTv, R.id.mMBACourseLayout,
            R.id.mMoreInfoTv, R.id.mRecentWatchCloseImg, R.id.mRecentWatchLayout, R.id.mRecentWatchPlayImg, R.id.marqueeView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRecentWatchLayout: //课程播放
            case R.id.mRecentWatchPlayImg:
                // These branches proceed only when Utils.isClickAllowed returns true for this tap.
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                    intent.putExtra("mId", courseId);
                    // Sends from 1 together with the stored chapter and lesson ids, and starts
                    // with 20018 so the returned result refreshes the recent-watch record.
                    intent.putExtra("from", 1);
                    intent.putExtra("chapterId", chapterId);
                    intent.putExtra("lessonId", lessonId);
                    startActivityForResult(intent, 20018);
                }
                break;
            case R.id.mRecentWatchCloseImg:
                mRecentWatchLayout.setVisibility(View.GONE);
                // Sets the flag that keeps the card hidden when later recent-watch records arrive.
                isCloseRecentWatch = true;
                break;
            case R.id.mMBACourseLayout:
                AppManager.Instance().forwardActivity(getActivity(), MBACourseActivity.class);
                break;
            case R.id.mMoreInfoTv:
                if (Utils.isClickAllowed()) {
                    Intent intent = new Intent(mContext, IntroInfoActivity.class);
                    intent.putExtra("type", newsType);
                    intent.putExtra("show_site", "0");
                    startActivity(intent);
                }
                break;
            case R.id.mMoreCourseTv:
                if (Utils.isClickAllowed()) {
                    onChangeFragmentListener.onChangeFragmentListener(1);
                }
                break;
            //跟学
            case R.id.mFollowStudy:
                if (mFollowStudyId != -1) {
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                        intent.putExtra("mId", String.valueOf(mFollowStudyId));
                        // The follow-study course opens with orderType "1" on top of its id.
                        intent.putExtra("orderType", "1");
                        startActivity(intent);
                    }
                } else {
                    Toasty.warning(mContext, "暂无跟学团").show();
                }
                break;
            case R.id.mCreditCourseLayout://学分课
                // Logged-in users open the credit courses directly. Anyone else goes to login with
                // request code 20015, which onActivityResult handles.
                if (SPUtils.isLogin(mContext)) {
                    AppManager.Instance().forwardActivity(getActivity(), CreditCourseActivity.class);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intent, 20015);
                }
                break;
            case R.id.newsLayout:
                // A tab switch always runs clear, then set newsType, then select, so the
                // highlighted tab, the requested list and the "type" extra for more-info stay in
                // step.
                clearTab();
                newsType = 8;
                chooseTab(8);
                break;
            case R.id.policyLayout:
                clearTab();
                newsType = 9;
                chooseTab(9);
                break;
            //公告
            case R.id.mNoticeImg:
                // The notice screen opens only when a token is stored; otherwise login is started
                // with 20015, and a successful return opens the notices from onActivityResult.
                if (!SPUtils.getToken(mContext).isEmpty()) {
                    AppManager.Instance().forwardActivity(getActivity(), NoticeActivity.class);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivityForResult(intent, 20015);
                }
                break;
            //近期直播更多
            case R.id.mMoreZhiBoTv:
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, RecentlyLiveTelecastActivity.class));
                }
                break;
            //政策直播间
            case R.id.policyLiveTelecastLayout:
                // Opens the free-course screen with "type" set to 1.
                AppManager.Instance().forwardActivity(getActivity(), FreeCourseActivity.class, "type", 1);
                break;
            //资料文档
            case R.id.mDocumentImg:
                if (Utils.isClickAllowed()) {
                    startActivity(new Intent(mContext, DocumentActivity.class));
                }
                break;
        }
    }

    @Override
    public void onShowUnReadNotice(Integer num) {
        // A positive count shows the red dot. Zero or a negative count hides it with INVISIBLE, so
        // the layout does not shift. For example, a count of 3 shows the dot and sets the badge to
        // 3, while 0 hides the dot and sets the badge to 0.
        if (num > 0) {
            mDotImg.setVisibility(View.VISIBLE);
        } else {
            mDotImg.setVisibility(View.INVISIBLE);
        }
        // Negative counts skip the launcher badge; any exception from BadgeUtils is only logged,
        // so the listener below is still notified.
        if (num >= 0) {
            try {
                BadgeUtils.setCount(num, mContext);
            } catch (Exception e) {
                LogUtil.d("--->" + e.getMessage());
            }
        }
        // The host is notified with the raw count, even when it is negative.
        toActivityListener.onNumChangeListener(num);
    }

    /**
     * 设置更改fragment监听
     *
     * @param listener 监听
     */
    public void setOnChangeFragmentListener(OnChangeFragmentListener listener) {
        onChangeFragmentListener = listener;

    }

    /**
     * 设置未读公告数量变化监听
     *
     * @param listener 监听
     */
    public void setToActivityListener(OnNoticeNumChangeListener listener) {
        toActivityListener = listener;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }
}
