/*
 * Looks up the three views of a child search row inside the inflated item view and stores them in
 * a ChildHolder's fields, and unbind() drops them again. Each lookup throws an exception naming
 * the field if the id is absent or the view has another type.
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

public class SchoolSelectDialogAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SchoolSelectDialogAdapter.ChildHolder target;

  @UiThread
  public SchoolSelectDialogAdapter$ChildHolder_ViewBinding(SchoolSelectDialogAdapter.ChildHolder target, View source) {
    this.target = target;

    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSelectDialogAdapter.ChildHolder target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorRv = null;
    target.mSchoolNameTv = null;
    target.mLocationTv = null;
  }
}
