/*
 * Looks up the number TextView of an AnswerReportOneAdapter row and stores it in the holder, and
 * unbind nulls it; a missing id or wrong view class throws at bind time.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class AnswerReportOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerReportOneAdapter.ViewHolder target;

  @UiThread
  public AnswerReportOneAdapter$ViewHolder_ViewBinding(AnswerReportOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerReportOneAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTv = null;
  }
}
