/*
 * Finds the name and card-number TextViews of a BankPopViewAdapter.BankHolder inside its row and
 * stores them in the holder, and clears them on unbind. unbind clears the target reference first,
 * so a second call throws instead of running again.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class BankPopViewAdapter$BankHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private BankPopViewAdapter.BankHolder target;

  @UiThread
  public BankPopViewAdapter$BankHolder_ViewBinding(BankPopViewAdapter.BankHolder target,
      View source) {
    this.target = target;

    // Fails if either id is missing from source or the view is not a TextView.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mCardNoTv = Utils.findRequiredViewAsType(source, R.id.mCardNoTv, "field 'mCardNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPopViewAdapter.BankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mCardNoTv = null;
  }
}
