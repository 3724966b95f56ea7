/*
 * Connects an ExpressListAdapter.ViewHolder to its row view. The constructor finds the name, date
 * and number text views by id and assigns them, and unbind nulls them so the holder no longer
 * refers to the views.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ExpressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressListAdapter.ViewHolder target;

  @UiThread
  public ExpressListAdapter$ViewHolder_ViewBinding(ExpressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mNoTv = Utils.findRequiredViewAsType(source, R.id.mNoTv, "field 'mNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListAdapter.ViewHolder target = this.target;
    // The target field serves as the bound flag; once unbind has nulled it, any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mDateTv = null;
    target.mNoTv = null;
  }
}
