/*
 * Binds the view with id mRecyclerView into the recent-live activity through Butter Knife, and
 * fails at once if the layout lacks it. unbind nulls the field and throws if called a second time,
 * so each binding instance can be released only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class RecentlyLiveTelecastActivity_ViewBinding implements Unbinder {
  private RecentlyLiveTelecastActivity target;

  @UiThread
  public RecentlyLiveTelecastActivity_ViewBinding(RecentlyLiveTelecastActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyLiveTelecastActivity_ViewBinding(RecentlyLiveTelecastActivity target, View source) {
    this.target = target;

    // The class argument makes the lookup also check the view's type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyLiveTelecastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
