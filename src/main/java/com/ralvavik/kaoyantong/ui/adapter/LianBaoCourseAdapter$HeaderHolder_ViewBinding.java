/*
 * Connects a LianBaoCourseAdapter.HeaderHolder to the name, type and price TextViews of the header
 * row and clears those fields on unbind. Each lookup throws, naming the quoted field, if its id is
 * missing from the row or is not a TextView, and unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class LianBaoCourseAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private LianBaoCourseAdapter.HeaderHolder target;

  @UiThread
  public LianBaoCourseAdapter$HeaderHolder_ViewBinding(LianBaoCourseAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LianBaoCourseAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mTypeTv = null;
    target.mPriceTv = null;
  }
}
