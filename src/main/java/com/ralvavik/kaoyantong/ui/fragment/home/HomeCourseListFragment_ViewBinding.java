/*
 * Fills the fragment's state view and recycler view from the inflated layout by id. unbind clears
 * them, and it may be called only once.
 */
package com.ralvavik.kaoyantong.ui.fragment.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class HomeCourseListFragment_ViewBinding implements Unbinder {
  private HomeCourseListFragment target;

  @UiThread
  public HomeCourseListFragment_ViewBinding(HomeCourseListFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a MultiStateView. The quoted text
    // names the field in that error.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseListFragment target = this.target;
    // Because target is nulled on the first call, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.mRecyclerView = null;
  }
}
