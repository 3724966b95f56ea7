/*
 * Shows the result of an answer record. The record id from the launching intent goes to the
 * presenter's submitPaper, whose result fills the score, answer-time and accuracy views and then
 * starts a related-course request. The answer grid and course list are filled through
 * onShowAnswerSheet. Two buttons open a web page listing either all analyses or only wrong-answer
 * analyses for the same record.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralvavik.kaoyantong.ui.adapter.QuestionAdapter;
import com.ralvavik.kaoyantong.ui.adapter.RelevantCourseAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.utils.PriceUtils;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

import java.text.MessageFormat;

public class ChoiceAnswerSheetActivity extends BaseMvpActivity<AnswerSheetPre> implements IAnswerSheetView {


    @BindView(R.id.mAccuracyTv)
    NoTopBottomSpaceTextView mAccuracyTv;
    @BindView(R.id.mRecyclerView)
    MyRecyclerView mRecyclerView;
    @BindView(R.id.mQuestionRv)
    MyRecyclerView mQuestionRv;
    @BindView(R.id.mDoQuestionNumTv)
    TextView mDoQuestionNumTv;
    @BindView(R.id.mDoQuestionDaysTv)
    TextView mDoQuestionDaysTv;


    private QuestionAdapter questionAdapter;
    private RelevantCourseAdapter mAdapter;
    /**
     * Answer-record id from the intent. It is reused for the related-course request and both
     * analysis pages, so it must be set before any of them run.
     */
    private String recordId;


    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        recordId = getIntent().getStringExtra("record_id");
        mPresenter.submitPaper(recordId);
    }

    @Override
    protected void initViews() {
        // Five columns, so twelve answers lay out as two full rows and a third row of two.
        mQuestionRv.setLayoutManager(new GridLayoutManager(mContext,5));
        questionAdapter = new QuestionAdapter(mContext);
        mQuestionRv.setAdapter(questionAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RelevantCourseAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new RelevantCourseAdapter.OnItemClick() {
            @Override
            public void onItemClickListener(AnswerSheetBean.CourseBean data) {
                // Opens course details and passes the course's numeric id as a String under the
                // key mId.
                AppManager.Instance().forwardActivity(mContext, CourseDetailsActivity.class, "mId", String.valueOf(data.getId()));
            }
        });
    }

    @Override
    public void onShowAnswerSheet(AnswerSheetBean data) {
        // Clearing before setting replaces the data from any earlier call rather than appending to
        // it. The course list below works the same way.
        questionAdapter.clearData();
        questionAdapter.setData(data.getAnswer());
        mAdapter.clearData();
        mAdapter.setData(data.getCourse());
    }


    @Override
    public void onShowSubmitPaperResult(SubmitPaperBean data) {
        // Shows the score in mAccuracyTv, the answer time in mDoQuestionNumTv, and the accuracy,
        // passed through PriceUtils.removeUnUseZero, in mDoQuestionDaysTv.
        mAccuracyTv.setText(MessageFormat.format("{0}",data.getScore()));
        mDoQuestionNumTv.setText(data.getDate_answer_time());
        mDoQuestionDaysTv.setText(PriceUtils.removeUnUseZero(data.getAccuracy()));
        // The related-course request is made only once the submit result has arrived, which chains
        // the two calls.
        mPresenter.getRelevantCourse(recordId);
    }

    @Override
    protected AnswerSheetPre createPresenter() {
        return new AnswerSheetPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choice_answer_sheet;
    }


    @OnClick({R.id.mLookAllAnalyze, R.id.mLookWrongAnalyze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLookAllAnalyze:
                // Both buttons are gated by Utils.isClickAllowed; when it returns false the click
                // does nothing.
                if(!Utils.isClickAllowed()){
                    return;
                }
                Intent intent = new Intent(mContext, QuestionWebActivity.class);
                // The page receives the stored login token, the record id and answer_result=1 for
                // all analyses. The other button sends answer_result=0 for wrong answers only.
                String url1 = "https://exam.quiz.example/#/ParseList?" + "token=" + SPUtils.getToken(mContext) + "&" + "record_id=" + recordId+"&answer_result=1";
                intent.putExtra("title", "全部解析");
                intent.putExtra("url", url1);
                startActivity(intent);
                break;
            case R.id.mLookWrongAnalyze:
                if(!Utils.isClickAllowed()){
                    return;
                }
                Intent intent1 = new Intent(mContext, QuestionWebActivity.class);
                String url2 = "https://exam.quiz.example/#/ParseList?" + "token=" + SPUtils.getToken(mContext) + "&" + "record_id=" + recordId+"&answer_result=0";
                intent1.putExtra("title", "错题解析");
                intent1.putExtra("url", url2);
                startActivity(intent1);
                break;
        }
    }
}
