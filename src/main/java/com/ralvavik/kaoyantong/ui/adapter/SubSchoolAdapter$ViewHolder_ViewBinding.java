/*
 * Attaches the three views of a SubSchoolAdapter row to its holder. The constructor finds the
 * nested major list and the two text views by id, and unbind drops those references and forgets
 * the holder.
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

public class SubSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubSchoolAdapter.ViewHolder target;

  @UiThread
  public SubSchoolAdapter$ViewHolder_ViewBinding(SubSchoolAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or names a view of another type,
    // so renaming an id here means changing the layout too.
    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubSchoolAdapter.ViewHolder target = this.target;
    // Once target is null a repeat call throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorRv = null;
    target.mSchoolNameTv = null;
    target.mLocationTv = null;
  }
}
