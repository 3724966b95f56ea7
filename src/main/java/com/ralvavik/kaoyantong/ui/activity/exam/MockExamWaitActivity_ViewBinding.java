/*
 * Binds six views of the mock exam wait screen onto MockExamWaitActivity's fields, and unbind
 * clears them again. The one-argument constructor searches the activity's window decor view, so it
 * must run after the layout has been set. A binding instance can be unbound only once.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MockExamWaitActivity_ViewBinding implements Unbinder {
  private MockExamWaitActivity target;

  /**
   * Delegates to the two-argument constructor, using the window decor view as the root for every
   * lookup.
   */
  @UiThread
  public MockExamWaitActivity_ViewBinding(MockExamWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamWaitActivity_ViewBinding(MockExamWaitActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    target.mRuleImg = Utils.findRequiredViewAsType(source, R.id.mRuleImg, "field 'mRuleImg'", ImageView.class);
    target.mShareImg = Utils.findRequiredViewAsType(source, R.id.mShareImg, "field 'mShareImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MockExamWaitActivity target = this.target;
    // A second call finds target already null and throws, so each binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mTitleTv = null;
    target.mBackImg = null;
    target.mRuleImg = null;
    target.mShareImg = null;
  }
}
