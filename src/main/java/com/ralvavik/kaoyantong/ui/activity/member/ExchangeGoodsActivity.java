/*
 * Shows a paged grid of goods to exchange, split into two tabs with ids 0 and 1, with
 * pull-to-refresh and loading of further pages on scroll. The fields goodType and page hold the
 * current tab and page. The first load, refresh, tab click and scroll paths each set them and call
 * mPresenter.getGoodsList with goodType as a string. The presenter answers through
 * onShowGoodsListResult, which keeps the page and maxPage it reports and fills the list or shows
 * the empty state. Tapping an item opens GoodsDetailActivity with the item id and the current tab
 * type.
 */
package com.ralvavik.kaoyantong.ui.activity.member;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CategoryBean;
import com.ralvavik.kaoyantong.bean.GoodsListBean;
import com.ralvavik.kaoyantong.persenter.ExchangeGoodsPre;
import com.ralvavik.kaoyantong.persenter.iView.IExchangeGoodsView;
import com.ralvavik.kaoyantong.ui.adapter.AccumulatePointsExchangeAdapter;
import com.ralvavik.kaoyantong.ui.adapter.HomeTabAdapter;
import com.ralvavik.kaoyantong.utils.DensityUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MySpacesItemDecoration;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsActivity extends BaseMvpActivity<ExchangeGoodsPre> implements IExchangeGoodsView {
    @BindView(R.id.mTabRv)
    RecyclerView mTabRv;
    @BindView(R.id.mMyRecyclerView)
    RecyclerView mMyRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private AccumulatePointsExchangeAdapter mAdapter;

    /**
     * Id of the selected tab, sent as the type both to the presenter and to GoodsDetailActivity;
     * it starts at 0 to match the tab that initViews creates already selected.
     */
    private int goodType = 0;
    /**
     * 当前页的下标
     */
    private int page = 1;
    /**
     * Last page number reported by the presenter. It stays 0 until a non-empty result arrives, so
     * scroll loading does nothing before then, since page 1 is not below 0.
     */
    private int maxPage;

    @Override
    protected ExchangeGoodsPre createPresenter() {
        return new ExchangeGoodsPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_exchange_goods;
    }

    @Override
    protected void initViews() {
        // Refresh goes back to page 1 and empties the adapter before asking again, so the old list
        // does not stay mixed with the reloaded one.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
                this.page = 1;
                this.mAdapter.clearData();
                mPresenter.getGoodsList(String.valueOf(goodType), page);
                });

        List<CategoryBean> tabList = new ArrayList<>();
        tabList.add(new CategoryBean(0, "实物", true));
        tabList.add(new CategoryBean(1, "优惠券", false));

        mTabRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        HomeTabAdapter adapter = new HomeTabAdapter(mContext, true);
        mTabRv.setAdapter(adapter);
        adapter.setItemClick((bean, posotion) -> {
            // A click on the tab that is already selected does nothing; any other tab changes the
            // selection, type and page, clears the list and reloads from page 1.
            if (!bean.isSelect()) {
                adapter.setSelectTab(posotion);
                this.goodType = bean.getId();
                this.page = 1;
                this.mAdapter.clearData();
                mPresenter.getGoodsList(String.valueOf(goodType),page);
            }
        });
        adapter.clearData();
        adapter.setData(tabList);

        mMyRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mMyRecyclerView.addItemDecoration(
                new MySpacesItemDecoration(DensityUtils.dp2px(mContext, 15),
                        DensityUtils.dp2px(mContext, 15),
                        ContextCompat.getColor(mContext, R.color.live_pad_red)));
        mMyRecyclerView.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Asks for the next page only while page is below maxPage. For example, page 2
                // with maxPage 3 requests page 3, and at 3 of 3 nothing happens. page is raised
                // before the reply, and onShowGoodsListResult then overwrites it with the page the
                // presenter reports.
                if (page < maxPage) {
                    page++;
                    mPresenter.getGoodsList(String.valueOf(goodType),page);
                }
            }
        });
        mAdapter = new AccumulatePointsExchangeAdapter(mContext);
        mMyRecyclerView.setAdapter(mAdapter);
        // The item id is turned into a string and sent as goods_id, with the current tab type as
        // goods_type; Utils.isClickAllowed gates repeated taps.
        mAdapter.setOnItemClickListener((bean, position) -> {
            if (Utils.isClickAllowed()) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("goods_id", bean.getId()+"");
                intent.putExtra("goods_type", String.valueOf(goodType));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener() {
        // First load for tab 0, page 1; it runs on the views and adapter that initViews has set
        // up.
        mPresenter.getGoodsList(String.valueOf(goodType),page);
    }

    @Override
    public void onShowGoodsListResult(int page, int maxPage,List<GoodsListBean> dataList) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Only a non-empty list updates page and maxPage and shows the content. A null or empty
        // list switches to the empty view and plays the no-data GIF in its imageView, when that
        // view exists.
        if (dataList != null && dataList.size()>0) {
            this.maxPage = maxPage;
            this.page = page;
            if (multiStateView.getViewState() != MultiStateView.ViewState.CONTENT) {
                multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            }
            mAdapter.setData(dataList);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }

    @Override
    protected void onReLogin() {

    }
}
