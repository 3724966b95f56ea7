/*
 * Connects WithdrawCashActivity to its layout. The balance text and title bar are looked up by id
 * into the activity's fields, and clicks on the withdraw button go to onViewClicked along with the
 * clicked view. unbind clears those fields and the listener, and throws if called a second time.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class WithdrawCashActivity_ViewBinding implements Unbinder {
  private WithdrawCashActivity target;

  private View mWithdrawBtnView;

  @UiThread
  public WithdrawCashActivity_ViewBinding(WithdrawCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCashActivity_ViewBinding(final WithdrawCashActivity target, View source) {
    this.target = target;

    View view;
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    // The withdraw button is held only in mWithdrawBtnView, not in the activity, so unbind can
    // still remove its listener.
    view = Utils.findRequiredView(source, R.id.mWithdrawBtn, "method 'onViewClicked'");
    mWithdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on to match the onViewClicked(View) signature.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBalanceTv = null;
    target.mTitleBar = null;

    mWithdrawBtnView.setOnClickListener(null);
    mWithdrawBtnView = null;
  }
}
