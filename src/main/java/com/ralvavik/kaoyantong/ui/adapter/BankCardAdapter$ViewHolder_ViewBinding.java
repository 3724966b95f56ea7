/*
 * Finds the four views of a BankCardAdapter.ViewHolder inside an item view and stores them in the
 * holder's fields, and later clears them again. The constructor looks up each view by id. unbind
 * can run only once, because it clears the target reference before it clears the fields, so a
 * second call finds null and throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private BankCardAdapter.ViewHolder target;

  @UiThread
  public BankCardAdapter$ViewHolder_ViewBinding(BankCardAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not a TextView; the quoted field name
    // is used in that error message.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.mNumberTv, "field 'mNumberTv'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.mItem, "field 'mItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mTypeTv = null;
    target.mNumberTv = null;
    target.mItem = null;
  }
}
