/*
 * Binds the name text and selection mark of one city-select row into
 * AddressCitySelectAdapter.ViewHolder's fields, failing fast if either id is missing or has the
 * wrong type. unbind clears both fields and may run only once.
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

public class AddressCitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressCitySelectAdapter.ViewHolder target;

  @UiThread
  public AddressCitySelectAdapter$ViewHolder_ViewBinding(AddressCitySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    // Bound as an ImageView, so the layout's mSelectorTv element must be an ImageView or this cast
    // throws.
    target.mSelectorTv = Utils.findRequiredViewAsType(source, R.id.mSelectorTv, "field 'mSelectorTv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressCitySelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mSelectorTv = null;
  }
}
