/*
 * Shows the practice home for category "2". loadData asks QuestionHomePre for summary stats and
 * the knowledge-point list, and the presenter replies through the two onShow callbacks, which fill
 * the accuracy ring, the two counters and the RecyclerView. The five entry buttons open practice
 * screens with that same category id, but only while a token is stored. Otherwise the login screen
 * starts with request code 100, and a matching result reloads everything. mAdapter is created in
 * initViewsAndListener, so the list callback needs that to have run first.
 */
package com.ralvavik.kaoyantong.ui.fragment.question;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpFragment;
import com.ralvavik.kaoyantong.bean.KnowledgeParentBean;
import com.ralvavik.kaoyantong.bean.QuestionHomeBaseInfoBean;
import com.ralvavik.kaoyantong.persenter.QuestionHomePre;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionHomeView;
import com.ralvavik.kaoyantong.ui.activity.LoginActivity;
import com.ralvavik.kaoyantong.ui.activity.question.ForeRealQuestionActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionFavoriteActivity;
import com.ralvavik.kaoyantong.ui.activity.question.QuestionWebActivity;
import com.ralvavik.kaoyantong.ui.activity.question.WrongQuestionBookActivity;
import com.ralvavik.kaoyantong.ui.adapter.KnowledgeParentAdapter;
import com.ralvavik.kaoyantong.utils.SPUtils;
import com.ralvavik.kaoyantong.utils.Utils;
import com.ralvavik.kaoyantong.widgets.CircleBarView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

import java.text.DecimalFormat;
import java.util.List;

public class WritingFragment extends BaseMvpFragment<QuestionHomePre> implements IQuestionHomeView {
    /**
     * The five view fields are assigned by WritingFragment_ViewBinding from these ids and nulled
     * again on unbind.
     */
    @BindView(R.id.mAccuracyBarView)
    CircleBarView mAccuracyBarView;
    @BindView(R.id.mAccuracyTv)
    NoTopBottomSpaceTextView mAccuracyTv;
    @BindView(R.id.mDoQuestionNumTv)
    TextView mDoQuestionNumTv;
    @BindView(R.id.mDoQuestionDaysTv)
    TextView mDoQuestionDaysTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Built in initViewsAndListener; each list the presenter delivers replaces what it shows.
     */
    private KnowledgeParentAdapter mAdapter;

    @Override
    protected int initLayoutId() {
        // Shares the layout resource named for the logic screen, so every id bound above has to be
        // present in it.
        return R.layout.fragment_question_logic;
    }

    @Override
    protected QuestionHomePre createPresenter() {
        return new QuestionHomePre();
    }


    @Override
    protected void initViewsAndListener() {
        // A maximum of 100 lets the colour thresholds at 20, 40, 60 and 80 below split the range
        // into five equal bands.
        mAccuracyBarView.setMaxNum(100);
        mAccuracyBarView.setTextView(mAccuracyTv);
        mAccuracyBarView.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            // The colour is chosen from progress alone. For example, 75 is above 60 and at most
            // 80, so it gets argb(255, 39, 117, 255). Upper bounds are inclusive, so exactly 80
            // stays in that band. Values above 80, and NaN, fall through to the final else.
            @Override
            public void howTiChangeProgressColor(Paint paint, float number, float progress, float maxProgress) {
                if (progress <= 20){
                    paint.setColor(Color.argb(255, 187, 0, 1));
                }else if (progress>20&& progress <= 40){
                    paint.setColor(Color.argb(255, 255, 59, 59));
                }else if (progress>40&& progress <= 60){
                    paint.setColor(Color.argb(255, 255, 201, 84));
                }else if (progress>60&& progress <= 80){
                    paint.setColor(Color.argb(255, 39, 117, 255));
                }else {
                    paint.setColor(Color.argb(255, 62, 182, 62));
                }
            }

            // The label is number times progress rounded to an integer by the "0" pattern, using
            // DecimalFormat's default half-even rounding: 0.5 × 85 = 42.5 gives "42".
            @Override
            public String howToChangeText(float number, float progress, float maxProgress) {
                DecimalFormat df = new DecimalFormat("0");// 格式化小数
                return df.format(number * progress);
            }
        });

        // LinearLayoutManager lays the groups out vertically by default.
        mAdapter = new KnowledgeParentAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void loadData() {
        // Category "2" has to match the id every entry in onViewClicked sends, or the stats and
        // the opened screens would refer to different categories.
        mPresenter.getQuestionHomeBaseInfo("2");
        mPresenter.getQuestionKnowledgeList("2");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request 100, the login launch in onViewClicked, combined with result
        // 10001; a cancelled login or any other result changes nothing.
        if (resultCode == 10001 && requestCode == 100) {
            loadData();
        }
    }

    @Override
    public void onShowQuestionHomeBaseInfo(QuestionHomeBaseInfoBean data) {
        // Accuracy sets the ring's progress; the text beside it then comes from howToChangeText
        // above.
        mAccuracyBarView.setProgressNum(data.getAccuracy(), 500);
        mDoQuestionNumTv.setText(data.getNum_question());
        mDoQuestionDaysTv.setText(data.getDays());
    }

    @Override
    public void onShowQuestionKnowledgeList(List<KnowledgeParentBean> list) {
        // This callback can fire again after a login-triggered reload, so the adapter is cleared
        // before it takes the new list.
        mAdapter.clearData();
        mAdapter.setData(list);
    }


    /**
     * A single handler for all five entries; the binding class forwards each listed view here.
     */
    @OnClick({R.id.mEverydayExercise, R.id.mHistoryRealQuestion, R.id.mQuestionFavorite, R.id.mSimulationExam, R.id.mWrongQuestionBook})
    public void onViewClicked(View view) {
        // A stored non-empty token is treated as logged in; without one, none of the entries open
        // and login is started for a result.
        if (!SPUtils.getToken(mContext).isEmpty()) {
            Intent intent;
            switch (view.getId()) {
                //每日一练
                case R.id.mEverydayExercise:
                    // Each branch additionally requires Utils.isClickAllowed(); if it returns
                    // false, nothing happens.
                    if (Utils.isClickAllowed()) {
                        intent = new Intent(mContext, QuestionWebActivity.class);
                        // Token and category id travel in the URL query for the web page, whereas
                        // the native screens get the category as an extra.
                        String url = "https://exam.practice.example/#/everyday?token=" + SPUtils.getToken(mContext) + "&category_id=2";
                        intent.putExtra("title", "每日一练");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                    break;
                //历年卷
                case R.id.mHistoryRealQuestion:
                    if (Utils.isClickAllowed()) {
                        // Past papers and the mock exams below share this activity and differ only
                        // in type: "1" here, "0" there.
                        intent = new Intent(mContext, ForeRealQuestionActivity.class);
                        intent.putExtra("category_id", "2");
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                    break;
                //题目收藏
                case R.id.mQuestionFavorite:
                    if (Utils.isClickAllowed()) {
                        // Favourites, like the wrong-question book, need only the category id.
                        intent = new Intent(mContext, QuestionFavoriteActivity.class);
                        intent.putExtra("category_id", "2");
                        startActivity(intent);
                    }
                    break;
                //模拟题
                case R.id.mSimulationExam:
                    if (Utils.isClickAllowed()) {
                        intent = new Intent(mContext, ForeRealQuestionActivity.class);
                        intent.putExtra("category_id", "2");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                    break;
                //错题本
                case R.id.mWrongQuestionBook:
                    if (Utils.isClickAllowed()) {
                        intent = new Intent(mContext, WrongQuestionBookActivity.class);
                        intent.putExtra("category_id", "2");
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Request code 100 is the value onActivityResult waits for before reloading.
            startActivityForResult(intent, 100);
        }
    }
}
