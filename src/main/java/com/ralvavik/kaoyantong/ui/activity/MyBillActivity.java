/*
 * Shows the user's income summary and a paged list of bill entries, with data from
 * MyIncomePresenter arriving through the IMyBillView callbacks. On start, and again after a
 * re-login, it asks the presenter for the income totals and for the current page; the answers come
 * back through onShowMyIncome and onShowMyBillList. The list callback and the refresh delegate
 * share page and maxPage: a pull-down resets to page 1, and a pull-up requests page + 1 only while
 * the server reports more pages. Both the list callback and showError end the refresh and
 * load-more animations, so a pending pull does not stay in its loading state.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.BillBean;
import com.ralvavik.kaoyantong.bean.IncomeBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.http.LogUtil;
import com.ralvavik.kaoyantong.persenter.MyIncomePresenter;
import com.ralvavik.kaoyantong.persenter.iView.IMyBillView;
import com.ralvavik.kaoyantong.ui.adapter.MyBillAdapter;
import com.ralvavik.kaoyantong.utils.PriceUtils;

import java.util.List;

public class MyBillActivity extends BaseMvpActivity<MyIncomePresenter> implements IMyBillView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMonthIncomeTv)
    TextView mMonthIncomeTv;
    @BindView(R.id.mTotalIncomeTv)
    TextView mTotalIncomeTv;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private MyBillAdapter mAdapter;

    /**
     * Page last requested or reported by the server, starting at 1; each list response overwrites
     * it.
     */
    private int page = 1;
    /**
     * Last page reported by the server; until the first response it equals page, so load-more is
     * refused.
     */
    private int maxPage = 1;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initListener() {
        // Requests the held page rather than a literal 1; on first start these are the same
        // because page begins at 1.
        mPresenter.getMyIncome();
        mPresenter.getMyBillList(page);
    }


    @Override
    protected void initViews() {
        // The activity itself receives the pull-to-refresh and load-more callbacks below.
        mRefreshLayout.setDelegate(this);

        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyBillActivity.this));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInLeftAnimator());
        mAdapter = new MyBillAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Repeats the start-up requests with the page currently held, so after a re-login the list
     * reloads the page it was on.
     */
    @Override
    protected void onReLogin() {
        mPresenter.getMyIncome();
        mPresenter.getMyBillList(page);
    }

    /**
     * Both branches only write a log line; the texts read "this month's income" and "total
     * income".
     */
    @OnClick({R.id.mMonthIncomeTv, R.id.mTotalIncomeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mMonthIncomeTv:
                LogUtil.d("本月收益");
                break;
            case R.id.mTotalIncomeTv:
                LogUtil.d("总收益");
                break;
        }
    }

    @Override
    public void onShowMyBillList(PageBean<List<BillBean>> bean) {

        // This callback serves both a refresh and a load-more, so both animations are ended here.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();

        // The server's page numbers replace the local ones; for example, a response with
        // currentPage 2 and last_page 5 lets load-more still fire for pages 3 to 5.
        page = bean.getCurrentPage();
        maxPage = bean.getLast_page();

        if (bean.getData().size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mRecyclerView.setVisibility(View.VISIBLE);

            mAdapter.setData(bean.getData());
        } else {
            // An empty response switches to the empty state and plays the no-data GIF in its image
            // view when the empty layout exists.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView  = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if(null != emptyView) {
                ImageView imageView = (ImageView)emptyView.findViewById(R.id.imageView);

                com.bumptech.glide.Glide.with(mContext)
                        .asGif()
                        .load(R.mipmap.ic_no_data_gif)
                        .into(imageView);
            }
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // After the base handling, the list is hidden and both pull gestures are ended so the user
        // can pull again.
        super.showError(errorCode, msg);
        mRecyclerView.setVisibility(View.GONE);
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    @Override
    public void onShowMyIncome(IncomeBean bean) {
        mMonthIncomeTv.setText(PriceUtils.removeUnUseZero(bean.getMonth()));
        mTotalIncomeTv.setText(PriceUtils.removeUnUseZero(bean.getTotal()));
    }

    @Override
    protected MyIncomePresenter createPresenter() {
        return new MyIncomePresenter();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A refresh discards the shown rows and restarts from page 1.
        mAdapter.clearData();
        page = 1;
        mPresenter.getMyBillList(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. For example, page 3 of
        // maxPage 3 stops here, while page 2 of 3 moves to 3 and returns true, so the loading view
        // stays until onShowMyBillList ends it.
        if(page < maxPage) {
            page++;
            mPresenter.getMyBillList(page);
            return true;
        }
        return false;
    }
}
