/*
 * Shows the user's documents as a paged list that can be filtered by category. The category tabs
 * set `type`. Pull-to-refresh, a tab change and scrolling to the end each ask the presenter for
 * one (type, page) pair. onShowDocumentListResult takes the page and maxPage that come back, and
 * either replaces or appends the adapter's rows. Tapping a row opens category 5 items in a picture
 * preview and every other item in FileDisplayActivity.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.PicturePreviewActivity;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.DocumentBean;
import com.ralvavik.kaoyantong.persenter.MyDocumentPre;
import com.ralvavik.kaoyantong.persenter.iView.IMyDocumentView;
import com.ralvavik.kaoyantong.ui.adapter.DocumentAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.widgets.SpaceItemDecoration;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/** 我的资料 **/
public class MyDocumentActivity extends BaseMvpActivity<MyDocumentPre> implements IMyDocumentView {

    @BindView(R.id.mDocumentTvRv)
    RecyclerView mDocumentTvRv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private DocumentAdapter mAdapter;
    /**
     * page is the page most recently requested or shown. The result handler overwrites it with the
     * page the server reports.
     */
    private int page = 1;
    /**
     * maxPage starts at 1, so before the first result arrives, scrolling to the end only marks the
     * list complete and requests nothing.
     */
    private int maxPage = 1;

    /**
     * type is the category id sent to the presenter. It starts at 0, which is the "全部" tab that is
     * selected first.
     */
    private int type = 0;

    @Override
    protected MyDocumentPre createPresenter() {
        return new MyDocumentPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_document;
    }

    @Override
    protected void onReLogin() {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(mContext, 0, DensityUtils.dp2px(this, 1), ContextCompat.getColor(mContext, R.color.divider)));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // If the last result was page 2 of 3, scrolling to the end requests page 3. Once
                // page equals maxPage, completeAll tells the adapter there is nothing more to
                // load.
                if (page < maxPage) {
                    page++;
                    mPresenter.getDocumentList(type, page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        mAdapter = new DocumentAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((item, pos) -> {
            // Category 5, the id the tab list labels JPG, opens PicturePreviewActivity with a
            // one-item list at position 0. Every other category passes its link as "mFileUrl" to
            // FileDisplayActivity.
            if (item.getDoc_cate_id() != 5) {
                Intent intent = new Intent(mContext, FileDisplayActivity.class);
                intent.putExtra("mFileUrl", item.getDoc_link());
                startActivity(intent);
            } else {
                ArrayList<String> mPicList = new ArrayList<>();
                mPicList.add(item.getDoc_link());
                Intent mPicCheckIntent = new Intent(mContext, PicturePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("picList", mPicList);
                bundle.putInt("pos", 0);
                bundle.putString("title", item.getDoc_name());
                mPicCheckIntent.putExtras(bundle);
                mContext.startActivity(mPicCheckIntent);
            }
        });
    }

    private void initSwipeRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Resetting page to 1 makes later load-more requests count again from the first page
            // of the current type.
            mAdapter.clearData();
            page = 1;
            mPresenter.getDocumentList(type, 1);
        });
    }

    private void initTabLayout() {
        // The ids 0 to 6 are the values that become `type`. Only the first tab starts out
        // selected.
        List<CategoryBean> mTabList = new ArrayList<>();
        mTabList.add(new CategoryBean(0, "全部", true));
        mTabList.add(new CategoryBean(1, "DOC", false));
        mTabList.add(new CategoryBean(2, "XLS", false));
        mTabList.add(new CategoryBean(3, "PPT", false));
        mTabList.add(new CategoryBean(4, "PDF", false));
        mTabList.add(new CategoryBean(5, "JPG", false));
        mTabList.add(new CategoryBean(6, "ZIP", false));

        mDocumentTvRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDocumentTvRv.setNestedScrollingEnabled(false);
        HomeTabAdapter mTabAdapter = new HomeTabAdapter(mContext, false);
        mDocumentTvRv.setAdapter(mTabAdapter);
        mTabAdapter.setItemClick((bean, pos) -> {
            // Tapping the tab that is already selected does nothing. Any other tab moves the
            // selection, resets the page, clears the rows and requests page 1 of its category.
            if (!bean.isSelect()) {
                mTabAdapter.setSelectTab(pos);
                page = 1;
                type = bean.getId();
                mAdapter.clearData();
                mPresenter.getDocumentList(type, page);
            }
        });
        mTabAdapter.clearData();
        mTabAdapter.setData(mTabList);
    }

    @Override
    protected void initViews() {
        // The first request goes out last, after initRecyclerView has created mAdapter for the
        // result handler to fill.
        initTabLayout();
        initSwipeRefreshLayout();
        initRecyclerView();
        mPresenter.getDocumentList(type, page);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onShowDocumentListResult(List<DocumentBean> mList, int page, int maxPage) {
        // The refresh spinner is stopped whether the result has rows or is empty.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Storing the server's page and maxPage here is what lets the scroll listener decide
        // whether another page exists.
        this.maxPage = maxPage;
        this.page = page;
        // When the result has rows, page 1 replaces the list and later pages are appended. The
        // flag tells the adapter whether this is the final page, so page 3 with maxPage 3 passes
        // true. An empty result shows the EMPTY state and loads the no-data GIF into its
        // imageView, but only when that view exists.
        if (mList.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            if (this.page == 1) {
                mAdapter.setData(this.page == maxPage, mList);
            } else {
                mAdapter.addDate(this.page == maxPage, mList);
            }
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
