/*
 * Shows the result of the writing record passed in the "record_id" extra. Loading is a two-step
 * chain: initListener, or onReLogin, calls submitPaper, and its result fills the time text before
 * requesting related courses for the same record. onShowAnswerSheet then replaces the course list.
 * Tapping a course opens CourseDetailsActivity, and the analysis button reopens
 * QuestionWebActivity on the parse-list page for this record.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.AnswerSheetBean;
import com.ralvavik.kaoyantong.bean.SubmitPaperBean;
import com.ralvavik.kaoyantong.persenter.AnswerSheetPre;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerSheetView;
import com.ralvavik.kaoyantong.ui.activity.CourseDetailsActivity;
import com.ralvavik.kaoyantong.ui.adapter.RelevantCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class WritingAnswerSheetActivity extends BaseMvpActivity<AnswerSheetPre> implements IAnswerSheetView {

    @BindView(R.id.mTimeTv)
    TextView mTimeTv;
    @BindView(R.id.mRecyclerView)
    MyRecyclerView mRecyclerView;
    private RelevantCourseAdapter mAdapter;
    /**
     * Set before submitPaper and reused by getRelevantCourse and by the analysis URL.
     */
    private String recordId;

    @Override
    protected AnswerSheetPre createPresenter() {
        return new AnswerSheetPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_writing_answer_sheet;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RelevantCourseAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new RelevantCourseAdapter.OnItemClick() {

            @Override
            public void onItemClickListener(AnswerSheetBean.CourseBean c) {
                // The course id is passed as text under the key "mId".
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(c.getId()));
            }
        });
    }

    @Override
    protected void initListener() {
        recordId = getIntent().getStringExtra("record_id");
        mPresenter.submitPaper(recordId);
    }

    @Override
    protected void onReLogin() {
        // Repeats initListener, so after a re-login the whole chain restarts from submitPaper.
        recordId = getIntent().getStringExtra("record_id");
        mPresenter.submitPaper(recordId);
    }

    @Override
    public void onShowAnswerSheet(AnswerSheetBean bean) {
        mAdapter.clearData();
        mAdapter.setData(bean.getCourse());
    }

    @Override
    public void onShowSubmitPaperResult(SubmitPaperBean bean) {
        mTimeTv.setText(bean.getDate_answer_time());
        // Related courses are requested only after the submit result arrives, so the second step
        // always follows the first.
        mPresenter.getRelevantCourse(recordId);
    }

    @OnClick(R.id.mLookAllAnalyze)
    public void onViewClicked() {
        if (Utils.isClickAllowed()) {
            Intent intent = new Intent(mContext, QuestionWebActivity.class);
            // The stored token, this record id and answer_result=1 go into the query string;
            // QuestionWebActivity drops the query part when it logs the URL.
            String question = "https://quiz.example/#/ParseList?token=" + SPUtils.getToken(mContext) + "&record_id=" + recordId + "&answer_result=1";
            intent.putExtra("title", "全部解析");
            intent.putExtra("url", question);
            startActivity(intent);
        }
    }
}
