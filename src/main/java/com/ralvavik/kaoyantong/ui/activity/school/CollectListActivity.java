/*
 * Lists the user's saved schools fetched from the presenter, showing either the entries or an
 * empty state. Tapping an entry opens the school detail screen in collect mode with request code
 * 20017. On return, RESULT_OK triggers a fresh fetch of the list, while result code 10001 closes
 * this screen as well.
 */
package com.ralvavik.kaoyantong.ui.activity.school;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.SchoolInfoBean;
import com.ralvavik.kaoyantong.persenter.SchoolCollectPre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolCollectView;
import com.ralvavik.kaoyantong.ui.adapter.CollectListAdapter;

import java.util.List;

/**
 * 收藏
 */
public class CollectListActivity extends BaseMvpActivity<SchoolCollectPre> implements ISchoolCollectView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    private CollectListAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_collect_list;
    }

    @Override
    protected SchoolCollectPre createPresenter() {
        return new SchoolCollectPre();
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        mPresenter.getSchoolCollect();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The click passes the entry's id string, which the detail screen receives as the mId
        // extra.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String mId, int position) {
                Intent intent = new Intent(mContext, MainSchoolDetailsActivity.class);
                intent.putExtra("type", "collect");
                intent.putExtra("mId", mId);
                // 20017 is the code onActivityResult checks, so both places must change together.
                startActivityForResult(intent, 20017);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matched on resultCode first; any other code, such as a cancel, leaves the list as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20017) {
                //  刷新收藏列表
                mPresenter.getSchoolCollect();
            }
        } else if (resultCode == 10001) {
            if (requestCode == 20017) {
                //  关闭页面
                finish();
            }
        }
    }

    @Override
    public void onShowSchoolCollectList(List<SchoolInfoBean> schoolItems) {
        // The adapter is cleared before setData, so each response replaces the entries from the
        // previous fetch.
        if (schoolItems.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.clearData();
            mAdapter.setData(schoolItems);
        } else {
            // An empty list switches to the empty state and plays the no-data GIF in the empty
            // layout's imageView, when that layout exists.
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
            View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
            if (emptyView != null) {
                ImageView imageView = emptyView.findViewById(R.id.imageView);
                com.bumptech.glide.Glide.with(mContext).asGif()
                        .load(Integer.valueOf(R.mipmap.ic_no_data_gif))
                        .into(imageView);
            }
        }
    }
}
