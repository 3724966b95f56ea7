/*
 * Connects CreditCourseActivity to its layout. The constructor assigns the tab list, course list,
 * state view and refresh layout from the source view. unbind later sets each of these fields back
 * to null. No click listeners are bound here, because the activity sets its own in code.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class CreditCourseActivity_ViewBinding implements Unbinder {
  private CreditCourseActivity target;

  @UiThread
  public CreditCourseActivity_ViewBinding(CreditCourseActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCourseActivity_ViewBinding(CreditCourseActivity target, View source) {
    this.target = target;

    target.mTabRecyclerView = Utils.findRequiredViewAsType(source, R.id.mTabRecyclerView, "field 'mTabRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCourseActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRecyclerView = null;
    target.mRecyclerView = null;
    target.multiStateView = null;
    target.mSwipeRefreshLayout = null;
  }
}
