/*
 * Shows the unpaid-order list with pull-to-refresh and paged loading through OrderPresenter,
 * passing "0" as the first argument of every request. initViewsAndListener sets up refresh,
 * load-more and item clicks, then requests page 1. Replies arrive in onShowOrderResult, which
 * resets the shared page and maxPage counters from the server. Unlike the load-more path alone, a
 * non-empty reply that is already the last page marks the adapter complete at once.
 */
package com.ralvavik.kaoyantong.ui.fragment.order;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.OrderBean;
import com.ralvavik.kaoyantong.bean.OrderResultBean;
import com.ralvavik.kaoyantong.persenter.OrderPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IOrderView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.adapter.OrderWaitPayAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.recycleview.OnLoadMoreListener;

import es.dmoral.toasty.Toasty;

/**
 * Describe:　待付款的订单列表
 */
public class OrderWaitPayFragment extends BaseMvpFragment<OrderPresenter> implements IOrderView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    private OrderWaitPayAdapter mAdapter;
    /**
     * Both counters start at 1, so load-more stays idle until a reply sets maxPage.
     */
    private int page = 1, maxPage = 1;
    /**
     * Kept empty because loading starts in initViewsAndListener.
     */
    @Override
    protected void loadData() {

    }


    @Override
    protected void initViewsAndListener() {
        // 刷新控件
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_ff5232, R.color.color_b5bdce);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh resets to page 1 and clears the adapter before asking again, so old rows are
            // not kept under the new ones.
            page = 1;
            mAdapter.clearData();
            mPresenter.getOrderList("0", page);
        });
        // recycleView
        OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // Example: after a reply with current_page 1 and last_page 2, scrolling down
                // requests page 2. After that, page equals maxPage and only completeAll runs.
                if (page < maxPage) {
                    page++;
                    mPresenter.getOrderList("0", page);
                } else {
                    mAdapter.completeAll();
                }
            }
        };
        mRecyclerView.addOnScrollListener(loadMoreListener);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new jp.wasabeef.recyclerview.animators.FadeInLeftAnimator());
        mAdapter = new OrderWaitPayAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new OnItemClickListener<OrderBean>() {
            @Override
            public void onItemClick(OrderBean item, int position) {

                // A null or empty course list shows a warning toast. Otherwise the first course's
                // id opens the details screen under the key "mId".
                if(item.getCourse_goods()!=null&&item.getCourse_goods().size()>0){
                    //查看课程详情
                    AppManager.Instance().forwardActivity(mContext,
                            CourseDetailsActivity.class,
                            "mId",""+item.getCourse_goods().get(0).getCourse().getId());
                }else {
                    Toasty.warning(mContext,"订单信息有误").show();
                }
            }
        });
        // Sent last, after the adapter exists, so the reply always has an adapter to fill.
        mPresenter.getOrderList(  "0", page);
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_order_wait_pay;
    }

    @Override
    public void onShowOrderResult(OrderResultBean orderResultBean) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The server's paging fields overwrite both counters on every reply, whether it came from
        // refresh or load-more.
        maxPage = orderResultBean.getLast_page();
        page = orderResultBean.getCurrent_page();
        if (orderResultBean.getData().size() > 0) {
            // Example: a reply with current_page 2 and last_page 2 marks the adapter complete
            // right away, before another scroll triggers load-more.
            if(maxPage==page){
                mAdapter.completeAll();
            }
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);

            mAdapter.setData(orderResultBean.getData());
        } else {
            // An empty reply shows the empty state and loads an animated GIF into its imageView
            // when that view exists.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);

            View errorView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (errorView != null) {
                ImageView imageView = errorView.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
