/*
 * Binds the number, user answer, correct answer and analysis TextViews of an
 * AnswerReportTwoAdapter row to the holder's fields, and unbind nulls them so the holder drops the
 * views.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class AnswerReportTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerReportTwoAdapter.ViewHolder target;

  @UiThread
  public AnswerReportTwoAdapter$ViewHolder_ViewBinding(AnswerReportTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or not a TextView, naming the field in the message.
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.mAnswerTv, "field 'mAnswerTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.mRightTv, "field 'mRightTv'", TextView.class);
    target.mAnalysisTv = Utils.findRequiredViewAsType(source, R.id.mAnalysisTv, "field 'mAnalysisTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerReportTwoAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTv = null;
    target.mAnswerTv = null;
    target.mRightTv = null;
    target.mAnalysisTv = null;
  }
}
