/*
 * Shows a paged, pull-to-refresh list of ExpressListBean items loaded through ExpressListPre. page
 * and maxPage track the last page received and the total page count. Refresh resets to page 1 and
 * clears the adapter, and scrolling to the end asks for the next page while one remains. The
 * presenter's onShowExpressListResult stores both counters, then fills the list or shows the empty
 * state. Once the last page is reached, the adapter is told through completeAll.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.ExpressListBean;
import com.ralvavik.kaoyantong.persenter.ExpressListPre;
import com.ralvavik.kaoyantong.persenter.iView.IExpressListView;
import com.ralvavik.kaoyantong.ui.adapter.ExpressListAdapter;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.List;

/**
 * 物流列表
 */
public class ExpressListActivity extends BaseMvpActivity<ExpressListPre> implements IExpressListView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private ExpressListAdapter mAdapter;
    private int page = 1;
    /**
     * Starts at 1 so no further page is requested until the first result sets the real count.
     */
    private int maxPage = 1;

    @Override
    protected ExpressListPre createPresenter() {
        return new ExpressListPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_express_list;
    }

    @Override
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            page = 1;
            mPresenter.getExpressList(page);
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // For example, page 1 of 3 asks for page 2, while page 3 of 3 calls completeAll
                // instead. page is raised before the reply and then overwritten with the page the
                // presenter reports.
                if (page < maxPage) {
                    page++;
                    mPresenter.getExpressList(page);
                } else {
                    mAdapter.completeAll();
                }
            }
        });
        // The adapter is created after the listeners that use it; they only reach it when a
        // refresh or scroll happens, by which point it is set.
        this.mAdapter = new ExpressListAdapter(mContext, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPresenter.getExpressList(page);
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    public void onShowExpressListResult(List<ExpressListBean> dataList, int maxPage, int page) {
        // Both counters are stored before the emptiness check, so an empty reply updates them too.
        this.maxPage = maxPage;
        this.page = page;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (dataList != null && dataList.size() > 0) {
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            // When this reply is the last page, for example page 3 with maxPage 3, completeAll is
            // called before setData.
            if (this.page >= this.maxPage) {
                mAdapter.completeAll();
            }
            mAdapter.setData(dataList);
        } else {
            // A null or empty list switches to the empty view and plays the no-data GIF in its
            // imageView, when that view exists.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
