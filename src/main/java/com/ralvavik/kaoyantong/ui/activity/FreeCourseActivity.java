/*
 * Paged list of free courses, run in one of two modes chosen by the intent extra "type": 1 sends
 * isLive values "1" and "2", 2 sends "0", and any other value finishes the screen. page and
 * maxPage are shared by pull-to-refresh, scroll-to-load-more and the presenter callback. The
 * callback overwrites both from the server reply, replacing the list on page 1 and appending on
 * later pages. Tapping a course opens its detail screen, or the login screen if no token is
 * stored.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CourseResultBean;
import com.ralvavik.kaoyantong.persenter.FreeCoursePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IFreeCourseView;
import com.ralvavik.kaoyantong.ui.adapter.FreeCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseActivity extends BaseMvpActivity<FreeCoursePresenter> implements IFreeCourseView {

    @BindView(R.id.mTitleBar)
    TitleLayout mTitleBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;


    private FreeCourseAdapter mAdapter;
    /**
     * Filter values sent with every list request, filled once in initListener from the "type"
     * extra.
     */
    private List<String> isLive;
    /**
     * Page last requested or last received; starts at 1.
     */
    private int page = 1;
    /**
     * Last page number reported by the server. It stays 1 until the first reply, so load-more only
     * marks the list complete before then.
     */
    private int maxPage = 1;


    @Override
    protected FreeCoursePresenter createPresenter() {
        return new FreeCoursePresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_free_course;
    }

    @Override
    protected void initListener() {
        isLive = new ArrayList<>();

        int type = getIntent().getIntExtra("type", 0);
        if(type == 1){
            mTitleBar.getTitle().setText("政策直播");
            isLive.add("1");
            isLive.add("2");
        }else if(type == 2){
            mTitleBar.getTitle().setText("免费系统课");
            isLive.add("0");
        }else {
            finish();
        }

        mPresenter.getFreeCourseList(isLive, page);

    }

    @Override
    protected void initViews() {

        // Refresh clears the adapter and starts again from page 1, so the reply takes the page ==
        // 1 branch and replaces the data.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getFreeCourseList(isLive, page);
        });

        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Asks for the next page only while below maxPage. With page 2 of 3 it requests 3;
                // at 3 of 3 it tells the adapter that everything is loaded.
                if(page < maxPage){
                    page = page + 1;
                    mPresenter.getFreeCourseList(isLive, page);
                }else {
                    mAdapter.completeAll();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(300);
        }
        mAdapter = new FreeCourseAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClick(itemId -> {
            // An empty stored token sends the user to login instead. Otherwise the course id goes
            // to the detail screen as a string under "mId".
            if(SPUtils.getToken(mContext).isEmpty()){
                AppManager.Instance().forwardActivity(mContext, LoginActivity.class);
            }else {
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(itemId));
            }
        });

    }

    @Override
    protected void onReLogin() {
        // After a re-login, repeats the request for the current page with the same filter.
        mPresenter.getFreeCourseList(isLive, page);
    }

    @Override
    public void onShowCourseList(CourseResultBean bean) {

        // Stops the refresh spinner on any reply, whether or not it came from pull-to-refresh.
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }

        // Server values overwrite the local counters, so page follows what was actually returned.
        maxPage = bean.getLast_page();
        page = bean.getCurrent_page();
        if(bean.getData().size()>0){
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            if(page == 1){
                mAdapter.setData(bean.getData());
            }else {
                mAdapter.addDate(bean.getData());
            }
        }else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The empty-state view may be null, so its image view is looked up only when it
            // exists.
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if(view != null) {
                ImageView img_view = (ImageView) view.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(img_view);
            }
        }
    }
}
