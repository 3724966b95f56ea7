/*
 * Connects a StudentAdapter.ViewHolder to its row view. The constructor looks up the photo view by
 * id and stores it in the holder, and unbind clears that reference and forgets the holder.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class StudentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentAdapter.ViewHolder target;

  @UiThread
  public StudentAdapter$ViewHolder_ViewBinding(StudentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a CircleImageView, so
    // the layout and this field must stay in step.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentAdapter.ViewHolder target = this.target;
    // Because target is nulled just below, a second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImg = null;
  }
}
