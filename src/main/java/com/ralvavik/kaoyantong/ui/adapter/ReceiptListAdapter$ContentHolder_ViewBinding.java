/*
 * Fills ReceiptListAdapter.ContentHolder's name, price, date and remark text views from a receipt
 * row by id, and releases them again on unbind.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ReceiptListAdapter$ContentHolder_ViewBinding implements Unbinder {
  private ReceiptListAdapter.ContentHolder target;

  @UiThread
  public ReceiptListAdapter$ContentHolder_ViewBinding(ReceiptListAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each required lookup stops binding with an error naming the field if the id is missing from
    // the row, so the fields are never left null after construction.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.mRemarkTv, "field 'mRemarkTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListAdapter.ContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws rather than running again.
    this.target = null;

    target.mNameTv = null;
    target.mPriceTv = null;
    target.mDateTv = null;
    target.mRemarkTv = null;
  }
}
