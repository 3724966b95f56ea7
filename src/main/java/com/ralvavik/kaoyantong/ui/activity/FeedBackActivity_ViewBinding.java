/*
 * Connects FeedBackActivity's annotated fields to views under a root view. Clicks on the
 * question-type label and the submit button are routed to onViewClicked. The constructor fills
 * every field, and unbind reverses it by nulling the fields and removing both click listeners.
 * unbind may be called only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the question-type label's click listener after the activity field is
   * cleared.
   */
  private View view7f0904eb;

  /**
   * Kept for the same reason for the submit button.
   */
  private View view7f090554;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no root given, lookups start at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // The looked-up view is stored in view7f0904eb as well as in the typed field, because unbind
    // still needs it after the field is nulled.
    view = Utils.findRequiredView(source, R.id.mQuestionTypeTv, "field 'mQuestionTypeTv' and method 'onViewClicked'");
    target.mQuestionTypeTv = Utils.castView(view, R.id.mQuestionTypeTv, "field 'mQuestionTypeTv'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mTitleNumTv = Utils.findRequiredViewAsType(source, R.id.mTitleNumTv, "field 'mTitleNumTv'", TextView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.mTitleEt, "field 'mTitleEt'", EditText.class);
    target.mContentNumTv = Utils.findRequiredViewAsType(source, R.id.mContentNumTv, "field 'mContentNumTv'", TextView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.mContentEt, "field 'mContentEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mSubmitBtn, "field 'mSubmitBtn' and method 'onViewClicked'");
    target.mSubmitBtn = Utils.castView(view, R.id.mSubmitBtn, "field 'mSubmitBtn'", TextView.class);
    view7f090554 = view;
    // Registered the same way as the label's listener, so both views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.mTypeLayout, "field 'mTypeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionTypeTv = null;
    target.mTitleBar = null;
    target.mTitleNumTv = null;
    target.mTitleEt = null;
    target.mContentNumTv = null;
    target.mContentEt = null;
    target.mRecyclerView = null;
    target.mSubmitBtn = null;
    target.mTypeLayout = null;

    // The anonymous listeners capture target, so removing them drops their reference to the
    // activity.
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
