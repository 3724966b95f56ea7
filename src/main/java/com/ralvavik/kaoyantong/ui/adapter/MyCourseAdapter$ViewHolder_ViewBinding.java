/*
 * Binds the five views of a course row to the fields of MyCourseAdapter.ViewHolder and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor creates this binding. unbind may
 * be called once, and a second call throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCourseAdapter.ViewHolder target;

  @UiThread
  public MyCourseAdapter$ViewHolder_ViewBinding(MyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view is required, so a missing id or a view of another type in the item layout makes
    // the lookup throw.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mEvolveTv = Utils.findRequiredViewAsType(source, R.id.mEvolveTv, "field 'mEvolveTv'", TextView.class);
    target.mBuyCountTv = Utils.findRequiredViewAsType(source, R.id.mBuyCountTv, "field 'mBuyCountTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes a repeated unbind fail at
    // the check above.
    this.target = null;

    target.mCoverImg = null;
    target.mCourseNameTv = null;
    target.mEvolveTv = null;
    target.mBuyCountTv = null;
    target.mSubTitleTv = null;
  }
}
