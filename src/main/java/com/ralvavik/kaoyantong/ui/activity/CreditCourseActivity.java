/*
 * Lists courses in pages, filtered by a two-tab choice, "已互认" (id 1) or "全部" (id 0), stored in
 * isCredit. A tab click or a pull-to-refresh clears the list and asks the presenter for page 1.
 * Scrolling to the end asks for the next page while page is below maxPage. The presenter answers
 * through onShowCreditCourseList, noApprobatorySchool or shouldLogin. shouldLogin opens
 * LoginActivity with request code 10001, and a matching result reloads the list.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.CourseInfoBean;
import com.ralvavik.kaoyantong.persenter.CreditCoursePre;
import com.ralvavik.kaoyantong.persenter.iView.ICreditCourseView;
import com.ralvavik.kaoyantong.ui.adapter.CourseSquareAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以互认课程
 */

public class CreditCourseActivity extends BaseMvpActivity<CreditCoursePre> implements ICreditCourseView {

    @BindView(R.id.mTabRecyclerView)
    RecyclerView mTabRecyclerView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private CourseSquareAdapter mCourseAdapter;

    /**
     * Page last requested or returned, starting at 1.
     */
    private int page = 1;
    /**
     * Total pages reported by the presenter; load-more stops once page reaches it.
     */
    private int maxPage = 1 ;
    /**
     * Filter sent with every request, taken from the id of the selected tab.
     */
    private int isCredit = 0 ;

    @Override
    protected CreditCoursePre createPresenter() {
        return new CreditCoursePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_credit_course;
    }

    @Override
    protected void initViews() {
        initCreditCourseTab();
        initRecyclerView();
    }

    @Override
    protected void initListener() {
        mPresenter.getCreditCourseList(isCredit,page);
    }

    @Override
    protected void onReLogin() {

    }

    /**
     * 互认课程Tab标签适配器
     */
    private void initCreditCourseTab() {
        List<CategoryBean> leftBeanList = new ArrayList<>();
        // The bean ids 1 and 0 become isCredit values, so position 0 means "已互认" and position 1
        // means "全部".
        leftBeanList.add(new CategoryBean(1, "已互认", true));
        leftBeanList.add(new CategoryBean(0, "全部", false));
        mTabRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTabRecyclerView.setNestedScrollingEnabled(false);
        HomeTabAdapter mTabAdapter = new HomeTabAdapter(this, false);
        mTabRecyclerView.setAdapter(mTabAdapter);
        //事件
        mTabAdapter.setItemClick((bean, position) ->
        {
            // Switching tabs selects the new tab, changes the filter, empties the list and starts
            // again from page 1.
            mTabAdapter.setSelectTab(position);
            isCredit = bean.getId() ;
            mCourseAdapter.clearData();
            page = 1 ;
            mPresenter.getCreditCourseList(isCredit,1);
        });
        // 根据登录状态选择默认标签
        mTabAdapter.clearData();
        mTabAdapter.setData(leftBeanList);
        String token = SPUtils.getToken(this);
        // With an empty token, the "全部" tab (position 1, isCredit 0) is preselected; otherwise the
        // "已互认" tab (position 0, isCredit 1) is.
        if (token.isEmpty()){
            isCredit = 0 ;
            mTabAdapter.setSelectTab(1);
        }else {
            isCredit = 1 ;
            mTabAdapter.setSelectTab(0);
        }
    }

    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.color_ff5232,
                R.color.color_b5bdce
        );
        //下拉刷新，重新加载第一页
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh resets the same way as a tab change, keeping the current filter.
            mCourseAdapter.clearData();
            page = 1 ;
            mPresenter.getCreditCourseList(isCredit,1);
        });

        OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // For example, with page 2 and maxPage 3, page 3 is requested; once page is 3,
                // nothing more is requested.
                if (page < maxPage) {
                    ++page;
                    mPresenter.getCreditCourseList(isCredit,page);
                }
            }
        };
        mRecyclerView.addOnScrollListener(mOnLoadMoreListener);
        mCourseAdapter = new CourseSquareAdapter(this, false);
        mRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnItemClick((bean, position) -> {
            // Opens course details with the course id passed as a string under "mId".
            AppManager.Instance().forwardActivity(CreditCourseActivity.this, CourseDetailsActivity.class,
                    "mId", String.valueOf(bean.getId()));
        });
    }

    @Override
    public void noApprobatorySchool(String msg) {
        // Stops the refresh spinner so it does not keep turning over the empty view.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        View viewEmpty = multiStateView.getView(MultiStateView.ViewState.EMPTY);
        if (viewEmpty != null) {
            ImageView imageView = viewEmpty.findViewById(R.id.imageView);
            TextView mTvMsg = viewEmpty.findViewById(R.id.textView);
            com.bumptech.glide.Glide.with(mContext).asGif().load(Integer.valueOf(R.mipmap.ic_no_data_gif)).into(imageView);
            mTvMsg.setText(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功返回后重新加载
        if (resultCode == 10001 &&
                requestCode == 10001) {
            mPresenter.getCreditCourseList(isCredit, page);
        }
    }


    @Override
    public void onShowCreditCourseList(int mPage, int mTotalPage, List<CourseInfoBean> mList) {
        // The presenter's page and total replace the local counters, so the next load-more
        // continues from the page that actually arrived.
        this.maxPage = mTotalPage;
        this.page = mPage;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mList != null && mList.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // On the last page, the adapter is told completeAll before the items are added.
            if (page >= maxPage) {
                mCourseAdapter.completeAll();
            }
            mCourseAdapter.setData(mList);
        } else {
            // A null or empty list switches to the empty state whatever the page, with a fixed
            // message and GIF.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View viewEmpty = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (viewEmpty != null) {
                ImageView imageView = viewEmpty.findViewById(R.id.imageView);
                TextView mTvMsg = viewEmpty.findViewById(R.id.textView);
                mTvMsg.setText("此处什么也没有...");
                com.bumptech.glide.Glide.with(mContext).asGif().load(Integer.valueOf(R.mipmap.ic_no_data_gif)).into(imageView);
            }
        }
    }

    @Override
    public void shouldLogin() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Request code 10001 is the one onActivityResult checks before reloading.
        startActivityForResult(intent, 10001);
    }
}
