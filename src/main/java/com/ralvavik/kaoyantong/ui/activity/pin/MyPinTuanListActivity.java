/*
 * Lists the PinTuanCourseBean entries the presenter returns. The first load runs at start and
 * again after re-login, and the presenter answers through showMyPinTuanListResult, which fills the
 * adapter or switches to an empty state showing an animated image. Pull-to-refresh clears the
 * adapter before asking again, so the new result replaces the old rows instead of adding to them.
 * Tapping a row opens one of two screens, chosen by the entry's status.
 */
package com.ralvavik.kaoyantong.ui.activity.pin;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.PinTuanCourseBean;
import com.ralvavik.kaoyantong.persenter.MyPinTuanPre;
import com.ralvavik.kaoyantong.persenter.iView.IMyPinTuanView;
import com.ralvavik.kaoyantong.ui.adapter.MyPinTuanListAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;

import jp.wasabeef.recyclerview.animators.FadeInLeftAnimator;

import java.util.List;

/**
 * @packageName com.ralvavik.kaoyantong.ui.activity.pin
 * 我的拼团 list
 */
public class MyPinTuanListActivity extends BaseMvpActivity<MyPinTuanPre> implements IMyPinTuanView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.multiStateView)
    com.kennyc.view.MultiStateView multiStateView;
    private MyPinTuanListAdapter mAdapter;

    @Override
    protected MyPinTuanPre createPresenter() {
        return new MyPinTuanPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_pin_tuan_list;
    }

    @Override
    protected void initViews() {
        // Clearing first means the refreshed result replaces the old rows; the spinner is stopped
        // again in showMyPinTuanListResult once data arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            mPresenter.getMyPinTuanList();
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new FadeInLeftAnimator());
        // getItemAnimator can return null, so the 300 ms add duration is set only when an animator
        // is present.
        if (mRecyclerView.getItemAnimator() != null) {
            mRecyclerView.getItemAnimator().setAddDuration(300L);
        }
        mAdapter = new MyPinTuanListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener<PinTuanCourseBean>() {
            @Override
            public void onItemClick(PinTuanCourseBean mEntity, int pos) {
                // Status 0 opens OpenGroupSuccessActivity, passing the ids as strings under the
                // "id" and "groupId" keys that screen reads back; any other status opens the
                // course detail by the course id under "mId", so getCourse_info() must be non-null
                // for those entries.
                if (mEntity.getStatus() == 0) {
                    Intent intent = new Intent(mContext, OpenGroupSuccessActivity.class);
                    intent.putExtra("id", String.valueOf(mEntity.getId()));
                    intent.putExtra("groupId", String.valueOf(mEntity.getGroup_id()));
                    startActivity(intent);
                } else {
                    AppManager.Instance().forwardActivity(mContext, PinTuanCourseDetailActivity.class, "mId", String.valueOf(mEntity.getCourse_info().getId()));
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // First load; the list arrives later through showMyPinTuanListResult.
        mPresenter.getMyPinTuanList();
    }

    @Override
    protected void onReLogin() {
        // Loads the same list again after re-login.
        mPresenter.getMyPinTuanList();
    }

    @Override
    public void showMyPinTuanListResult(List<PinTuanCourseBean> mList) {
        // Stops the spinner whether or not the load came from a pull; mList must not be null,
        // since its size is read next.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mList.size() > 0) {
            multiStateView.setViewState(com.kennyc.view.MultiStateView.ViewState.CONTENT);
            mAdapter.setData(mList);
        } else {
            multiStateView.setViewState(com.kennyc.view.MultiStateView.ViewState.EMPTY);
            // The empty-state view may be absent, so the GIF is loaded into its imageView only
            // when that view exists.
            View view = multiStateView.getView(com.kennyc.view.MultiStateView.ViewState.EMPTY);
            if (view != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).
                    asGif()
                    .load(Integer.valueOf(R.mipmap.ic_no_data_gif))
                    .into(imageView);
            }
        }
    }
}
