package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class QuestionFeedbackActivity_ViewBinding implements Unbinder {
    private QuestionFeedbackActivity target;

    private View mSubmitBtnView;

    @d1
    public QuestionFeedbackActivity_ViewBinding(QuestionFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public QuestionFeedbackActivity_ViewBinding(final QuestionFeedbackActivity target, View source) {
        this.target = target;

        target.mQuestionTypeTv = g_2.f(source, R.id.mQuestionTypeTv, "field 'mQuestionTypeTv'", TextView.class);
        target.mFromTv = g_2.f(source, R.id.mFromTv, "field 'mFromTv'", TextView.class);
        target.mTitleEt = g_2.f(source, R.id.mTitleEt, "field 'mTitleEt'", TextView.class);
        target.mContentNumTv = g_2.f(source, R.id.mContentNumTv, "field 'mContentNumTv'", TextView.class);
        target.mContentEt = g_2.f(source, R.id.mContentEt, "field 'mContentEt'", EditText.class);
        View view = g_2.e(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = g_2.c(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
        mSubmitBtnView = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        QuestionFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQuestionTypeTv = null;
        target.mFromTv = null;
        target.mTitleEt = null;
        target.mContentNumTv = null;
        target.mContentEt = null;
        target.mSubmitBtn = null;

        mSubmitBtnView.setOnClickListener(null);
        mSubmitBtnView = null;
    }
}
