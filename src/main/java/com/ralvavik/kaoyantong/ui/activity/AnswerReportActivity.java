/*
 * Shows the result of one answer record. The "recordId" intent extra is passed to
 * mPresenter.getAnswerReport, and onShowAnswerReport writes the accuracy, total and correct counts
 * into text views. Both adapters receive the same question list, one shown in a five-column grid
 * and the other in a vertical list.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AnswerReportBean;
import com.ralvavik.kaoyantong.persenter.AnswerReportPre;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerReportView;
import com.ralvavik.kaoyantong.ui.adapter.AnswerReportOneAdapter;
import com.ralvavik.kaoyantong.ui.adapter.AnswerReportTwoAdapter;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

import java.text.MessageFormat;

public class AnswerReportActivity extends BaseMvpActivity<AnswerReportPre> implements IAnswerReportView {
    @BindView(R.id.mAccuracyTv)
    TextView mAccuracyTv;
    @BindView(R.id.mRightTv)
    TextView mRightTv;
    @BindView(R.id.mTotalNumTv)
    TextView mTotalNumTv;
    @BindView(R.id.mRightNumTv)
    TextView mRightNumTv;

    @BindView(R.id.mOneRv)
    MyRecyclerView mOneRv;
    @BindView(R.id.mTwoRv)
    MyRecyclerView mTwoRv;

    private AnswerReportOneAdapter mAdapter;
    private AnswerReportTwoAdapter nAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_answer_report;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews() {
        String recordId = getIntent().getStringExtra("recordId");
        // Five items per row in the grid.
        mOneRv.setLayoutManager(new GridLayoutManager(mContext, 5));
        mAdapter = new AnswerReportOneAdapter(mContext);
        mOneRv.setAdapter(mAdapter);
        mTwoRv.setLayoutManager(new LinearLayoutManager(mContext));
        nAdapter = new AnswerReportTwoAdapter(mContext);
        mTwoRv.setAdapter(nAdapter);
        // The request is made only after both adapters are attached, because the callback writes
        // into them.
        mPresenter.getAnswerReport(recordId);
    }

    @Override
    protected void onReLogin() {
        String recordId = getIntent().getStringExtra("recordId");
        // The record id is read again from the intent, so a relogin reloads the same report.
        mPresenter.getAnswerReport(recordId);
    }

    @Override
    protected AnswerReportPre createPresenter() {
        return new AnswerReportPre();
    }

    @Override
    public void onShowAnswerReport(AnswerReportBean bean) {
        // MessageFormat puts the value in place of {0} and appends a percent sign.
        mAccuracyTv.setText(MessageFormat.format("{0}%", bean.getAccuracy()));
        mTotalNumTv.setText(MessageFormat.format("总题数：{0}", bean.getQuestion_num()));
        mRightNumTv.setText(MessageFormat.format("答对题数：{0}", bean.getAccuracy_num()));
        // Both adapters get the same list; only their layouts differ.
        mAdapter.setData(bean.getQuestion());
        nAdapter.setData(bean.getQuestion());
    }
}
