/*
 * Looks up the type text, price text and LinearLayout container fields of
 * VipTypeAdapter.ViewHolder in the inflated row and sets them back to null in unbind. The holder's
 * ButterKnife.bind call creates it, and after unbind those fields are null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class VipTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipTypeAdapter.ViewHolder target;

  @UiThread
  public VipTypeAdapter$ViewHolder_ViewBinding(VipTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    // The view must be a LinearLayout or the lookup throws; VipTypeAdapter sets its selected state
    // from each bean.
    target.mItemView = Utils.findRequiredViewAsType(source, R.id.mItemView, "field 'mItemView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTypeAdapter.ViewHolder target = this.target;
    // Fails on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mPriceTv = null;
    target.mItemView = null;
  }
}
