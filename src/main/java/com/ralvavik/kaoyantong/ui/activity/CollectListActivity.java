package com.ralvavik.kaoyantong.ui.activity;

import android.content.Intent;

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
import com.ralvavik.kaoyantong.ui.activity.school.MainSchoolDetailsActivity;
import com.ralvavik.kaoyantong.ui.adapter.CollectListAdapter;

import java.util.List;

/**
 * Screen that lists the user's collected schools. initViews sets up the list and its adapter, then
 * initListener asks SchoolCollectPre for the data, and the presenter hands the result back through
 * onShowSchoolCollectList. Tapping a row opens MainSchoolDetailsActivity for that school's id with
 * request code 20017, and onActivityResult uses the returned code to either reload the list or
 * close this screen as well.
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
    protected void initListener() {
        mPresenter.getSchoolCollect();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CollectListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // The listener receives the school id string, which is passed as "mId" together with type
        // "collect" so the details screen knows it was opened from this list.
        mAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String t, int position) {
                Intent intent = new Intent(mContext, MainSchoolDetailsActivity.class);
                intent.putExtra("type","collect");
                intent.putExtra("mId",t);
                // The request code must match the 20017 checked in onActivityResult, or the reload
                // and finish branches never run.
                startActivityForResult(intent, 20017);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The details screen may have changed collected state, so the list is fetched again.
        if (resultCode == RESULT_OK) {
            if (requestCode == 20017) { // reload the collected schools
                mPresenter.getSchoolCollect();
            }
        } else if (resultCode == 10001) {
            if (requestCode == 20017) {
                finish();
            }
        }
    }


    @Override
    protected void onReLogin() {

    }


    @Override
    public void onShowSchoolCollectList(List<SchoolInfoBean> data) {
        if (data.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.clearData();
            mAdapter.setData(data);
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    protected SchoolCollectPre createPresenter() {
        return new SchoolCollectPre();
    }


}
