/*
 * Lets the user report an error in a question, whose id comes from the intent. The presenter first
 * loads the question details, and onShowQuestionInfo fills in the subject label, the source and a
 * title whose type prefix is shown in red. A text watcher limits the description to 300 characters
 * and keeps a live counter. The submit click checks the length and then sends the category id from
 * the loaded details, the question id and the text. A successful submit toasts and closes the
 * screen after a second.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.base.BaseMvpActivity;
import com.ralvavik.kaoyantong.bean.QuestionDetailBean;
import com.ralvavik.kaoyantong.persenter.QuestionFeedbackPre;
import com.ralvavik.kaoyantong.persenter.iView.IQuestionFeedbackView;
import com.ralvavik.kaoyantong.utils.ToastUtils;

import java.util.Locale;

/**
 * describe:题目纠错
 */

public class QuestionFeedbackActivity extends BaseMvpActivity<QuestionFeedbackPre> implements IQuestionFeedbackView {

    @BindView(R.id.mQuestionTypeTv)
    TextView mQuestionTypeTv;
    @BindView(R.id.mFromTv)
    TextView mFromTv;
    @BindView(R.id.mTitleEt)
    TextView mTitleEt;
    @BindView(R.id.mContentNumTv)
    TextView mContentNumTv;
    @BindView(R.id.mContentEt)
    EditText mContentEt;
    @BindView(R.id.mSubmitBtn)
    TextView mSubmitBtn;

    /**
     * Set only by onShowQuestionInfo; until the details arrive it keeps the int default 0, which
     * is what a submit would send.
     */
    private int categoryId;
    private String id;

    @Override
    protected QuestionFeedbackPre createPresenter() {
        return new QuestionFeedbackPre();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_question_feedback;
    }

    @Override
    protected void onReLogin() {

    }

    @Override
    protected void initListener() {
        id = getIntent().getStringExtra("question_id");
        // The details load is needed both for display and to get categoryId for the submission.
        mPresenter.getQuestionDetail(id);
    }

    @Override
    protected void initViews() {
        mContentEt.addTextChangedListener(new TextWatcher() {
            // Holds the text reported by the latest onTextChanged call, which afterTextChanged
            // measures.
            private CharSequence tempInput = null;
            private int inputStart, inputEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tempInput = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputStart = mContentEt.getSelectionStart();
                inputEnd = mContentEt.getSelectionEnd();
                int num = tempInput.length();
                // The counter reads as "num/300", for example "42/300".
                if (num <= 300) {
                    mContentNumTv.setText(String.format(Locale.CHINA, "%d/%d", num, 300));
                } else {
                    // Over the limit, it removes the characters from just before the cursor up to
                    // the selection end, writes the text back, moves the cursor and warns with a
                    // toast.
                    s.delete(inputStart - 1, inputEnd);
                    int tempSelection = inputStart;
                    mContentEt.setText(s);
                    mContentEt.setSelection(tempSelection);
                    Toast.makeText(mContext, "超出最大字数范围!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onShowFeedBackResult(Object o) {
        ToastUtils.showToast("反馈成功");
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onShowQuestionInfo(QuestionDetailBean bean) {
        categoryId = bean.getCategory_id();
        // Maps category ids 2 to 5 onto subject labels; any other id leaves the label as it was in
        // the layout.
        if (categoryId == 2) {
            mQuestionTypeTv.setText("写作");
        } else if (categoryId == 3) {
            mQuestionTypeTv.setText("数学");
        } else if (categoryId == 4) {
            mQuestionTypeTv.setText("英语");
        } else if (categoryId == 5) {
            mQuestionTypeTv.setText("逻辑");
        }
        mFromTv.setText(bean.getFrom_to());

        String question = "(" + bean.getType_text() + ") " + bean.getContent();
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff3b3b));
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(question);
        // The span runs from the opening parenthesis through the first closing one. For example,
        // with type text "单选", index is 3 and the span 0..4 covers "(单选)".
        int index = question.indexOf(")");
        if (index <= 0)
            index = question.length();
        ssbuilder.setSpan(foregroundColorSpan, 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTitleEt.setText(ssbuilder);
    }

    @OnClick(R.id.mSubmitBtn)
    public void onViewClicked() {
        // Empty text and text under 10 characters each get their own toast; only text of 10 or
        // more characters reaches the presenter.
        String content = mContentEt.getText().toString();
        if (content.isEmpty())
            ToastUtils.showToast("请输入问题描述");
        else if (content.length() < 10)
            ToastUtils.showToast("请输入10字以上问题描述");
        else
            mPresenter.submitFeedBack(categoryId, id, content);
    }
}
