/*
 * Connects MockExamEnrollActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view in source and assigns it to the target's fields. It also attaches
 * debouncing listeners that forward clicks to onViewClicked. It keeps the two clickable views so
 * that unbind can detach their listeners and clear every bound field.
 */
package com.ralvavik.kaoyantong.ui.activity.exam;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class MockExamEnrollActivity_ViewBinding implements Unbinder {
  private MockExamEnrollActivity target;

  private View mEnrollBtnView;

  private View mRuleTvView;

  @UiThread
  public MockExamEnrollActivity_ViewBinding(MockExamEnrollActivity target) {
    // Without an explicit root, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MockExamEnrollActivity_ViewBinding(final MockExamEnrollActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing from
    // the layout; the AsType form also casts to the field's type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mExamTimeTv = Utils.findRequiredViewAsType(source, R.id.mExamTimeTv, "field 'mExamTimeTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mEnrollBtn, "field 'mEnrollBtn' and method 'onViewClicked'");
    target.mEnrollBtn = Utils.castView(view, R.id.mEnrollBtn, "field 'mEnrollBtn'", Button.class);
    mEnrollBtnView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mRuleTv, "method 'onViewClicked'");
    mRuleTvView = view;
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
    MockExamEnrollActivity target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTitleTv = null;
    target.mExamTimeTv = null;
    target.mNumTv = null;
    target.mEnrollBtn = null;

    mEnrollBtnView.setOnClickListener(null);
    mEnrollBtnView = null;
    mRuleTvView.setOnClickListener(null);
    mRuleTvView = null;
  }
}
