/*
 * Shows a school's score records in a vertical list. freshData asks the presenter for a school's
 * scores, and onShowSchoolScore hands a non-empty result to the adapter. There is no state
 * container here, so an empty result changes nothing on screen.
 */
package com.ralvavik.kaoyantong.ui.fragment.school;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.SchoolScoreBean;
import com.ralvavik.kaoyantong.bean.base.PageBean;
import com.ralvavik.kaoyantong.persenter.SchoolScorePre;
import com.ralvavik.kaoyantong.persenter.iView.ISchoolScoreView;
import com.ralvavik.kaoyantong.ui.adapter.SchoolScoreAdapter;

import java.util.List;

/**
 * 学校成绩
 */
public class SchoolScoreFragment extends BaseMvpFragment<SchoolScorePre> implements ISchoolScoreView {


    private SchoolScoreAdapter mAdapter;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter from initViewsAndListener must exist before the reply arrives.
     */
    public void freshData(String schoolId) {
        mPresenter.getSchoolScore(schoolId);
    }

    @Override
    protected void initViewsAndListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SchoolScoreAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {

    }


    @Override
    public void onShowSchoolScore(PageBean<List<SchoolScoreBean>> data) {

        // An empty list is ignored, so earlier rows stay visible. getData() must not be null.
        if (!data.getData().isEmpty()) {
            mAdapter.setData(data.getData());
        }
    }


    @Override
    protected SchoolScorePre createPresenter() {
        return new SchoolScorePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_school_score;
    }
}
