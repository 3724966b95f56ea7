/*
 * Shows a paged list of withdrawal records with pull-to-refresh and load-more. initViews sets up
 * the refresh layout and adapter, and initListener asks the presenter for page 1. Each response
 * reaching onShowRecordList overwrites page and maxPage with the server's current and last page
 * numbers. Load-more advances page only while it is below maxPage, and refresh clears the adapter
 * and restarts at page 1. An empty page switches to the empty state, an error hides the list, and
 * both paths stop any running refresh or load-more animation.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.ralvavik.kaoyantong.bean.WithdrawRecordBean;
import com.ralvavik.kaoyantong.persenter.WithdrawRecordPre;
import com.ralvavik.kaoyantong.persenter.iView.IWithdrawRecordView;
import com.ralvavik.kaoyantong.ui.adapter.WithdrawRecordAdapter;

/**
 * @describe 提现记录
 */

public class WithdrawRecordActivity extends BaseMvpActivity<WithdrawRecordPre> implements IWithdrawRecordView, BGARefreshLayout.BGARefreshLayoutDelegate {


  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.multiStateView)
  MultiStateView multiStateView;
  @BindView(R.id.mRefreshLayout)
  BGARefreshLayout mRefreshLayout;


  /**
   * maxPage starts equal to page, so load-more is refused until a response reports a later last
   * page.
   */
  private int page = 1;
  private int maxPage = 1;

  private WithdrawRecordAdapter mAdapter;

  @Override
  protected int initLayoutId() {
    return R.layout.activity_withdraw_record;
  }

  @Override
  protected void initViews() {

    // 下拉刷新相关的设置
    mRefreshLayout.setDelegate(this);
    //设置刷新的样式
    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, true);
    refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
    refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    mRefreshLayout.setIsShowLoadingMoreView(true);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mAdapter = new WithdrawRecordAdapter(mContext);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initListener() {
    //获取提现记录
    mPresenter.getRecordList(page);
  }


  @Override
  protected WithdrawRecordPre createPresenter() {
    return new WithdrawRecordPre();
  }


  @Override
  protected void onReLogin() {
    // After a re-login, the current page is requested again rather than page 1.
    mPresenter.getRecordList(page);
  }


  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Returning false tells the layout there is nothing more to load. For example, page 3 with
    // maxPage 3 stops here.
    if (page >= maxPage) {
      return false;
    }
    page = page + 1;
    //获取提现记录
    mPresenter.getRecordList(page);
    return true;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // The adapter is cleared before the request, so the list stays empty while page 1 loads.
    mAdapter.clearData();
    page = 1;
    //获取提现记录
    mPresenter.getRecordList(page);
  }


  @Override
  public void onShowRecordList(WithdrawRecordBean bean) {
    // Both indicators are ended because the response does not say whether a refresh or a load-more
    // triggered it.
    mRefreshLayout.endRefreshing();
    mRefreshLayout.endLoadingMore();
    //页数
    page = bean.getList().getCurrent_page();
    //总共页数
    maxPage = bean.getList().getLast_page();

    // Only this response's rows are checked, so a load-more page with no rows shows the empty
    // state even when earlier rows exist.
    if (bean.getList().getData().size() > 0) {
      multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
      mRecyclerView.setVisibility(View.VISIBLE);
      mAdapter.setData(bean.getList().getData());
    } else {
      multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
      View view = multiStateView.getView(MultiStateView.ViewState.EMPTY);
      // The empty-state view is null-checked before its image is used; the no-data gif is then
      // loaded into it.
      if (view != null) {

        ImageView imageView = view.findViewById(R.id.imageView);
        Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
      }
    }

  }

  @Override
  public void showError(int errorType, String errorMsg) {
    super.showError(errorType, errorMsg);
    // After the base error handling runs, the list is hidden and both loading indicators are
    // stopped so neither keeps spinning.
    mRecyclerView.setVisibility(View.GONE);
    mRefreshLayout.endRefreshing();
    mRefreshLayout.endLoadingMore();
  }


}
