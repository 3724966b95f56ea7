/*
 * Shows a paged, pull-to-refresh list of courses for one category id carried in the fragment
 * arguments, with an animated empty-state image when a reply holds no items. initViewsAndListener
 * reads the id, wires the refresh handler, the load-more scroll listener and the adapter, then
 * requests page 1 with a size of "10". The presenter answers through onShowCourseList, which
 * stores the current and total page numbers. The load-more listener checks those numbers before it
 * asks for the next page, so page and maxPage are shared by the refresh handler, the scroll
 * listener and the callback.
 */
package com.ralvavik.kaoyantong.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.HomeCourseListPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IHomeCourseListView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.adapter.CourseSquareAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.MySwipeRefreshLayout;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

public class CourseListFragment extends BaseMvpFragment<HomeCourseListPresenter> implements IHomeCourseListView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private CourseSquareAdapter mCourseAdapter;
    /**
     * Read once in initViewsAndListener and sent with every request, including refreshes and
     * load-more calls.
     */
    private int categoryId;
    /**
     * One-based page number. Refresh and load-more set it before a request, and each reply
     * overwrites it with the page the server reports.
     */
    private int page = 1;
    /**
     * Starts at 1, so before the first reply page < maxPage is false (1 < 1) and scrolling
     * requests nothing extra.
     */
    private int maxPage = 1;

    public CourseListFragment() {
    }

    /**
     * Puts the id into the arguments bundle so initViewsAndListener can read it back with
     * requireArguments. That call throws IllegalStateException when no arguments were set.
     */
    public CourseListFragment(int id) {
        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        setArguments(args);
        LogUtil.d("id: " + id);
    }

    @Override
    protected HomeCourseListPresenter createPresenter() {
        return new HomeCourseListPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    protected void initViewsAndListener() {
        categoryId = requireArguments().getInt("categoryId");
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232, R.color.color_b5bdce);
        // Clearing the adapter and resetting page before the request makes the list rebuild from
        // page 1 instead of keeping rows from later pages.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mCourseAdapter.clearData();
            page = 1;
            mPresenter.getCourseList(categoryId, 1, "10");
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Requests the next page only while more remain. For example, after a reply reporting page
        // 2 of 5, reaching the end requests page 3; after page 5 of 5 nothing is sent.
        OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                if (page < maxPage) {
                    page++;
                    mPresenter.getCourseList(categoryId, page, "10");
                }
            }
        };

        mRecyclerView.addOnScrollListener(onLoadMoreListener);
        mCourseAdapter = new CourseSquareAdapter(mContext, false);
        mRecyclerView.setAdapter(mCourseAdapter);
        // A tapped course opens CourseDetailsActivity, with the course id passed as a string extra
        // under "mId".
        mCourseAdapter.setOnItemClick((bean, position) -> AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class,
                "mId",String.valueOf(bean.getId())));
        mPresenter.getCourseList(categoryId, page, "10");
    }

    @Override
    protected void loadData() {
        LogUtil.d("loadData()");

    }

    @Override
    public void onShowCourseList(int mCurrentPage, int mTotalPages, List<CourseInfoBean> data) {
        this.maxPage = mTotalPages;
        this.page = mCurrentPage;
        // Stops the refresh spinner whether the reply holds data or not.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // A null or empty reply switches the whole view to the empty state, even when it answers a
        // load-more request.
        if (data != null && data.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // Once the reported page reaches the total, the adapter is told everything is loaded
            // before the final rows are handed over.
            if (page >= maxPage) {
                mCourseAdapter.completeAll();
            }
            mCourseAdapter.setData(data);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // getView can return null, so the GIF is loaded into the empty layout's imageView only
            // when that layout exists.
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                Glide.with(mContext)
                    .asGif()
                    .load(R.mipmap.ic_no_data_gif)
                    .into(imageView);
            }
        }

    }
}
