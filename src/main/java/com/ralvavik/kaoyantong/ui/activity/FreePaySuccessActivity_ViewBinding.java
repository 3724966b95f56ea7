/*
 * Binds FreePaySuccessActivity's two view fields and routes clicks on mLookCourseBtn to the
 * activity's no-argument onViewClicked. unbind clears the fields and removes that listener. It
 * throws IllegalStateException if called twice.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class FreePaySuccessActivity_ViewBinding implements Unbinder {
  private FreePaySuccessActivity target;

  /**
   * Holds the button view so unbind can detach its listener after the field is nulled.
   */
  private View view7f09047e;

  @UiThread
  public FreePaySuccessActivity_ViewBinding(FreePaySuccessActivity target) {
    // With no root given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreePaySuccessActivity_ViewBinding(final FreePaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
    target.mLookCourseBtn = Utils.castView(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because the target method takes no argument.
        target.onViewClicked();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookCourseBtn = null;
    target.mTitleBar = null;

    // Removing the listener drops its captured reference to the activity.
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
  }
}
