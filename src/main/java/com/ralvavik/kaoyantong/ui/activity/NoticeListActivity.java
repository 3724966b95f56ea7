/*
 * Paged list of notices of one type, where the type comes from the id extra. The presenter is
 * asked for a page through getNoticeByType on start, on pull-to-refresh, on load-more and after
 * re-login. Each response comes back through onShowNoticeList, which updates page and maxPage from
 * the server and then either fills the adapter or switches MultiStateView to its empty state. page
 * and maxPage are the state shared between the refresh callbacks and that handler.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.NoticeListBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.NoticeListPre;
import com.ralvavik.kaoyantong.persenter.iView.INoticeListView;
import com.ralvavik.kaoyantong.ui.adapter.SystemNoticeAdapter;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

import java.util.List;

public class NoticeListActivity extends BaseMvpActivity<NoticeListPre> implements INoticeListView
        , BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mHeaderLayout)
    TitleLayout mHeaderLayout;
    private SystemNoticeAdapter mAdapter;
    /**
     * page is the last requested or received page. maxPage starts at 1, so load-more starts
     * nothing before the first response has set the real limit.
     */
    private int page = 1;
    private int maxPage = 1;
    private String mType;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected NoticeListPre createPresenter() {
        return new NoticeListPre();
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SystemNoticeAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mHeaderLayout.getLeftImg().setOnClickListener(view -> {
            setResult(10001);
            finish();
        });
    }

    @Override
    protected void initListener() {
        // mType is reused by every later request, including refresh, load-more and re-login, so
        // this must run before any of those callbacks fire.
        mType = getIntent().getStringExtra("id");
        mPresenter.getNoticeByType(mType, page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // The boolean result reports whether a request was started. Example: with page 2 and
        // maxPage 3, page 3 is requested and page becomes 3; on the next call 3 < 3 is false and
        // nothing starts.
        if (page < maxPage) {
            mPresenter.getNoticeByType(mType, ++page);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The adapter is emptied and paging restarts at 1 before the request, so the refreshed
        // first page is shown on its own.
        mAdapter.clearData();
        page = 1;
        mPresenter.getNoticeByType(mType, page);
    }

    @Override
    public void onBackPressed() {
        setResult(10001);
        finish();
    }

    @Override
    protected void onReLogin() {
        // Re-requests the current page, not page 1.
        mPresenter.getNoticeByType(mType, page);
    }

    @Override
    public void onShowNoticeList(PageBean<List<NoticeListBean>> noticeListBeanPageBean) {
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
        // page is overwritten with the server's current page, so the increment made in load-more
        // is replaced by the page actually returned; maxPage bounds the next load-more.
        page = noticeListBeanPageBean.getCurrentPage();
        maxPage = noticeListBeanPageBean.getLast_page();
        // The choice rests only on this response's item count: one or more items show the content
        // state, zero shows the empty state.
        if(noticeListBeanPageBean.getData().size()>0){
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(noticeListBeanPageBean.getData());
        }else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The view returned for the empty state may be null. Only when it exists is its
            // ImageView looked up and passed to the Glide chain with ic_no_data_gif.
            View view=multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
        }
    }
}
