/*
 * Binds a search history row holder's record text view and close icon by id from the row view.
 * unbind nulls both fields and the holder reference, and a repeated unbind throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolSearchAdapter.ViewHolder target;

  @UiThread
  public SchoolSearchAdapter$ViewHolder_ViewBinding(SchoolSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mHistoryTv = Utils.findRequiredViewAsType(source, R.id.mHistoryTv, "field 'mHistoryTv'", TextView.class);
    target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.mCloseImg, "field 'mCloseImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistoryTv = null;
    target.mCloseImg = null;
  }
}
