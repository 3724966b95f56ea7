/*
 * Fills the type text and divider line fields of a FeedBackTypeAdapter.ViewHolder from the row
 * view by id, taking the divider as a plain View; unbind sets both back to null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class FeedBackTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackTypeAdapter.ViewHolder target;

  @UiThread
  public FeedBackTypeAdapter$ViewHolder_ViewBinding(FeedBackTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackTypeAdapter.ViewHolder target = this.target;
    // A repeat unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mLineView = null;
  }
}
