/*
 * Finds the logo image, the name text and the cancel text in a SchoolCollectAdapter.ViewHolder
 * layout and stores them in the holder; unbind later sets all three back to null. Each lookup
 * throws if its id is absent or the view found has the wrong type.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class SchoolCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolCollectAdapter.ViewHolder target;

  @UiThread
  public SchoolCollectAdapter$ViewHolder_ViewBinding(SchoolCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.mCancelTv, "field 'mCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCollectAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolLogoImg = null;
    target.mNameTv = null;
    target.mCancelTv = null;
  }
}
