/*
 * Binds MyShareActivity's three total TextViews and its MyRecyclerView from a source view into the
 * activity's fields. No click handlers are attached, so unbind only has these fields to release.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so an id that points at a different widget fails
    // here during binding rather than at first use.
    target.mHistoryShareTv = Utils.findRequiredViewAsType(source, R.id.mHistoryShareTv, "field 'mHistoryShareTv'", TextView.class);
    target.mTotalBrowserTv = Utils.findRequiredViewAsType(source, R.id.mTotalBrowserTv, "field 'mTotalBrowserTv'", TextView.class);
    target.mTotalCountTv = Utils.findRequiredViewAsType(source, R.id.mTotalCountTv, "field 'mTotalCountTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareActivity target = this.target;
    // A second unbind throws; target is nulled before the fields so the check catches every repeat
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryShareTv = null;
    target.mTotalBrowserTv = null;
    target.mTotalCountTv = null;
    target.mRecyclerView = null;
  }
}
