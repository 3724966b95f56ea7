package com.ralvavik.kaoyantong.ui.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleBarView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

public class LogicFragment_ViewBinding implements Unbinder {
  private LogicFragment target;

  private View historyRealQuestionView;
  private View simulationExamView;
  private View everydayExerciseView;
  private View wrongQuestionBookView;
  private View questionFavoriteView;

  @d1
  public LogicFragment_ViewBinding(final LogicFragment target, View source) {
    this.target = target;

    target.mAccuracyBarView = g_2.f(source, R.id.mAccuracyBarView, "field 'mAccuracyBarView'", CircleBarView.class);
    target.mAccuracyTv = g_2.f(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", NoTopBottomSpaceTextView.class);
    target.mDoQuestionNumTv = g_2.f(source, R.id.mDoQuestionNumTv, "field 'mDoQuestionNumTv'", TextView.class);
    target.mDoQuestionDaysTv = g_2.f(source, R.id.mDoQuestionDaysTv, "field 'mDoQuestionDaysTv'", TextView.class);
    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = g_2.e(source, R.id.mHistoryRealQuestion, "method 'onViewClicked'");
    historyRealQuestionView = view;
    view.setOnClickListener(new c_2() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mSimulationExam, "method 'onViewClicked'");
    simulationExamView = view;
    view.setOnClickListener(new c_2() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mEverydayExercise, "method 'onViewClicked'");
    everydayExerciseView = view;
    view.setOnClickListener(new c_2() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mWrongQuestionBook, "method 'onViewClicked'");
    wrongQuestionBookView = view;
    view.setOnClickListener(new c_2() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mQuestionFavorite, "method 'onViewClicked'");
    questionFavoriteView = view;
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
    LogicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccuracyBarView = null;
    target.mAccuracyTv = null;
    target.mDoQuestionNumTv = null;
    target.mDoQuestionDaysTv = null;
    target.mRecyclerView = null;

    historyRealQuestionView.setOnClickListener(null);
    historyRealQuestionView = null;
    simulationExamView.setOnClickListener(null);
    simulationExamView = null;
    everydayExerciseView.setOnClickListener(null);
    everydayExerciseView = null;
    wrongQuestionBookView.setOnClickListener(null);
    wrongQuestionBookView = null;
    questionFavoriteView.setOnClickListener(null);
    questionFavoriteView = null;
  }
}
