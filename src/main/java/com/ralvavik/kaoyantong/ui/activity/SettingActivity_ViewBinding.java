/*
 * Connects the settings activity to its layout with Butter Knife. It binds the title bar and the
 * cache text view, and attaches debounced click listeners to six layout rows. Each listener
 * forwards the clicked view to onViewClicked, which branches on the view id. Each row view is kept
 * in its own field so unbind can remove the listeners after the activity's fields are cleared.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These row references are held only for unbind, because the activity has no fields for the
   * rows.
   */
  private View passWordLayoutView;

  private View aboutUsLayoutView;

  private View cancelLayoutView;

  private View dropOutLayoutView;

  private View dialogSettingLayoutView;

  private View feedBackLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity activity) {
    // The single-argument form binds against the activity's decor view, which covers the whole
    // window content.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mCacheTv = Utils.findRequiredViewAsType(source, R.id.mCacheTv, "field 'mCacheTv'", TextView.class);
    View view;
    // Rows are looked up without a type check because only their click is needed. A missing id
    // throws with the given description.
    view = Utils.findRequiredView(source, R.id.mPassWordLayout, "method 'onViewClicked'");
    passWordLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. It passes the tapped view through as p0 so onViewClicked can tell the six rows
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAboutUsLayout, "method 'onViewClicked'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelLayout, "method 'onViewClicked'");
    cancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDropOutLayout, "method 'onViewClicked'");
    dropOutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDialogSettingLayout, "method 'onViewClicked'");
    dialogSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mFeedBackLayout, "method 'onViewClicked'");
    feedBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCacheTv = null;

    // Listeners are removed so the rows no longer call back into the released activity.
    passWordLayoutView.setOnClickListener(null);
    passWordLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    dropOutLayoutView.setOnClickListener(null);
    dropOutLayoutView = null;
    dialogSettingLayoutView.setOnClickListener(null);
    dialogSettingLayoutView = null;
    feedBackLayoutView.setOnClickListener(null);
    feedBackLayoutView = null;
  }
}
