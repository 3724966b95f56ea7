/*
 * Shows the user's used coupons page by page, with pull-down refresh and pull-up loading through
 * BGARefreshLayout. The presenter is asked for page 1 during view setup and for the next page on
 * pull-up. On pull-down the adapter is cleared and page 1 is requested again. Each reply comes
 * back through onShowCouponUsedList, which ends both refresh animations, updates paging state,
 * fills the adapter or shows an animated empty state, and passes the used count to the host.
 */
package com.ralvavik.kaoyantong.ui.fragment.coupon;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.AddOnNumChangeListener;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.CouponBean;
import com.ralvavik.kaoyantong.persenter.CouponUsedPre;
import com.ralvavik.kaoyantong.persenter.iView.ICouponUsedView;
import com.ralvavik.kaoyantong.ui.adapter.CouponUsedAdapter;

import java.util.List;

public class CouponUsedFragment extends BaseMvpFragment<CouponUsedPre> implements ICouponUsedView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Current page. It is moved ahead before each next-page request and overwritten by the page
     * the server reports.
     */
    private int page = 1;
    /**
     * Last available page from the server. It starts at 1, so pull-up loads nothing until a reply
     * raises it.
     */
    private int max = 1;
    private CouponUsedAdapter mAdapter;
    /**
     * Host callback for the used count. It must be set before a reply arrives, because the handler
     * calls it unchecked.
     */
    private AddOnNumChangeListener toActivityListener;

    public void freshData(String SearchKey) {

    }

    public void addOnNumChangeListener(AddOnNumChangeListener listener) {
        toActivityListener = listener;
    }

    @Override
    protected CouponUsedPre createPresenter() {
        return new CouponUsedPre();
    }

    @Override
    protected void initViewsAndListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置下拉刷新和上拉加载更多的风格
        cn.bingoogolapple.refreshlayout.BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);

        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);//上拉加载更多是否可用

        mAdapter = new CouponUsedAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        //获取数据
        mPresenter.getCouponUsedList(page);
    }

    @Override
    protected int initLayoutId() {
        // Same layout resource as the invalid-coupon list, which supplies the ids bound to this
        // fragment.
        return R.layout.fragment_coupon_used;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false hides further loading. For example, page 4 and max 4 sends no request,
        // while page 3 and max 4 asks for page 4.
        if (page >= max) {
            return false;
        } else {
            page++;
            mPresenter.getCouponUsedList(page);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The adapter is emptied before page 1 is requested, so the list restarts from the reply.
        mAdapter.clearData();
        page = 1;
        mPresenter.getCouponUsedList(page);
    }

    @Override
    public void onShowCouponUsedList(int used_count, int mPage, int mMax, List<CouponBean> mList) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // An empty reply keeps the previous page and max and switches to the empty state.
        if (!mList.isEmpty()) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            max = mMax;
            page = mPage;
            mAdapter.setData(mList);
        } else {
            //无数据
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The GIF is skipped when the empty layout has no view.
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().
                        load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
        //传递数据给Activity
        toActivityListener.onNumChangeListener(used_count);

    }
}
