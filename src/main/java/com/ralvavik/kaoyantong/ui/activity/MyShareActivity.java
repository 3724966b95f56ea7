/*
 * Share-statistics screen. On start and after re-login it asks MySharePre for the share record,
 * and the presenter answers through onShowMyShareRecord. That callback fills the three totals and
 * the record list. The list keeps the first record unconditionally and drops any later record
 * whose is_have is 0.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.MyShareRecordBean;
import com.ralvavik.kaoyantong.persenter.MySharePre;
import com.ralvavik.kaoyantong.persenter.iView.IMyShareView;
import com.ralvavik.kaoyantong.ui.adapter.MyShareAdapter;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyShareActivity extends BaseMvpActivity<MySharePre> implements IMyShareView {

    @BindView(R.id.mHistoryShareTv)
    TextView mHistoryShareTv;
    @BindView(R.id.mTotalBrowserTv)
    TextView mTotalBrowserTv;
    @BindView(R.id.mTotalCountTv)
    TextView mTotalCountTv;
    @BindView(R.id.mRecyclerView)
    MyRecyclerView mRecyclerView;
    private MyShareAdapter mAdapter;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_share;
    }

    @Override
    protected MySharePre createPresenter() {
        return new MySharePre();
    }

    @Override
    protected void initViews() {
        // mAdapter is created only here and onShowMyShareRecord dereferences it, so results must
        // not arrive before initViews has run.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new MyShareAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPresenter.getMyShareRecord();
    }

    @Override
    protected void onReLogin() {
        mPresenter.getMyShareRecord();
    }

    @Override
    public void onShowMyShareRecord(MyShareRecordBean data) {
        mHistoryShareTv.setText(data.getShare_times());
        mTotalBrowserTv.setText(data.getViews_number());
        mTotalCountTv.setText(data.getPurchase_times());

        // Each response starts from an emptied adapter.
        mAdapter.clearData();
        List<MyShareRecordBean.RecordBean> dataList=data.getRecord();

        List<MyShareRecordBean.RecordBean> newDataList=new ArrayList<>();
        // Index 0 is copied without the is_have check, so getRecord must return at least one item.
        // Example: is_have values 1,0,0,2 keep records 0 and 3, and values 0,0,1 keep records 0
        // and 2.
        newDataList.add(dataList.get(0));
        //过滤掉没有分享记录的
        for (int i = 1; i < dataList.size(); i++) {
            if (dataList.get(i).getIs_have()!=0){
                newDataList.add(dataList.get(i));
            }
        }
        mAdapter.setData(newDataList);
    }

}
