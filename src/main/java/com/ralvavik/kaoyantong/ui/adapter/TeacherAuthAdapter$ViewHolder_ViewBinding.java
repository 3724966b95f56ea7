/*
 * Attaches the cover image and the delete text of a TeacherAuthAdapter picture row to its holder,
 * and clears both on unbind. The first unbind nulls target, so a second one throws
 * IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class TeacherAuthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherAuthAdapter.ViewHolder target;

  @UiThread
  public TeacherAuthAdapter$ViewHolder_ViewBinding(TeacherAuthAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    // Both ids must exist in the inflated picture layout with these view types, or the lookup
    // throws.
    target.mDelTv = Utils.findRequiredViewAsType(source, R.id.mDelTv, "field 'mDelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAuthAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mDelTv = null;
  }
}
