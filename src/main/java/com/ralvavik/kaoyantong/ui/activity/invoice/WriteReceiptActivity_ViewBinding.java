/*
 * Binds the views of WriteReceiptActivity's layout into its fields and sends clicks on the next
 * button to onViewClicked; unbind undoes both. Each lookup is required, so a missing view id or a
 * view of the wrong type fails here instead of leaving a null field.
 */
package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class WriteReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it so that a second unbind can be detected and rejected.
   */
  private WriteReceiptActivity target;

  private View view7f090554;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public WriteReceiptActivity_ViewBinding(WriteReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteReceiptActivity_ViewBinding(final WriteReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mProjectNameTv = Utils.findRequiredViewAsType(source, R.id.mProjectNameTv, "field 'mProjectNameTv'", TextView.class);
    target.mReceiptTypeRg = Utils.findRequiredViewAsType(source, R.id.mReceiptTypeRg, "field 'mReceiptTypeRg'", RadioGroup.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNextReceiptBtn, "method 'onViewClicked'");
    view7f090554 = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // calls onViewClicked once.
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
    WriteReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProjectNameTv = null;
    target.mReceiptTypeRg = null;
    target.mPriceTv = null;

    // Removing the listener means the button no longer holds the activity through the anonymous
    // listener, which captured target.
    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
