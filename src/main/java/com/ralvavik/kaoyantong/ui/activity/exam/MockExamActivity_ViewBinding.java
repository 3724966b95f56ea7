/*
 * Binds the mock exam screen's time, title, layout and WebView fields by id, and wires the back
 * arrow and pause button to the activity's onViewClicked handler. Each lookup fails at once if the
 * view is missing or has the wrong type. The two clickable views are also kept here so unbind can
 * detach their listeners after it clears the target's fields. unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MockExamActivity_ViewBinding implements Unbinder {
  private MockExamActivity target;

  /**
   * Held only so unbind can remove the back arrow's click listener; the next field does the same
   * for the pause button.
   */
  private View view7f090375;

  private View view7f0904c6;

  @UiThread
  public MockExamActivity_ViewBinding(MockExamActivity target) {
    // Views are resolved from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamActivity_ViewBinding(final MockExamActivity target, View source) {
    this.target = target;

    View view;
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mMockLayout = Utils.findRequiredViewAsType(source, R.id.mMockLayout, "field 'mMockLayout'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mBackImg, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    view7f090375 = view;
    // Debouncing drops rapid repeat taps, so one tap reaches onViewClicked only once, which
    // prevents duplicate pause requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mPauseTv, "field 'mPauseTv' and method 'onViewClicked'");
    target.mPauseTv = Utils.castView(view, R.id.mPauseTv, "field 'mPauseTv'", TextView.class);
    view7f0904c6 = view;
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
    MockExamActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mTitleTv = null;
    target.mMockLayout = null;
    target.mWebView = null;
    target.mBackImg = null;
    target.mPauseTv = null;

    // The listeners capture target, so clearing them keeps the views from holding the activity.
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;
  }
}
