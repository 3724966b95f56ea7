/*
 * Wires MyOrderActivity's header views and click handling. The constructor looks up the two
 * underline views and the two tab layouts in a source view and stores them in the activity's
 * fields. It also routes clicks on both layouts to onViewClicked. The clickable layouts are kept
 * here so unbind can detach their listeners before clearing every reference.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View waitPayLayoutView;

  private View payedLayoutView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated;
    // findRequiredView fails on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mWaitPayLine = Utils.findRequiredView(source, R.id.mWaitPayLine, "field 'mWaitPayLine'");
    // The view is fetched once and then type-checked as a RelativeLayout. The description names
    // both the field and the method, so a failed lookup says which binding needed it.
    view = Utils.findRequiredView(source, R.id.mWaitPayLayout, "field 'mWaitPayLayout' and method 'onViewClicked'");
    target.mWaitPayLayout = Utils.findRequiredViewAsType(view, R.id.mWaitPayLayout, "field 'mWaitPayLayout'", RelativeLayout.class);
    waitPayLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPayedLine = Utils.findRequiredView(source, R.id.mPayedLine, "field 'mPayedLine'");
    view = Utils.findRequiredView(source, R.id.mPayedLayout, "field 'mPayedLayout' and method 'onViewClicked'");
    target.mPayedLayout = Utils.findRequiredViewAsType(view, R.id.mPayedLayout, "field 'mPayedLayout'", RelativeLayout.class);
    payedLayoutView = view;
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
    MyOrderActivity target = this.target;
    // Only one unbind is allowed: target is nulled first, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWaitPayLine = null;
    target.mWaitPayLayout = null;
    target.mPayedLine = null;
    target.mPayedLayout = null;

    waitPayLayoutView.setOnClickListener(null);
    waitPayLayoutView = null;
    payedLayoutView.setOnClickListener(null);
    payedLayoutView = null;
  }
}
