/*
 * Shows the signed-in user's courses on one screen: a week calendar that flags days with courses,
 * a horizontal strip of the selected day's live sessions, a row of five category tabs, and the
 * course list itself. The init methods build each list and its click handlers. Presenter calls
 * then fetch data, and the presenter answers through the onShow callbacks, which fill the
 * adapters. Three fields carry state between these paths: mDateList (the week, shared with the
 * calendar adapter), date (the selected day) and type (the selected tab id).
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.DayBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.CourseFragmentPre;
import com.ralvavik.kaoyantong.persenter.iView.ICourseFragmentView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.adapter.CalendarAdapter;
import com.ralvavik.kaoyantong.ui.adapter.CourseNoticeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.ui.adapter.MyCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.ConstantsKt;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.ToastUtils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyCourseFragment
 * @Description: 我的课程
 */
public class MyCourseFragment extends BaseMvpFragment<CourseFragmentPre>
        implements ICourseFragmentView {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;   //日历

    @BindView(R.id.mNoticeLayout)
    LinearLayout mNoticeLayout;
    @BindView(R.id.mCourseNoticeRv)
    RecyclerView mCourseNoticeRv;  //当天直播信息

    @BindView(R.id.mCourseTypeRv)
    RecyclerView mCourseTypeRv;   //课程类型选择（最新/组合课/直播课/录播课/历史课程）
    @BindView(R.id.mMyRecyclerView)
    MyRecyclerView mMyRecyclerView;  //课程列表
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView; //内容/无数据状态切换

    private MyCourseAdapter courseAdapter; //课程适配器
    private CalendarAdapter adapter;    //日历适配器
    private CourseNoticeAdapter mNoticeAdapter;

    /**
     * The week shown in the calendar; the same list object is handed to the calendar adapter and
     * later has its hasCourse flags set by onShowCalendarData.
     */
    private List<DayBean> mDateList;
    /**
     * Day passed to getOneDayData; it is set to today in initTopDateLayout only when the week has
     * more than one day, and replaced by each calendar tap, so otherwise it stays null.
     */
    private String date;
    /**
     * Id of the selected tab, 0 to 4 as built in initCourseType; it picks the list to fetch and
     * whether a long press offers adding to or removing from history.
     */
    private int type = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected CourseFragmentPre createPresenter() {
        return new CourseFragmentPre();
    }

    @Override
    protected void initViewsAndListener() {
        // Each init step creates an adapter that loadData and the onShow callbacks dereference, so
        // these must finish before any data arrives; initTopDateLayout also sends the first
        // calendar request, so mPresenter must already exist here.
        initTopDateLayout();
        initTodayLiveTelecast();
        initCourseType();
        initCourseRecyclerView();
    }

    /**
     * Also bound to the swipe-refresh listener, so a pull repeats both requests with the current
     * date and type.
     */
    @Override
    protected void loadData() {
        /*
        1、获取所选日期的直播信息
        2、重新获取当前类型的课程列表
         */
        getOneDayData();
        courseAdapter.clearData();
        mPresenter.getMyCourseList(type);

    }

    @Override
    public void onShowLiveTelecastCourseList(List<MyCourseBean> list) {
        // Each list callback first stops the refresh spinner and empties the adapter, so results
        // replace rather than append; a non-empty list shows CONTENT, while an empty one switches
        // to EMPTY and plays the no-data GIF in that layout's imageView when the empty view
        // exists.
        mSwipeRefreshLayout.setRefreshing(false);
        courseAdapter.clearData();
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            courseAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);
            }
        }
    }

    @Override
    public void onShowOneDayData(List<CourseCalendarBean> data) {
        // Entries for the chosen day replace the strip's items; an empty result hides the whole
        // notice layout rather than showing an empty strip.
        if (data.size() > 0) {
            mNoticeLayout.setVisibility(View.VISIBLE);
            mNoticeAdapter.clearData();
            mNoticeAdapter.setData(data);
        } else {
            mNoticeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same handling as onShowLiveTelecastCourseList: stop the spinner, then replace the items or
     * show the empty GIF.
     */
    @Override
    public void onShowGroupCourseList(List<MyCourseBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        courseAdapter.clearData();
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            courseAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);
            }
        }
    }

    /**
     * Same replace-or-empty handling as the other list callbacks.
     */
    @Override
    public void onShowRecordedCourseList(List<MyCourseBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        courseAdapter.clearData();
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            courseAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);
            }
        }
    }

    /**
     * Same replace-or-empty handling, used for the history list.
     */
    @Override
    public void onShowHistoryCourseList(List<MyCourseBean> list) {
        mSwipeRefreshLayout.setRefreshing(false);
        courseAdapter.clearData();
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            courseAdapter.setData(list);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);
            }
        }
    }

    @Override
    public void onShowCalendarData(List<CourseCalendarBean> list) {
        // A null or empty result leaves the calendar untouched, including any flags already set.
        if (list == null || list.isEmpty()) return;
        int size = list.size();
        // A day is marked when its time string equals any entry's date; with seven days and
        // entries for two of them, exactly those two get hasCourse true. Flags are only set here,
        // never cleared, and the nested loop makes days times entries comparisons.
        for (int i = 0; i < mDateList.size(); i++) {
            String time = mDateList.get(i).getTime();
            for (int j = 0; j < size; j++) {
                if (time.equals(list.get(j).getDate())) {
                    mDateList.get(i).setHasCourse(true);
                }
            }
        }
        // Resetting the same list redraws the calendar with the new flags.
        adapter.clearData();
        adapter.setData(mDateList);
    }

    @Override
    public void onShowHistoryCourseResult() {
        // After an add or remove succeeds, the current tab reloads so the list reflects the moved
        // course.
        ToastUtils.showToast("操作成功");
        courseAdapter.clearData();
        mPresenter.getMyCourseList(type);
    }

    private void getOneDayData() {
        mPresenter.getOneDayData(date);
    }

    private void initCourseRecyclerView() {
        mMyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new MyCourseAdapter(mContext);
        mMyRecyclerView.setAdapter(courseAdapter);
        // A tap opens course details, passing course_id (not id) as a string extra named "mId".
        courseAdapter.setOnItemClickListener((bean, position) -> {
            AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(bean.getCourse_id()));
        });
        // Tabs 0 to 3 offer adding the pressed course to history; any other type, which here means
        // tab 4, offers removing it. The dialog receives the bean's id, not its course_id.
        courseAdapter.setOnItemLongClickListener((bean, position) -> {
            if (type == 0)//最新
            {
                boolean isHistory = true;
                showDialog(isHistory, bean.getId());
            } else if (type == 1) {
                boolean isHistory = true;
                showDialog(isHistory, bean.getId());
            } else if (type == 2) {
                boolean isHistory = true;
                showDialog(isHistory, bean.getId());
            } else if (type == 3) {
                boolean isHistory = true;
                showDialog(isHistory, bean.getId());
            } else {
                boolean isHistory = false;
                showDialog(isHistory, bean.getId());
            }
        });
    }

    private void showDialog(boolean isHistoryCourse, int id) {
        // The flag chooses the prompt text and is passed unchanged to historyCourse; only the
        // positive button sends the request, after dismissing the dialog.
        String content = isHistoryCourse ? "是否确认加入历史课程？" : "是否确认移除历史课程？";
        MaterialDialogUtils.showBasicDialog(mContext, "提示", content)
                .positiveColor(ContextCompat.getColor(mContext, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(mContext, R.color.color_b5bdce))
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.historyCourse(isHistoryCourse, id);
                })
                .show();
    }

    private void initCourseType() {
        // Tab ids double as the type codes sent to getMyCourseList, with tab 0 preselected to
        // match type's initial value 0.
        List<CategoryBean> mList = new ArrayList<>();
        mList.add(new CategoryBean(0, "最新", true));
        mList.add(new CategoryBean(1, "组合课", false));
        mList.add(new CategoryBean(2, "直播课", false));
        mList.add(new CategoryBean(3, "录播课", false));
        mList.add(new CategoryBean(4, "历史课程", false));
        mCourseTypeRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mCourseTypeRv.setNestedScrollingEnabled(false);
        HomeTabAdapter adapter = new HomeTabAdapter(mContext, false);
        mCourseTypeRv.setAdapter(adapter);
        adapter.setItemClick((bean, position) -> {
            adapter.setSelectTab(position);
            // type comes from the bean id, not the position; no clear happens here because every
            // list callback clears the adapter itself.
            type = bean.getId();
            mPresenter.getMyCourseList(type);
        });
        adapter.clearData();
        adapter.setData(mList);
    }

    /**
     * 初始化当天直播课程
     */
    private void initTodayLiveTelecast() {
        // Attaching a LinearSnapHelper to the horizontal list makes a fling settle on one notice
        // card.
        SnapHelper snapHelper = new LinearSnapHelper();
        mCourseNoticeRv.setNestedScrollingEnabled(false);
        snapHelper.attachToRecyclerView(mCourseNoticeRv);
        mCourseNoticeRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mNoticeAdapter = new CourseNoticeAdapter(mContext);
        mCourseNoticeRv.setAdapter(mNoticeAdapter);
        mNoticeAdapter.setOnItemClickListener((bean, position) -> {
            // A bean carrying both live objects takes this branch only, so the second branch runs
            // just when getYunxiLiveBean is null.
            if (null != bean.getYunxiLiveBean()) {//云溪直播
                // The introduction goes into a shared constant rather than the intent; the
                // activity's extras hold a Bundle under key "Bundle" with webinar_id and
                // image_url.
                ConstantsKt.setNOTICE(bean.getYunxiLiveBean().getIntroduction());
                Bundle bundle = new Bundle();
                bundle.putString("webinar_id", bean.getYunxiLiveBean().getWebinar_id());
                bundle.putString("image_url", bean.getYunxiLiveBean().getImg_url());
                Intent intent = new Intent(mContext, PelvadorWatchActivity.class);
                intent.putExtra("Bundle", bundle);
                startActivity(intent);
            } else if (null != bean.getLiveTelecast()) {//百家云直播
                // Only type 1 enters a live room; any other type just logs, and a bean with
                // neither live object does nothing.
                if (bean.getLiveTelecast().getType() == 1) {//直播
                    LiveSDK.customEnvironmentPrefix = "YOUR_BAIJIAYUN_PREFIX";
                    // An empty stored avatar selects the enterRoom overload without an avatar
                    // argument; both overloads show SDK messages as a warning toast.
                    if (SPUtils.getAvatar(mContext).isEmpty()) {
                        LiveSDKWithUI.enterRoom(mContext, bean.getLiveTelecast().getStudent_code(), SPUtils.getNickName(mContext), (msg) -> Toasty.warning(mContext, msg).show());

                    } else {
                        LiveSDKWithUI.enterRoom(mContext, bean.getLiveTelecast().getStudent_code(), SPUtils.getNickName(mContext), SPUtils.getAvatar(mContext), (msg) -> Toasty.warning(mContext, msg).show());

                    }
                } else {

                    LogUtil.d("云溪直播");
                }
            }
        });
    }

    /**
     * 初始化日历
     */
    private void initTopDateLayout() {
        mDateList = DateTimeUtils.getWeekData();
        mSwipeRefreshLayout.setOnRefreshListener(this::loadData);

        // Seven columns put one day per cell, so a seven-day week fills a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        adapter = new CalendarAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((bean, position) -> {
            date = bean.getTime();
            getOneDayData();
        });
        adapter.setData(mDateList);

        // The calendar request spans from the first day's time to the last day's; with fewer than
        // two days no request is sent and date is left unset.
        int size = mDateList.size();
        if (size > 1) {
            mPresenter.getCalendarData(mDateList.get(0).getTime(),
                    mDateList.get(size - 1).getTime());
            date = DateTimeUtils.getTodayDate();
        }
    }
}
