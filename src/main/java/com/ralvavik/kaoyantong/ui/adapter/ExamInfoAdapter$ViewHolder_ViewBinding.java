/*
 * Fills the five view fields of an ExamInfoAdapter.ViewHolder from its item view and clears them
 * in unbind. The cover, title, subtitle and date views are fetched with their type checked, while
 * the divider line is fetched as a plain View with no cast.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class ExamInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamInfoAdapter.ViewHolder target;

  @UiThread
  public ExamInfoAdapter$ViewHolder_ViewBinding(ExamInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field text names the view in the exception thrown when the id is not found in the
    // layout.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoAdapter.ViewHolder target = this.target;
    // Setting target to null before clearing the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mDateTv = null;
    target.mLineView = null;
  }
}
