/*
 * Shows the user's invalid coupons as a paged list with pull-down refresh and pull-up loading.
 * initViewsAndListener wires the refresh layout and adapter, then asks the presenter for page 1.
 * The presenter answers through onShowCouponInvalidList, which stops both refresh animations,
 * stores the server's page and max, and fills the adapter or shows an animated empty view. It then
 * reports the total count to the host through the listener. The host can restart from page 1 with
 * freshData.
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
import com.ralvavik.kaoyantong.persenter.CouponInvalidPre;
import com.ralvavik.kaoyantong.persenter.iView.ICouponInvalidView;
import com.ralvavik.kaoyantong.ui.adapter.CouponInvalidAdapter;

import java.util.List;

public class CouponInvalidFragment extends BaseMvpFragment<CouponInvalidPre> implements ICouponInvalidView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    /**
     * Last page requested or confirmed by the server; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Highest page number reported by the server. While page is below it, pull-up loading asks for
     * page + 1.
     */
    private int max = 1;
    private CouponInvalidAdapter mAdapter;
    /**
     * Set by the host. It must be present before the first result arrives, because the result
     * handler calls it without a null check.
     */
    private AddOnNumChangeListener toActivityListener;

    public void addOnNumChangeListener(AddOnNumChangeListener listener) {
        toActivityListener = listener;
    }

    /**
     * Usable only after initViewsAndListener, which creates mAdapter.
     */
    public void freshData() {
        this.page = 1;
        mAdapter.clearData();
        mPresenter.getCouponInvalidList(page);
    }

    @Override
    protected CouponInvalidPre createPresenter() {
        return new CouponInvalidPre();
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

        mAdapter = new CouponInvalidAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        //获取数据
        mPresenter.getCouponInvalidList(page);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_coupon_used;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load. Example: page 2 and max
        // 3 requests page 3; the next pull finds 3 >= 3 and stops.
        if (page >= max) {
            return false;
        } else {
            page++;
            mPresenter.getCouponInvalidList(page);
        }
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mAdapter.clearData();
        page = 1;
        mPresenter.getCouponInvalidList(page);
    }

    @Override
    public void onShowCouponInvalidList(int invalid_count, int page, int max, List<CouponBean> mList) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();

        // page and max change only on a non-empty reply, so an empty reply leaves the paging
        // bounds as they were.
        if (!mList.isEmpty()) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            this.max = max;
            this.page = page;
            mAdapter.setData(mList);
        } else {
            //无数据
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // getView can return null, so the GIF is loaded only when the empty layout exists.
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().
                        load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
        //传递数据给Activity
        toActivityListener.onNumChangeListener(invalid_count);

    }
}
