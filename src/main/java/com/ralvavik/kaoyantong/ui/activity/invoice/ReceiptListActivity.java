/*
 * Lists the user's receipts page by page and opens ReceiptDetailActivity for a tapped row.
 * Requests go through ReceiptListPre, starting with page 1 in initListener. Swipe-to-refresh
 * clears the adapter and asks for page 1 again, and scrolling to the end asks for the next page
 * while page is below maxPage. Each result overwrites page and maxPage and stops the refresh
 * spinner. It then either passes the rows to the adapter or switches the MultiStateView to its
 * empty state with an animated GIF.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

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
import com.ralvavik.kaoyantong.bean.ReceiptListBean;
import com.ralvavik.kaoyantong.persenter.ReceiptListPre;
import com.ralvavik.kaoyantong.persenter.iView.IReceiptListView;
import com.ralvavik.kaoyantong.ui.adapter.ReceiptListAdapter;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

/**
 * @Description: 发票列表
 */
public class ReceiptListActivity extends BaseMvpActivity<ReceiptListPre> implements IReceiptListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ReceiptListAdapter mAdapter;
    /**
     * Each result replaces page and maxPage with the values reported alongside it. maxPage starts
     * at 1, so a load-more before the first result only marks the list complete.
     */
    private int page = 1;
    private int maxPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_receipt_list;
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing before the request lets the page 1 result start from an empty adapter.
            mAdapter.clearData();
            page = 1;
            mPresenter.getMyReceiptList(page);
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: with page 2 and maxPage 3, the next request is for page 3. Once page
                // equals maxPage, the adapter is told that no more pages exist.
                if (page < maxPage) {
                    page++;
                    mPresenter.getMyReceiptList(page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });

        mAdapter = new ReceiptListAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((bean, position) -> {
            Intent intent = new Intent(mContext, ReceiptDetailActivity.class);
            // The id is sent as a string because ReceiptDetailActivity reads it with
            // getStringExtra.
            intent.putExtra("id", "" + bean.getId());
            startActivity(intent);
        });
    }

    @Override
    protected void initListener() {
        mPresenter.getMyReceiptList(page);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowReceiptListResult(List<ReceiptListBean> mList, int maxPage, int page) {
        this.maxPage = maxPage;
        this.page = page;
        // The spinner is stopped on every result, whether or not any rows came back.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mList != null && mList.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT)
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

            // Example: a result with page 3 and maxPage 3 calls completeAll before its rows are
            // added, so from then on the load-more callback only completes and never requests.
            if (page >= this.maxPage) mAdapter.completeAll();
            mAdapter.setData(mList);
        } else {
            // A null or empty list shows the empty state for any page, whether it is the first or
            // a later one.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            // getView can give null when the empty state has no view, so the GIF is loaded only
            // when a view exists.
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(Integer.valueOf(R.mipmap.ic_no_data_gif))
                        .into(imageView);
            }
        }
    }

    @Override
    protected ReceiptListPre createPresenter() {
        return new ReceiptListPre();
    }
}
