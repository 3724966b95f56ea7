/*
 * Fills the three child views of a PinTuanPopViewAdapter.ViewHolder row by looking up each id in
 * the source view and casting it to the field's type. unbind nulls those fields again and can run
 * once per instance.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class PinTuanPopViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PinTuanPopViewAdapter.ViewHolder target;

  @UiThread
  public PinTuanPopViewAdapter$ViewHolder_ViewBinding(PinTuanPopViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks this id or the view found is not of
    // the requested type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPinTuanBtn = Utils.findRequiredViewAsType(source, R.id.mPinTuanBtn, "field 'mPinTuanBtn'", Button.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanPopViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPinTuanBtn = null;
    target.mNumTv = null;
  }
}
