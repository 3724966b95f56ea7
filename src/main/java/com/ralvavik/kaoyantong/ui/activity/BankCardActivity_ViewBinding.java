/*
 * Finds BankCardActivity's list, refresh layout and state view under a root view and assigns them
 * to its fields. Clicks on the add-card layout are routed to onViewClicked through a debouncing
 * listener. unbind clears the fields and detaches that listener, and it may run only once.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  /**
   * Kept so unbind can remove the click listener from the add-card layout.
   */
  private View view7f090357;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    // Only the listener is needed for this view, so it is never assigned to a field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.mAddBankLayout, "method 'onViewClicked'");
    view7f090357 = view;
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
    BankCardActivity target = this.target;
    // target is set to null straight after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.multiStateView = null;

    view7f090357.setOnClickListener(null);
    view7f090357 = null;
  }
}
