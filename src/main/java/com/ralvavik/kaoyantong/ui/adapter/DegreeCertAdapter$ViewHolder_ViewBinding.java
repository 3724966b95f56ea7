/*
 * Fills and clears the two views of DegreeCertAdapter.ViewHolder, the image and its delete text,
 * through ButterKnife. The constructor runs from the holder's ButterKnife.bind call, so both
 * fields are set before the adapter binds data. unbind nulls them and may be called only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class DegreeCertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DegreeCertAdapter.ViewHolder target;

  @UiThread
  public DegreeCertAdapter$ViewHolder_ViewBinding(DegreeCertAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if item_cert lacks the id or the view has a different class.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mDelTv = Utils.findRequiredViewAsType(source, R.id.mDelTv, "field 'mDelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DegreeCertAdapter.ViewHolder target = this.target;
    // target doubles as the unbound marker, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mDelTv = null;
  }
}
