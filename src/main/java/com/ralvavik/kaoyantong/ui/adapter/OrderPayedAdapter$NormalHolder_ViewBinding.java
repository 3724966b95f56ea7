/*
 * Fills the cover image, title, count and price fields of an OrderPayedAdapter.NormalHolder from
 * its row layout, and clears them in unbind. Each lookup throws if its id is absent or belongs to
 * another view class.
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

public class OrderPayedAdapter$NormalHolder_ViewBinding implements Unbinder {
  private OrderPayedAdapter.NormalHolder target;

  @UiThread
  public OrderPayedAdapter$NormalHolder_ViewBinding(OrderPayedAdapter.NormalHolder target,
      View source) {
    this.target = target;

    // source is the itemView that NormalHolder passes to ButterKnife.bind.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayedAdapter.NormalHolder target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mNumTv = null;
    target.mPriceTv = null;
  }
}
