/*
 * Looks up FreeCourseActivity's four view fields under a root view when constructed and sets them
 * back to null in unbind. No click listeners are attached here, because the activity registers its
 * own refresh, scroll and item listeners. unbind may run once; a second call throws
 * IllegalStateException.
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
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class FreeCourseActivity_ViewBinding implements Unbinder {
  private FreeCourseActivity target;

  @UiThread
  public FreeCourseActivity_ViewBinding(FreeCourseActivity target) {
    // Defaults the root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeCourseActivity_ViewBinding(FreeCourseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The field mSwipeRefreshLayout is bound to the view whose id is mRefreshLayout, so the field
    // name and id differ here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTitleBar = null;
    target.multiStateView = null;
  }
}
