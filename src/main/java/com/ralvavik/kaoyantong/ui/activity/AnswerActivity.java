/*
 * Shows a paper's questions one page at a time in a ViewPager2 and moves between pages only
 * through the previous and next buttons. The paperId, courseId and recordId intent extras go to
 * mPresenter.getQuestionList. onShowQuestionList fills the adapter and jumps past the question
 * that matches the "begin" extra. The adapter reports each page's selections into answerList, and
 * the next button submits them with the page's question id. onShowSubmitAnswer then advances one
 * page or, from the last page, opens AnswerReportActivity and closes. currentPosition, answerList
 * and the selected state of mNextQuestionTv are the state these steps share.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.base.OnItemClickListener;
import com.ralvavik.kaoyantong.bean.AnswerBean;
import com.ralvavik.kaoyantong.bean.QuestionBean;
import com.ralvavik.kaoyantong.persenter.AnswerPre;
import com.ralvavik.kaoyantong.persenter.iView.IAnswerView;
import com.ralvavik.kaoyantong.ui.adapter.ViewPagerAdapter;
import com.ralvavik.kaoyantong.utils.AppManager;
import com.ralvavik.kaoyantong.widgets.viewpage.ScaleInTransformer;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseMvpActivity<AnswerPre> implements IAnswerView {
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mViewPage)
    ViewPager2 mViewPage;
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.mLastQuestionTv)
    TextView mLastQuestionTv;
    @BindView(R.id.mNextQuestionTv)
    TextView mNextQuestionTv;

    private ViewPagerAdapter mAdapter;
    /**
     * All three ids are sent unchanged with every list request; recordId is replaced by the id
     * each submission returns, so later submissions and any refresh use the newer record.
     */
    private String paperId, courseId, recordId;
    /**
     * Holds the selections the adapter last reported for the current page; it is reset to empty
     * after a non-final submission so the next page must be answered before it can be submitted.
     */
    private List<String> answerList;
    /**
     * Index of the page on screen, set in onPageSelected; the buttons and the submit callback
     * compute their target pages from it.
     */
    int currentPosition = 0;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_answer;
    }

    @Override
    protected void initListener() {
        paperId = getIntent().getStringExtra("paperId");
        courseId = getIntent().getStringExtra("courseId");
        recordId = getIntent().getStringExtra("recordId");
        mPresenter.getQuestionList(courseId, paperId, recordId);
    }

    @Override
    protected void initViews() {
        // The adapter is emptied before the reload so the returned list replaces the pages instead
        // of being added to them.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.clearData();
            mPresenter.getQuestionList(courseId, paperId, recordId);
        });
        answerList = new ArrayList<>();
        mViewPage.setUserInputEnabled(false);//禁止左右滑动
        mAdapter = new ViewPagerAdapter(this);
        mViewPage.setAdapter(mAdapter);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        // The scale and 15dp margin transformers are combined so every page change applies both.
        compositePageTransformer.addTransformer(new MarginPageTransformer((int) getResources().getDimension(R.dimen.dp_15)));
        //切换动画
        mViewPage.setPageTransformer(compositePageTransformer);
        mViewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                // On the last page the next button becomes a selected, white "提交" button;
                // onShowSubmitAnswer later checks that selected state to choose between finishing
                // and advancing.
                if (position == mAdapter.getItemCount() - 1) {
                    mNextQuestionTv.setText("提交");
                    mNextQuestionTv.setSelected(true);
                    mNextQuestionTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    // The text and colour are restored only when the button was selected, so
                    // moving between pages that are not last does not reset them each time.
                    if (mNextQuestionTv.isSelected()) {
                        mNextQuestionTv.setText("下一题");
                        mNextQuestionTv.setSelected(false);
                        mNextQuestionTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2b7aff));
                    }
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<List<String>>() {
            @Override
            public void onItemClick(List<String> item, int position) {
                // The adapter passes the page's whole selection list, and the reference replaces
                // any earlier selections.
                answerList = item;
            }
        });
    }

    @Override
    protected void onReLogin() {
        // Repeats the initial request with the same three ids.
        mPresenter.getQuestionList(courseId, paperId, recordId);
    }

    @Override
    protected AnswerPre createPresenter() {
        return new AnswerPre();
    }

    @Override
    public void onShowQuestionList(List<AnswerBean> list) {
        // Stops the refresh spinner for both empty and non-empty results.
        if (mSwipeRefreshLayout.isRefreshing()) mSwipeRefreshLayout.setRefreshing(false);
        if (list.size() > 0) {
            multiStateView.setViewState(MultiStateView.ViewState.CONTENT);
            mAdapter.setData(list);
            // The "begin" extra is compared as a string with the id of the first question on each
            // page; the first match wins.
            String begin = getIntent().getStringExtra("begin");
            int position = -1;
            for (int i = 0; i < list.size(); i++) {
                List<QuestionBean> questionBeans = list.get(i).getQuestion();
                if (questionBeans.size() > 0 && begin.equals(String.valueOf(questionBeans.get(0).getId()))) {
                    position = i;
                    break;
                }
            }
            // Shows the page after the match: with 5 pages and a match at index 2, index 3 is
            // shown. A match at index 4, the last page, stays there because no later page exists.
            // With no match, position stays -1 and the pager is left where it is.
            if (position >= 0 && position < list.size() - 1) {
                mViewPage.setCurrentItem(position + 1);
            } else if (position == list.size() - 1) {
                mViewPage.setCurrentItem(position);
            }
        } else {
            multiStateView.setViewState(MultiStateView.ViewState.EMPTY);
        }
    }

    @Override
    public void onShowSubmitAnswer(int recordId) {
        // The returned id is kept as a string so the next submission and the report screen both
        // use it.
        this.recordId = String.valueOf(recordId);
        if (mNextQuestionTv.isSelected()) {
            // The button is selected only on the last page, so this branch runs after the final
            // submission.
            AppManager.Instance().forwardActivity(mContext, AnswerReportActivity.class, "recordId", this.recordId);
            finish();//提交后，该界面就要关闭
        } else {
            answerList = new ArrayList<>();
            // Advancing fires onPageSelected, which updates currentPosition and the button state.
            mViewPage.setCurrentItem(currentPosition + 1);
        }
    }

    @OnClick({R.id.mLastQuestionTv, R.id.mNextQuestionTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mLastQuestionTv://上一题
                // At index 0 there is no earlier page, so a warning is shown instead.
                if (currentPosition != 0) {
                    mViewPage.setCurrentItem(currentPosition - 1);
                } else {
                    Toasty.warning(mContext, "第一题了").show();
                }
                break;
            case R.id.mNextQuestionTv://下一题
                // The question id comes from the first question on the page. A page with no
                // questions shows "数据异常", and an empty selection shows "请答题"; neither case
                // submits.
                AnswerBean answerBean = mAdapter.getCurrentCourseBean(currentPosition);
                if (answerBean.getQuestion() != null && answerBean.getQuestion().size() > 0) {
                    int qId = answerBean.getQuestion().get(0).getId();
                    if (answerList.size() > 0) {
                        mPresenter.submitAnswers(qId, answerBean.getPaper_id(), answerBean.getCourse_id(), recordId, answerList);
                    } else {
                        Toasty.warning(mContext, "请答题").show();
                    }
                } else {
                    Toasty.warning(mContext, "数据异常").show();
                }
                break;
        }
    }
}
