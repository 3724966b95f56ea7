/*
 * Attaches the five views of a SubordinateSchoolAdapter row to its holder. The constructor looks
 * up the logo, name, location, major list and divider by id, and unbind nulls them all and forgets
 * the holder. After the first unbind, a second one throws IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class SubordinateSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubordinateSchoolAdapter.ViewHolder target;

  @UiThread
  public SubordinateSchoolAdapter$ViewHolder_ViewBinding(SubordinateSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent from the inflated layout or the view is not of
    // the named class.
    target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mSchoolLocationTv = Utils.findRequiredViewAsType(source, R.id.mSchoolLocationTv, "field 'mSchoolLocationTv'", TextView.class);
    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
    // The divider is kept as a plain View, since the adapter only toggles its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubordinateSchoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchoolLogoImg = null;
    target.mSchoolNameTv = null;
    target.mSchoolLocationTv = null;
    target.mMajorRv = null;
    // Every field set in the constructor is cleared here, so a new field needs a line in both
    // places.
    target.mLine = null;
  }
}
