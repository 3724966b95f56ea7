/*
 * Lists the user's bank cards with pull-to-refresh, filling the list from mPresenter.getCardList
 * and its onShowBankList callback. The list is requested at startup and after a relogin. Pulling
 * down, or returning from AddBankCardActivity with the matching codes, clears the adapter before
 * the new request. An empty result switches the state view to EMPTY with an animated image.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.bumptech.glide.Glide;
import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.CardBean;
import com.ralvavik.kaoyantong.persenter.BankCardPresenter;
import com.ralvavik.kaoyantong.persenter.iView.IBankCardView;
import com.ralvavik.kaoyantong.ui.adapter.BankCardAdapter;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

public class BankCardActivity extends BaseMvpActivity<BankCardPresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate, IBankCardView {
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mRefreshLayout)
	BGARefreshLayout mRefreshLayout;
	@BindView(R.id.multiStateView)
	MultiStateView multiStateView;

	private BankCardAdapter mAdapter;

	@Override
	protected int initLayoutId() {
		return R.layout.activity_bank_card;
	}

	@Override
	protected void initListener() {
		mPresenter.getCardList();
	}

	@Override
	protected void initViews() {
		mRefreshLayout.setDelegate(this);
		BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(mContext, false);
		// The header and footer backgrounds are both transparent so the screen's own background
		// shows through.
		refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.transparent);
		refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.transparent);
		mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
		mRefreshLayout.setIsShowLoadingMoreView(true);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setItemAnimator(new FadeInLeftAnimator());

		mAdapter = new BankCardAdapter(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the request started in onViewClicked (20005) that returns result code 10001 reloads
		// the list; any other result leaves it unchanged.
		if (resultCode == 10001 && requestCode == 20005) {
			mAdapter.clearData();
			mPresenter.getCardList();
		}
	}

	@Override
	protected BankCardPresenter createPresenter() {
		return new BankCardPresenter();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Returning false tells BGARefreshLayout that no load-more runs, so only the pull-down
		// refresh fetches data.
		return false;
	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		// The adapter is cleared first so the reloaded cards replace the old ones.
		mAdapter.clearData();
		mPresenter.getCardList();
	}

	@Override
	protected void onReLogin() {
		mPresenter.getCardList();
	}

	@Override
	public void onShowBankList(List<CardBean> list) {
		// Refreshing is ended before the branch, so the header closes even when no cards come
		// back.
		mRefreshLayout.endRefreshing();
		if (list.size() > 0) {
			multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
			mAdapter.setData(list);
		} else {
			multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            // The EMPTY view may lack an image view, so the GIF is loaded only when that view
            // exists.
            View errorView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (null != errorView) {
                ImageView imageView = errorView.findViewById(R.id.imageView);
                Glide.with(mContext).asGif().load(R.mipmap.ic_no_data_gif).into(imageView);
            }
		}
	}

	@Override
	public void onShowAddBank(Integer integer) {

	}

	@OnClick({R.id.mAddBankLayout})
	public void onViewClicked(View view) {
		// Request code 20005 is the one onActivityResult checks before reloading.
		startActivityForResult(new Intent(mContext, AddBankCardActivity.class), 20005);
	}
}
