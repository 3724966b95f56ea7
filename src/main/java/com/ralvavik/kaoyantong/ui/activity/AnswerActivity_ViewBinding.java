/*
 * Finds AnswerActivity's views under a root view, assigns them to its fields, and routes clicks on
 * the previous and next text views to onViewClicked through debouncing listeners that ignore rapid
 * repeated taps. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and detaches the listeners, and it may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class AnswerActivity_ViewBinding implements Unbinder {
  private AnswerActivity target;
  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View view7f090468;
  private View view7f0904ad;

  @UiThread
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message string names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.mLastQuestionTv, "field 'mLastQuestionTv' and method 'onViewClicked'");
    target.mLastQuestionTv = Utils.castView(view, R.id.mLastQuestionTv, "field 'mLastQuestionTv'", TextView.class);
    view7f090468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both text views share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.mNextQuestionTv, "field 'mNextQuestionTv' and method 'onViewClicked'");
    target.mNextQuestionTv = Utils.castView(view, R.id.mNextQuestionTv, "field 'mNextQuestionTv'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.mViewPage, "field 'mViewPage'", ViewPager2.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLastQuestionTv = null;
    target.mNextQuestionTv = null;
    target.mViewPage = null;
    target.multiStateView = null;
    target.mSwipeRefreshLayout = null;

    // Detaching the listeners removes their references back to the activity.
    view7f090468.setOnClickListener(null);
    view7f090468 = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
