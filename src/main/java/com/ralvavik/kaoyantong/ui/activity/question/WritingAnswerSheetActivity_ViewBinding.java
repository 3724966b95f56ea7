/*
 * Fills WritingAnswerSheetActivity's two view fields and sets a click listener on mLookAllAnalyze
 * that forwards to onViewClicked. It keeps that view so unbind can remove the listener. Every view
 * is looked up as required, so a missing id fails at bind time.
 */
package com.ralvavik.kaoyantong.ui.activity.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class WritingAnswerSheetActivity_ViewBinding implements Unbinder {
  private WritingAnswerSheetActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View mLookAllAnalyzeView;

  @UiThread
  public WritingAnswerSheetActivity_ViewBinding(WritingAnswerSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WritingAnswerSheetActivity_ViewBinding(final WritingAnswerSheetActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mLookAllAnalyze, "method 'onViewClicked'");
    mLookAllAnalyzeView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick, which forwards to the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WritingAnswerSheetActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mRecyclerView = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity after unbind.
    mLookAllAnalyzeView.setOnClickListener(null);
    mLookAllAnalyzeView = null;
  }
}
