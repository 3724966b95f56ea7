/*
 * Looks up the mNameTv text view in a ProvincePopViewAdapter row and stores it in the holder.
 * unbind nulls it and throws IllegalStateException if called a second time.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ProvincePopViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProvincePopViewAdapter.ViewHolder target;

  @UiThread
  public ProvincePopViewAdapter$ViewHolder_ViewBinding(ProvincePopViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no mNameTv id or that view is not a TextView.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvincePopViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
