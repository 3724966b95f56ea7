/*
 * Fills a ParentHolder's two nested lists, round logo image and name text from the row's item
 * view, and unbind() later nulls the same four fields. Each lookup throws, naming the field, when
 * the id is missing or the view is not of the requested class, so the item layout must contain all
 * four.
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

public class SchoolSelectDialogAdapter$ParentHolder_ViewBinding implements Unbinder {
  private SchoolSelectDialogAdapter.ParentHolder target;

  @UiThread
  public SchoolSelectDialogAdapter$ParentHolder_ViewBinding(SchoolSelectDialogAdapter.ParentHolder target, View source) {
    this.target = target;

    target.mTypeRv = Utils.findRequiredViewAsType(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
    target.mSchoolLogoImg = Utils.findRequiredViewAsType(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
    target.mSchoolNameTv = Utils.findRequiredViewAsType(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mMajorRv = Utils.findRequiredViewAsType(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSelectDialogAdapter.ParentHolder target = this.target;
    // A null target means unbind() already ran, so a second call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;
    target.mSchoolLogoImg = null;
    target.mSchoolNameTv = null;
    target.mMajorRv = null;
  }
}
