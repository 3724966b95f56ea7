/*
 * Fills an exam row holder's four view fields from the inflated row by resource id, and clears
 * them on unbind, which may run only once.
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

public class CourseExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseExamAdapter.ViewHolder target;

  @UiThread
  public CourseExamAdapter$ViewHolder_ViewBinding(CourseExamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mStatusIconImg = Utils.findRequiredViewAsType(source, R.id.mStatusIconImg, "field 'mStatusIconImg'", ImageView.class);
    // The divider is looked up as a plain View, so unlike the other three fields no type check
    // applies to it.
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExamAdapter.ViewHolder target = this.target;
    // Throws on a second call, since the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mStatusTv = null;
    target.mStatusIconImg = null;
    target.mLineView = null;
  }
}
