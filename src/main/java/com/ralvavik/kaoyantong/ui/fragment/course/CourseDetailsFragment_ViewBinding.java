/*
 * Fills CourseDetailsFragment's mCoverImg from the inflated view by id and fails if the view is
 * absent or not an ImageView. It sets the field to null on unbind. A second unbind throws, because
 * the first one clears the stored target.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CourseDetailsFragment_ViewBinding implements Unbinder {
  private CourseDetailsFragment target;

  @UiThread
  public CourseDetailsFragment_ViewBinding(CourseDetailsFragment target, View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
  }
}
