package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

public class ChoiceAnswerSheetActivity_ViewBinding implements Unbinder {
    private ChoiceAnswerSheetActivity target;
    private View view245;
    private View view238;

    @d1
    public ChoiceAnswerSheetActivity_ViewBinding(ChoiceAnswerSheetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @d1
    public ChoiceAnswerSheetActivity_ViewBinding(final ChoiceAnswerSheetActivity target, View source) {
        this.target = target;

        View view;
        target.mAccuracyTv = g_2.f(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", NoTopBottomSpaceTextView.class);
        target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
        target.mQuestionRv = g_2.f(source, R.id.mQuestionRv, "field 'mQuestionRv'", MyRecyclerView.class);
        target.mDoQuestionNumTv = g_2.f(source, R.id.mDoQuestionNumTv, "field 'mDoQuestionNumTv'", TextView.class);
        target.mDoQuestionDaysTv = g_2.f(source, R.id.mDoQuestionDaysTv, "field 'mDoQuestionDaysTv'", TextView.class);
        view = g_2.e(source, R.id.mLookAllAnalyze, "method 'onViewClicked'");
        view245 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = g_2.e(source, R.id.mLookWrongAnalyze, "method 'onViewClicked'");
        view238 = view;
        view.setOnClickListener(new c_2() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @i_2
    public void unbind() {
        ChoiceAnswerSheetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccuracyTv = null;
        target.mRecyclerView = null;
        target.mQuestionRv = null;
        target.mDoQuestionNumTv = null;
        target.mDoQuestionDaysTv = null;

        view245.setOnClickListener(null);
        view245 = null;
        view238.setOnClickListener(null);
        view238 = null;
    }
}
