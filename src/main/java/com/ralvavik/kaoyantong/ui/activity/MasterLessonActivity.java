/*
 * Shows a horizontal strip of today's course notices above a vertical list of the user's courses,
 * with a shared empty state. initListener asks the presenter for today's calendar data and for the
 * course list. The answers arrive in onShowOneDayData and onShowMyCourseList; each shows or hides
 * its section and records in isHasNotice or isHasPlan whether it had items. Tapping a notice opens
 * PelvadorWatchActivity or a LiveSDKWithUI room, and tapping a course opens CourseDetailsActivity.
 * Pinning a course calls lessonToTop, whose result clears and reloads the list.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.LiveSDK;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.CourseCalendarBean;
import com.ralvavik.kaoyantong.bean.MyCourseBean;
import com.ralvavik.kaoyantong.persenter.MasterLessonPre;
import com.ralvavik.kaoyantong.persenter.iView.IMasterLessonView;
import com.ralvavik.kaoyantong.ui.activity.pelvador.PelvadorWatchActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseNoticeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.MasterLessonAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.ConstantsKt;
import com.ralvavik.kaoyantong.utils.DateTimeUtils;
import com.ralvavik.kaoyantong.utils.MaterialDialogUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;

import java.util.Iterator;
import java.util.List;

public class MasterLessonActivity extends BaseMvpActivity<MasterLessonPre> implements IMasterLessonView {
    @BindView(R.id.mCourseNoticeRv)
    RecyclerView mCourseNoticeRv;
    @BindView(R.id.mNoticeLayout)
    LinearLayout mNoticeLayout;
    @BindView(R.id.mPlanLayout)
    LinearLayout mPlanLayout;
    @BindView(R.id.mCourseListRv)
    RecyclerView mCourseListRv;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private CourseNoticeAdapter mNoticeAdapter;
    private MasterLessonAdapter courseAdapter;
    /**
     * Both start true, so an empty notice response that arrives before the course list does not
     * switch to the empty state by itself.
     */
    private boolean isHasNotice = true;
    private boolean isHasPlan = true;

    private void showDialog(boolean isAdd, int type) {
        // isAdd only selects the message text; the empty string is the starting value before one
        // of the two is chosen.
        String content = "";
        if (isAdd) {
            content = "是否确认加入历史课程？";
        } else {
            content = "是否确认移除历史课程？";
        }
        MaterialDialogUtils.showBasicDialog(mContext, "提示", content)
                .positiveColor(ContextCompat.getColor(mContext, R.color.color_2572ff))
                .negativeColor(ContextCompat.getColor(mContext, R.color.color_b5bdce))
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                }).show();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_master_lesson;
    }

    @Override
    protected MasterLessonPre createPresenter() {
        return new MasterLessonPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        // Both requests are issued once, when listeners are set up; their results come back
        // through onShowOneDayData and onShowMyCourseList.
        mPresenter.getOneDayData(DateTimeUtils.getTodayDate());
        mPresenter.getMyCourseList();
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal so notices scroll sideways; the course list below keeps the default vertical
        // orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //课程预告列表
        mCourseNoticeRv.setLayoutManager(linearLayoutManager);
        mNoticeAdapter = new CourseNoticeAdapter(mContext);
        mCourseNoticeRv.setAdapter(mNoticeAdapter);

        //课程列表
        mCourseListRv.setLayoutManager(new LinearLayoutManager(mContext));
        courseAdapter = new MasterLessonAdapter(mContext);
        mCourseListRv.setAdapter(courseAdapter);

        mNoticeAdapter.setOnItemClickListener(new OnItemClickListener<CourseCalendarBean>() {
            @Override
            public void onItemClick(CourseCalendarBean courseCalendarBean, int position) {
                //微吼直播回看、直播
                if (courseCalendarBean.getYunxiLiveBean() != null) {
                    // The introduction is passed through ConstantsKt.setNOTICE, not the Bundle;
                    // webinar_id and image_url travel in a Bundle stored under the extra key
                    // "Bundle".
                    ConstantsKt.setNOTICE(courseCalendarBean.getYunxiLiveBean().getIntroduction());
                    Bundle data = new Bundle();
                    data.putString("webinar_id", courseCalendarBean.getYunxiLiveBean().getWebinar_id());
                    data.putString("image_url", courseCalendarBean.getYunxiLiveBean().getImg_url());
                    Intent intent = new Intent(mContext, PelvadorWatchActivity.class);
                    intent.putExtra("Bundle", data);
                    startActivity(intent);
                    //百家云直播
                } else {
                    LiveSDK.customEnvironmentPrefix = "YOUR_ENVIRONMENT_PREFIX";
                    // The enterRoom overload depends on the saved avatar: an empty avatar string
                    // uses the call without one. Both calls pass the student code and nickname and
                    // send any error e to the same handler.
                    if (SPUtils.getAvatar(mContext).isEmpty()) {
                        LiveSDKWithUI.enterRoom(mContext, courseCalendarBean.getLiveTelecast().getStudent_code(), SPUtils.getNickName(mContext), (e) -> {
                            es.dmoral.toasty.Toasty.warning(mContext, e).show();
                        });
                    } else {
                        LiveSDKWithUI.enterRoom(mContext, courseCalendarBean.getLiveTelecast().getStudent_code(), SPUtils.getNickName(mContext), SPUtils.getAvatar(mContext), (e) -> {
                            es.dmoral.toasty.Toasty.warning(mContext, e).show();
                        });
                    }
                }

            }
        });

        courseAdapter.setOnItemClickListener(new MasterLessonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyCourseBean courseBean, int position) {
                // The course id is passed as a string extra named mId.
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(courseBean.getCourse_id()));
            }

            @Override
            public void onLessonTopClick(int id) {
                // The result returns in onShowLessonTopResult, which reloads the whole list.
                mPresenter.lessonToTop(String.valueOf(id));
            }
        });

        courseAdapter.setOnItemLongClickListener(new MasterLessonAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(MyCourseBean courseBean, int position) {
                // A long press on any item asks the add question, whichever course was pressed.
                showDialog(true, 1);
            }
        });
    }

    @Override
    public void onShowOneDayData(List<CourseCalendarBean> beans) {
        // A non-empty list shows the strip; an empty one hides it and shows the empty state only
        // if the course list has already reported no items.
        if (beans.size() > 0) {
            isHasNotice = true;
            mNoticeLayout.setVisibility(View.VISIBLE);
            // clearData runs before setData on every load, so earlier notices are not kept
            // alongside the new ones.
            mNoticeAdapter.clearData();
            mNoticeAdapter.setData(beans);
            if (isHasNotice || isHasPlan) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
        } else {
            isHasNotice = false;
            mNoticeLayout.setVisibility(View.GONE);
            if (!isHasPlan) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                // The empty view is fetched after the state switch; the null check covers a state
                // with no view, and its imageView gets ic_no_data_gif through the Glide chain.
                View viewState = multiStateView.getView(MultiStateView.ViewState.EMPTY);
                if (viewState != null) {
                    ImageView imageView = viewState.findViewById(R.id.imageView);
                    com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
                }
            }
        }
    }

    @Override
    public void onShowMyCourseList(List<MyCourseBean> beans) {
        if (beans.size() > 0) {
            isHasPlan = true;
            mPlanLayout.setVisibility(View.VISIBLE);
            // Courses whose getCourse is null are removed with the iterator, which allows removal
            // while iterating. For example, three items where the second lacks a course leave two
            // for the adapter.
            Iterator<MyCourseBean> iterator = beans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getCourse() == null) {
                    iterator.remove();
                }
            }
            if (isHasNotice || isHasPlan) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            courseAdapter.setData(beans);
        } else {
            // An empty course list hides the plan section and, if there are no notices either,
            // switches to the empty state with the same no-data image.
            isHasPlan = false;
            mPlanLayout.setVisibility(View.GONE);
            if (!isHasNotice) {
                multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
                View viewState = multiStateView.getView(MultiStateView.ViewState.EMPTY);
                if (viewState != null) {
                    ImageView imageView = viewState.findViewById(R.id.imageView);
                    com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
                }
            }
        }

    }

    @Override
    public void onShowLessonTopResult(Object o) {
        // The list is cleared and requested again, so the new order comes from a fresh
        // getMyCourseList response rather than being rearranged locally.
        courseAdapter.clearData();
        mPresenter.getMyCourseList();
    }
}
