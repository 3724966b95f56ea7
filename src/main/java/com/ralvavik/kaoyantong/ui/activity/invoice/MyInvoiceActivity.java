/*
 * Lists the user's invoice history page by page, with pull-to-refresh, load-more on scroll, and a
 * right title action that opens ReceiptListActivity. The refresh, scroll and re-login paths share
 * page and maxPage, and each of them calls InvoiceHistoryPre.getInvoiceHistoryList. The presenter
 * reports back through onShowInvoiceHistoryList, which overwrites both counters and switches the
 * MultiStateView between content and empty.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.HistoryInvoiceListBean;
import com.ralvavik.kaoyantong.persenter.InvoiceHistoryPre;
import com.ralvavik.kaoyantong.persenter.iView.IInvoiceHistoryView;
import com.ralvavik.kaoyantong.ui.adapter.InvoiceHistoryAdapter;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.TitleLayout;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

/**
 * @Description: 我的发票（开票历史），右上角去开发票
 */
public class MyInvoiceActivity extends BaseMvpActivity<InvoiceHistoryPre> implements IInvoiceHistoryView {

    private MultiStateView multiStateView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private InvoiceHistoryAdapter mAdapter;
    /**
     * 1-based number of the last page requested or reported; maxPage starts at 1, so no second
     * page is asked for before the first response sets it.
     */
    private int page = 1;
    private int maxPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_invoice;
    }

    @Override
    protected void initViews() {
        TitleLayout mTitleBar = findViewById(R.id.mTitleBar);
        multiStateView = findViewById(R.id.multiStateView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);

        mTitleBar.getRightText().setOnClickListener(v -> {
            // The receipt list is started only when Utils.isClickAllowed returns true.
            if (Utils.isClickAllowed()) startActivity(new Intent(mContext, ReceiptListActivity.class));
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Rows are cleared and page reset before the request, so the reply lands in an empty
            // adapter as page 1.
            mAdapter.clearData();
            page = 1;
            mPresenter.getInvoiceHistoryList(page);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: with maxPage 3 and page 2 shown, reaching the end requests page 3; once
                // page equals 3, further scrolls only call completeAll.
                if (page < maxPage) {
                    page++;
                    mPresenter.getInvoiceHistoryList(page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        // The listeners above read mAdapter when they fire, not when they are registered, so it
        // can be created after them.
        mAdapter = new InvoiceHistoryAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPresenter.getInvoiceHistoryList(page);
    }

    @Override
    protected void onReLogin() {
        mAdapter.clearData();
        page = 1;
        mPresenter.getInvoiceHistoryList(page);
    }

    /** InvoiceHistoryPre passes the last page, then the current page */
    @Override
    public void onShowInvoiceHistoryList(List<HistoryInvoiceListBean> list, int maxPage, int page) {
        this.maxPage = maxPage;
        // The presenter's page replaces the locally incremented one, so the next load-more
        // continues from what was actually returned.
        this.page = page;
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            // When the returned page is the last one, for example page 3 of 3, the adapter is told
            // that all data is loaded before the rows are added.
            if (page >= this.maxPage) mAdapter.completeAll();
            mAdapter.setData(list);
        } else if (page <= 1) {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    protected InvoiceHistoryPre createPresenter() {
        return new InvoiceHistoryPre();
    }
}
