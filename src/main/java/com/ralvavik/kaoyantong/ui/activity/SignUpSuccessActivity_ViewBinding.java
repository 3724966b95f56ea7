/*
 * Binds the sign-up success button into its activity with Butter Knife. One lookup both fills
 * mLookCourseBtn and attaches a debounced click listener that calls the no-argument onViewClicked.
 * unbind releases both and can run only once.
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

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
  private SignUpSuccessActivity target;

  /**
   * Kept for unbind, which clears the activity field before removing the listener.
   */
  private View lookCourseBtnView;

  @UiThread
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once as a plain View so the same lookup serves both the field cast and the listener.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
    target.mLookCourseBtn = Utils.castView(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
    lookCourseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookCourseBtn = null;

    lookCourseBtnView.setOnClickListener(null);
    lookCourseBtnView = null;
  }
}
