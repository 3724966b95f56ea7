/*
 * Ties MathFragment to its layout by assigning five required views to the fragment's fields. It
 * then attaches a click listener to five more views, and each listener hands the clicked view to
 * target.onViewClicked. unbind reverses both steps and throws if called a second time.
 */
package com.ralvavik.kaoyantong.ui.fragment.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleBarView;
import com.ralvavik.kaoyantong.widgets.NoTopBottomSpaceTextView;

public class MathFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; a null value here means unbind has already run.
   */
  private MathFragment target;

  /**
   * These five views are held only so unbind can detach their listeners.
   */
  private View historyRealQuestionView;
  private View simulationExamView;
  private View everydayExerciseView;
  private View wrongQuestionBookView;
  private View questionFavoriteView;

  /**
   * Must be given the inflated root as source; if any of the ten ids is absent, ButterKnife throws
   * with the quoted description rather than assigning null.
   */
  @UiThread
  public MathFragment_ViewBinding(final MathFragment target, View source) {
    this.target = target;

    target.mAccuracyBarView = Utils.findRequiredViewAsType(source, R.id.mAccuracyBarView, "field 'mAccuracyBarView'", CircleBarView.class);
    target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", NoTopBottomSpaceTextView.class);
    target.mDoQuestionNumTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionNumTv, "field 'mDoQuestionNumTv'", TextView.class);
    target.mDoQuestionDaysTv = Utils.findRequiredViewAsType(source, R.id.mDoQuestionDaysTv, "field 'mDoQuestionDaysTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The same local is reused for each click target; onViewClicked distinguishes them by view id.
    View view;
    view = Utils.findRequiredView(source, R.id.mHistoryRealQuestion, "method 'onViewClicked'");
    historyRealQuestionView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs; the anonymous
    // class holds on to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSimulationExam, "method 'onViewClicked'");
    simulationExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mEverydayExercise, "method 'onViewClicked'");
    everydayExerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWrongQuestionBook, "method 'onViewClicked'");
    wrongQuestionBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuestionFavorite, "method 'onViewClicked'");
    questionFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
            public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MathFragment target = this.target;
    // Calling unbind twice throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first so any later call fails the check above.
    this.target = null;

    // Nulling these fields stops the fragment from referencing views that are being discarded.
    target.mAccuracyBarView = null;
    target.mAccuracyTv = null;
    target.mDoQuestionNumTv = null;
    target.mDoQuestionDaysTv = null;
    target.mRecyclerView = null;

    // Detaching each listener breaks the chain from view to anonymous listener to fragment.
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
