/*
 * Finds the six views AnswerReportActivity needs under a root view and assigns them to its fields.
 * There are no click handlers. unbind nulls the fields and may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class AnswerReportActivity_ViewBinding implements Unbinder {
  private AnswerReportActivity target;

  @UiThread
  public AnswerReportActivity_ViewBinding(AnswerReportActivity target) {
    // The window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerReportActivity_ViewBinding(AnswerReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mAccuracyTv = Utils.findRequiredViewAsType(source, R.id.mAccuracyTv, "field 'mAccuracyTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    target.mTotalNumTv = Utils.findRequiredViewAsType(source, R.id.mTotalNumTv, "field 'mTotalNumTv'", TextView.class);
    target.mRightNumTv = Utils.findRequiredViewAsType(source, R.id.mRightNumTv, "field 'mRightNumTv'", TextView.class);
    target.mOneRv = Utils.findRequiredViewAsType(source, R.id.mOneRv, "field 'mOneRv'", MyRecyclerView.class);
    target.mTwoRv = Utils.findRequiredViewAsType(source, R.id.mTwoRv, "field 'mTwoRv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerReportActivity target = this.target;
    // A second call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccuracyTv = null;
    target.mRightTv = null;
    target.mTotalNumTv = null;
    target.mRightNumTv = null;
    target.mOneRv = null;
    target.mTwoRv = null;
  }
}
