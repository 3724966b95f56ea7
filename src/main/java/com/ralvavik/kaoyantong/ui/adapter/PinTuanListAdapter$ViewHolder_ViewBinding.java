/*
 * Fills the single mPhotoImg field of a PinTuanListAdapter.ViewHolder with the CircleImageView
 * from its layout, and clears it in unbind.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class PinTuanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PinTuanListAdapter.ViewHolder target;

  @UiThread
  public PinTuanListAdapter$ViewHolder_ViewBinding(PinTuanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if mPhotoImg is missing from source or is not a CircleImageView.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinTuanListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImg = null;
  }
}
