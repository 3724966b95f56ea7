/*
 * Shows a paged course list for one category, with pull-to-refresh and load-more on scroll. The
 * category id and a "type" extra come from the launching intent: type "zhi_bo" requests course
 * types "1" and "2", anything else requests "0", and every request also passes the fixed arguments
 * "0" and "15". onShowCourseList sets page and maxPage from each reply, and the scroll listener
 * reads them to decide whether to fetch the next page or mark the list complete. Tapping a course
 * opens login when no token is stored, and otherwise a group or normal course detail screen.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.persenter.MoreCoursePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMoreCourseView;
import com.ralvavik.kaoyantong.ui.activity.pin.PinTuanCourseDetailActivity;
import com.ralvavik.kaoyantong.ui.adapter.MoreCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MoreCourseActivity extends BaseMvpActivity<MoreCoursePresenter> implements IMoreCourseView {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MoreCourseAdapter mAdapter;

    /**
     * Both start at 1, so a load-more before the first reply finds no further page and only marks
     * the adapter complete.
     */
    private int page = 1;
    private int maxPage = 1;
    private int categoryId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_more_course;
    }

    private List<String> courseType;
    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // categoryId falls back to 0 when the extra is absent. The caller must supply "type",
        // since its value is compared directly.
        categoryId = intent.getIntExtra("categoryId", 0);
        String type = intent.getStringExtra("type");
        courseType = new ArrayList<>();
        if (type.equals("zhi_bo")) {
            courseType.add("1");
            courseType.add("2");
        } else {
            courseType.add("0");
        }
        // Requests the first page; the result arrives later through onShowCourseList.
        mPresenter.getCourseList(categoryId, "0", courseType, "15", page);
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232,
                R.color.color_b5bdce);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clears the adapter and resets page before requesting page 1, so the list starts
            // empty when that reply arrives.
            mAdapter.clearData();
            page =1;
            mPresenter.getCourseList(categoryId,"0",courseType,"15",1);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // For example, after a reply with current_page 2 and last_page 5, reaching the end
                // sets page to 3 and requests it; once page equals 5, the adapter is marked
                // complete instead.
                if (page < maxPage) {
                    page++;
                    mPresenter.getCourseList(categoryId,"0",courseType,"15",page);
                } else {
                    mAdapter.completeAll();
                }

            }
        };
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);
        mAdapter = new MoreCourseAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(courseInfoBean -> {
            // An empty stored token sends the user to LoginActivity instead of a detail screen.
            if (SPUtils.getToken(mContext).isEmpty()) {
                AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
            } else {
                //拼团课程详情
                if (courseInfoBean.getIs_group() == 1) {
                    // A group course opens PinTuanCourseDetailActivity only when getGroup_user is
                    // not 1; otherwise the tap does nothing. Both branches pass the course id as
                    // the string extra "mId".
                    if (courseInfoBean.getGroup_user() != 1) {
                        AppManager.Instance().forwardActivity(mContext, PinTuanCourseDetailActivity.class, "mId", String.valueOf(courseInfoBean.getId()));
                    }
                } else {
                    AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(courseInfoBean.getId()));
                }

            }
        });


    }


    @Override
    protected void onReLogin() {
    }

    @Override
    public void onShowCourseList(int last_page, int current_page, List<CourseInfoBean> listBean) {
        // The server's values replace the local counters, so page matches what was actually
        // returned.
        maxPage = last_page;
        page = current_page;

        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty list switches to the EMPTY state and loads an animated GIF with Glide
        // into the empty layout's imageView, when that layout exists.
        if (listBean == null || listBean.size() <= 0) {

            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyImageView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyImageView != null) {
                ImageView imageView = emptyImageView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().
                        load(R.mipmap.ic_no_data_gif).
                        into(imageView);
            }
        } else {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }

            // On the last page the adapter is marked complete, so later scrolls stop asking for
            // more.
            if (page >= maxPage) {
                mAdapter.completeAll();
            }
            mAdapter.setData(listBean);
        }
    }

    @Override
    protected MoreCoursePresenter createPresenter() {
        return new MoreCoursePresenter();
    }
}
