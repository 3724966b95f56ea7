/*
 * Finds CourseSquareFragment's tab RecyclerView and its ViewPager in the inflated layout by id and
 * type, and fails if either is missing. It sets both fields to null on unbind. Unbind may be
 * called only once: it clears the stored target, so a repeat call throws.
 */
package com.ralvavik.kaoyantong.ui.fragment.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CourseSquareFragment_ViewBinding implements Unbinder {
  private CourseSquareFragment target;

  @UiThread
  public CourseSquareFragment_ViewBinding(CourseSquareFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.viewPager = null;
  }
}
