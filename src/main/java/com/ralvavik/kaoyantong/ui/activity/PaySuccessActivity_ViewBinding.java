/*
 * Connects PaySuccessActivity to its layout through ButterKnife. It finds the button and the title
 * bar by id, stores them in the activity's fields, and sends the button's clicks to onViewClicked.
 * unbind clears those fields and the click listener, and can run only once per binding.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View mLookCourseBtnView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
    target.mLookCourseBtn = Utils.castView(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
    mLookCourseBtnView = view;
    // The anonymous listener captures target, so unbind must remove it from the stored view for
    // the activity to be released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Clearing target first marks the binding as spent, so any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookCourseBtn = null;
    target.mTitleBar = null;

    mLookCourseBtnView.setOnClickListener(null);
    mLookCourseBtnView = null;
  }
}
