/*
 * Binds CourseExamFragment's mRecyclerView from the inflated layout by id and fails if the view is
 * missing or not a RecyclerView. It sets the field to null on unbind. Unbind works only once: it
 * clears the stored target, so a second call throws.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CourseExamFragment_ViewBinding implements Unbinder {
  private CourseExamFragment target;

  @UiThread
  public CourseExamFragment_ViewBinding(CourseExamFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
