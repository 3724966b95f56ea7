/*
 * Binds the withdraw-confirm screen's views into the activity's fields and routes clicks on three
 * views to the activity's single onViewClicked handler. unbind later undoes both. The one-argument
 * constructor looks views up from the window's decor view, and the two-argument one finds each
 * view by id, failing at once if a required view is missing or has the wrong type. The clickable
 * views are kept in fields here so unbind can detach their listeners after it clears the target's
 * fields.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class WithdrawConfirmActivity_ViewBinding implements Unbinder {
  private WithdrawConfirmActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the two fields below serve the same
   * purpose for the other clickable views.
   */
  private View view7f0905aa;

  private View view7f09037a;

  private View view7f0905ab;

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(WithdrawConfirmActivity target) {
    // Looking views up from the decor view means the activity's content must already be set when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawConfirmActivity_ViewBinding(final WithdrawConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    target.mBankCoverImg = Utils.findRequiredViewAsType(source, R.id.mBankCoverImg, "field 'mBankCoverImg'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.mBankNameTv, "field 'mBankNameTv'", TextView.class);
    target.mBankNoTv = Utils.findRequiredViewAsType(source, R.id.mBankNoTv, "field 'mBankNoTv'", TextView.class);
    // The EditText field is looked up under the id mMoneyTv, so the layout must give an EditText
    // that id.
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.mMoneyTv, "field 'mMoneyEt'", EditText.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.mBalanceTv, "field 'mBalanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mWithdrawAllTv, "field 'mWithdrawAllTv' and method 'onViewClicked'");
    target.mWithdrawAllTv = Utils.castView(view, R.id.mWithdrawAllTv, "field 'mWithdrawAllTv'", TextView.class);
    view7f0905aa = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank layout is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.mBankLayout, "method 'onViewClicked'");
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWithdrawBtn, "method 'onViewClicked'");
    view7f0905ab = view;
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
    WithdrawConfirmActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mBankCoverImg = null;
    target.mBankNameTv = null;
    target.mBankNoTv = null;
    target.mMoneyEt = null;
    target.mBalanceTv = null;
    target.mWithdrawAllTv = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from its view.
    view7f0905aa.setOnClickListener(null);
    view7f0905aa = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f0905ab.setOnClickListener(null);
    view7f0905ab = null;
  }
}
