/*
 * Connects the four views of a certificate row to the matching fields of
 * MyCertificateAdapter.ViewHolder and clears them again later. The constructor runs when
 * ButterKnife.bind is called from the holder's constructor. unbind releases the view references
 * and may run only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class MyCertificateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCertificateAdapter.ViewHolder target;

  @UiThread
  public MyCertificateAdapter$ViewHolder_ViewBinding(MyCertificateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated row or the view has a different
    // type, so the item layout must contain all four views.
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", RoundCornerImageView.class);
    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
    target.mDegreeTv = Utils.findRequiredViewAsType(source, R.id.mDegreeTv, "field 'mDegreeTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.mCompanyTv, "field 'mCompanyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCertificateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImg = null;
    target.mMajorTv = null;
    target.mDegreeTv = null;
    target.mCompanyTv = null;
  }
}
