/*
 * Wires QuestionFragment's views and its four subject-tab click handlers, then undoes that wiring
 * on request. The constructor looks up each view by id in the given root and assigns it into the
 * fragment's fields. The four tab layouts get click listeners that forward to the fragment's
 * onViewClicked. The binding keeps its own references to those four views so unbind can detach
 * their listeners after the fragment's fields are cleared. unbind may run only once per binding.
 */
package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class QuestionFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private QuestionFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View logicLayoutView;

  private View mathLayoutView;

  private View englishLayoutView;

  private View writingLayoutView;

  /**
   * Runs on the UI thread and expects every listed id to exist in source; a missing or mistyped
   * view makes the lookup fail with the quoted description.
   */
  @UiThread
  public QuestionFragment_ViewBinding(final QuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mLogicLine = Utils.findRequiredView(source, R.id.mLogicLine, "field 'mLogicLine'");
    target.mLogicTabTv = Utils.findRequiredViewAsType(source, R.id.mLogicTabTv, "field 'mLogicTabTv'", TextView.class);
    target.mMathLine = Utils.findRequiredView(source, R.id.mMathLine, "field 'mMathLine'");
    target.mMathTv = Utils.findRequiredViewAsType(source, R.id.mMathTv, "field 'mMathTv'", TextView.class);
    target.mEnglishLine = Utils.findRequiredView(source, R.id.mEnglishLine, "field 'mEnglishLine'");
    target.mEnglishTabTv = Utils.findRequiredViewAsType(source, R.id.mEnglishTabTv, "field 'mEnglishTabTv'", TextView.class);
    target.mWritingLine = Utils.findRequiredView(source, R.id.mWritingLine, "field 'mWritingLine'");
    target.mWritingTabTv = Utils.findRequiredViewAsType(source, R.id.mWritingTabTv, "field 'mWritingTabTv'", TextView.class);
    // The description names both the field and the method so a lookup failure shows which binding
    // needed this view.
    view = Utils.findRequiredView(source, R.id.logicLayout, "field 'logicLayout' and method 'onViewClicked'");
    target.logicLayout = Utils.castView(view, R.id.logicLayout, "field 'logicLayout'", RelativeLayout.class);
    logicLayoutView = view;
    // Rapid repeat taps are dropped by the debouncing listener; accepted ones reach the fragment
    // with the tapped view, whose id tells which tab it was.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mathLayout, "field 'mathLayout' and method 'onViewClicked'");
    target.mathLayout = Utils.castView(view, R.id.mathLayout, "field 'mathLayout'", RelativeLayout.class);
    mathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.englishLayout, "field 'englishLayout' and method 'onViewClicked'");
    target.englishLayout = Utils.castView(view, R.id.englishLayout, "field 'englishLayout'", RelativeLayout.class);
    englishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.writingLayout, "field 'writingLayout' and method 'onViewClicked'");
    target.writingLayout = Utils.castView(view, R.id.writingLayout, "field 'writingLayout'", RelativeLayout.class);
    writingLayoutView = view;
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
    QuestionFragment target = this.target;
    // Calling unbind a second time fails here instead of silently touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mLogicLine = null;
    target.mLogicTabTv = null;
    target.mMathLine = null;
    target.mMathTv = null;
    target.mEnglishLine = null;
    target.mEnglishTabTv = null;
    target.mWritingLine = null;
    target.mWritingTabTv = null;
    target.logicLayout = null;
    target.mathLayout = null;
    target.englishLayout = null;
    target.writingLayout = null;

    // Detaching the listeners stops the anonymous classes, which hold the fragment, from being
    // kept alive by the views.
    logicLayoutView.setOnClickListener(null);
    logicLayoutView = null;
    mathLayoutView.setOnClickListener(null);
    mathLayoutView = null;
    englishLayoutView.setOnClickListener(null);
    englishLayoutView = null;
    writingLayoutView.setOnClickListener(null);
    writingLayoutView = null;
  }
}
