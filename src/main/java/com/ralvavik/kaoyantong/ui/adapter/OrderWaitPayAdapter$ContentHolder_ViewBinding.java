/*
 * Fills the five view fields of an OrderWaitPayAdapter.ContentHolder, including mPayTv, which the
 * adapter uses as its click target, and clears them again in unbind. Each lookup throws if its id
 * is absent from source or names another view class.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class OrderWaitPayAdapter$ContentHolder_ViewBinding implements Unbinder {
  private OrderWaitPayAdapter.ContentHolder target;

  @UiThread
  public OrderWaitPayAdapter$ContentHolder_ViewBinding(OrderWaitPayAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    // mPayTv must exist in the row layout, since OrderWaitPayAdapter attaches the order click
    // listener to it.
    target.mPayTv = Utils.findRequiredViewAsType(source, R.id.mPayTv, "field 'mPayTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWaitPayAdapter.ContentHolder target = this.target;
    // Throws on a second unbind, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mNumTv = null;
    target.mPayTv = null;
    target.mPriceTv = null;
  }
}
