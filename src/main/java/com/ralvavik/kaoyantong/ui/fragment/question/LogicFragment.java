/*
 * Presents the practice home for category "5": the accuracy ring, the question and day counters,
 * and a knowledge list. QuestionHomePre fills them through the two IQuestionHomeView callbacks
 * after loadData issues both requests. Five shortcut buttons go through onViewClicked, which
 * requires a stored token; without one it starts LoginActivity for result. onActivityResult calls
 * loadData again when that login reports success.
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

public class LogicFragment extends BaseMvpFragment<QuestionHomePre> implements IQuestionHomeView {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mAccuracyBarView)
    CircleBarView mAccuracyBarView;
    @BindView(R.id.mAccuracyTv)
    NoTopBottomSpaceTextView mAccuracyTv;
    @BindView(R.id.mDoQuestionNumTv)
    TextView mDoQuestionNumTv;
    @BindView(R.id.mDoQuestionDaysTv)
    TextView mDoQuestionDaysTv;
    private KnowledgeParentAdapter mAdapter;

    @Override
    protected QuestionHomePre createPresenter() {
        return new QuestionHomePre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_question_logic;
    }

    @Override
    protected void initViewsAndListener() {
        // The ring's maximum is 100 and mAccuracyTv is given to it as its text view; the listener
        // supplies the colour and the text as the animation runs.
        mAccuracyBarView.setMaxNum(100);
        mAccuracyBarView.setTextView(mAccuracyTv);
        mAccuracyBarView.setOnAnimationListener(new CircleBarView.OnAnimationListener() {
            // Colour bands on progressNum are: at most 20, over 20 up to 40, over 40 up to 60,
            // over 60 up to 80, and anything above 80. A value on a bound takes the lower band, so
            // 40 uses the second colour and 40.1 the third.
            @Override
            public void howTiChangeProgressColor(Paint paint, float ratio, float progressNum, float maxNum) {
                //可以在动画中改变圆弧颜色
                if (progressNum <= 20) {
                    paint.setColor(Color.argb(0XFF, 0XBB, 0X00, 0X01));
                } else if (progressNum > 20 && progressNum <= 40) {
                    paint.setColor(Color.argb(0XFF, 0XFF, 0X3B, 0X3B));
                } else if (progressNum > 40 && progressNum <= 60) {
                    paint.setColor(Color.argb(0XFF, 0XFF, 0XC9, 0X54));
                } else if (progressNum > 60 && progressNum <= 80) {
                    paint.setColor(Color.argb(0XFF, 0X27, 0X75, 0XFF));
                } else {
                    paint.setColor(Color.argb(0XFF, 0X3E, 0XB6, 0X3E));
                }
            }

            // Displays ratio multiplied by progressNum with the fraction removed by the "0"
            // pattern, which rounds half-even. For example, 1.0 times 72.4 shows "72", and 0.5
            // times 73 (36.5) shows "36".
            @Override
            public String howToChangeText(float ratio, float progressNum, float maxNum) {
                //可以在动画中改变圆中间的文字
                DecimalFormat decimalFormat = new DecimalFormat("0");//只保留整数部分
                return decimalFormat.format(ratio * progressNum) + "";
            }
        });

        // The adapter is built once here and onShowQuestionKnowledgeList uses it, so this must run
        // before the first list arrives.
        mAdapter = new KnowledgeParentAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        // Category "5" is hard-coded here and in every click branch, so these two calls must stay
        // in step with those extras.
        mPresenter.getQuestionHomeBaseInfo("5");
        mPresenter.getQuestionKnowledgeList("5");
    }

    /**
     * Matches request code 100 from the login launch below; any other result only reaches the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after a successful login
        if (resultCode == 10001 && requestCode == 100) {
            loadData();
        }
    }

    @Override
    public void onShowQuestionHomeBaseInfo(QuestionHomeBaseInfoBean bean) {
        // The accuracy value feeds the ring, whose maximum of 100 was set above, and 500 is
        // forwarded as given.
        mAccuracyBarView.setProgressNum(bean.getAccuracy(), 500);
        mDoQuestionNumTv.setText(bean.getNum_question());
        mDoQuestionDaysTv.setText(bean.getDays());
    }

    @Override
    public void onShowQuestionKnowledgeList(List<KnowledgeParentBean> list) {
        // Clearing first keeps a second load, such as the one after login, from leaving earlier
        // rows beside the new ones.
        mAdapter.clearData();
        mAdapter.setData(list);
    }

    /**
     * mHistoryRealQuestion and mSimulationExam share ForeRealQuestionActivity and are told apart
     * by type "1" and "0"; mQuestionFavorite and mWrongQuestionBook pass only the category.
     */
    @OnClick({R.id.mEverydayExercise, R.id.mHistoryRealQuestion, R.id.mQuestionFavorite, R.id.mSimulationExam, R.id.mWrongQuestionBook})
    public void onViewClicked(View view) {
        // With no stored token, every button goes to login; with a token, each branch also needs
        // Utils.isClickAllowed to return true.
        if (!SPUtils.getToken(mContext).isEmpty()) {
            switch (view.getId()) {
                case R.id.mEverydayExercise:
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, QuestionWebActivity.class);
                        // The daily exercise runs as a web page whose address carries the stored
                        // token and category "5".
                        String url = "https://quiz.service.example/#/everyday?token=" + SPUtils.getToken(mContext) + "&category_id=5";
                        intent.putExtra("title", "每日一练");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                    break;
                case R.id.mHistoryRealQuestion:
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, ForeRealQuestionActivity.class);
                        intent.putExtra("category_id", "5");
                        intent.putExtra("type", "1");
                        startActivity(intent);
                    }
                    break;
                case R.id.mQuestionFavorite:
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, QuestionFavoriteActivity.class);
                        intent.putExtra("category_id", "5");
                        startActivity(intent);
                    }
                    break;
                case R.id.mSimulationExam:
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, ForeRealQuestionActivity.class);
                        intent.putExtra("category_id", "5");
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                    break;
                case R.id.mWrongQuestionBook:
                    if (Utils.isClickAllowed()) {
                        Intent intent = new Intent(mContext, WrongQuestionBookActivity.class);
                        intent.putExtra("category_id", "5");
                        startActivity(intent);
                    }
                    break;
            }
        } else {
            Intent intent = new Intent(mContext, LoginActivity.class);
            // Code 100 here is the value onActivityResult checks before it reloads.
            startActivityForResult(intent, 100);
        }
    }
}
