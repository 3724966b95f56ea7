/*
 * Binds the five text views of a score row holder, for year, English score, comprehensive score,
 * total and major, by looking each one up by id in the row view. unbind nulls all five fields and
 * the holder reference. Calling it a second time throws instead of clearing the fields again.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolScoreAdapter.ViewHolder target;

  @UiThread
  public SchoolScoreAdapter$ViewHolder_ViewBinding(SchoolScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mYearTv = Utils.findRequiredViewAsType(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
    target.mEnglishTv = Utils.findRequiredViewAsType(source, R.id.mEnglishTv, "field 'mEnglishTv'", TextView.class);
    target.mSyntheticalTv = Utils.findRequiredViewAsType(source, R.id.mSyntheticalTv, "field 'mSyntheticalTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.mTotalTv, "field 'mTotalTv'", TextView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolScoreAdapter.ViewHolder target = this.target;
    // The null check stops a second unbind, because the first one has already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearTv = null;
    target.mEnglishTv = null;
    target.mSyntheticalTv = null;
    target.mTotalTv = null;
    target.mMajorTv = null;
  }
}
