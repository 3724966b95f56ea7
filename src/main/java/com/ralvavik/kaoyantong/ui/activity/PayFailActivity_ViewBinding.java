/*
 * Connects PayFailActivity's retry and view-course buttons to onViewClicked. No view fields are
 * bound, only click listeners. unbind therefore just detaches those listeners and drops the saved
 * views.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class PayFailActivity_ViewBinding implements Unbinder {
  private PayFailActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View rePayBtnView;

  private View lookCourseBtnView;

  @UiThread
  public PayFailActivity_ViewBinding(PayFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFailActivity_ViewBinding(final PayFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRePayBtn, "method 'onViewClicked'");
    rePayBtnView = view;
    // Debounced, so taps in quick succession reach onViewClicked once and finish or startActivity
    // does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLookCourseBtn, "method 'onViewClicked'");
    lookCourseBtnView = view;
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
    PayFailActivity target = this.target;
    // Throws on a second unbind; target is cleared first so every later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    rePayBtnView.setOnClickListener(null);
    rePayBtnView = null;
    lookCourseBtnView.setOnClickListener(null);
    lookCourseBtnView = null;
  }
}
