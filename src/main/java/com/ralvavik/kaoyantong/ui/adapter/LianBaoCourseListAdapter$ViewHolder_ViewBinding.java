/*
 * Connects a LianBaoCourseListAdapter.ViewHolder to its row views, which are the name, type and
 * price TextViews, the selector ImageView and the divider view. All are looked up by id in the
 * constructor and cleared on unbind. A missing id or a wrong view class throws at construction
 * with the quoted field name.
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

public class LianBaoCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LianBaoCourseListAdapter.ViewHolder target;

  @UiThread
  public LianBaoCourseListAdapter$ViewHolder_ViewBinding(LianBaoCourseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mSelectorTv = Utils.findRequiredViewAsType(source, R.id.mSelectorTv, "field 'mSelectorTv'", ImageView.class);
    // The divider is kept as a plain View, so it is only checked for presence and not cast to a
    // subclass.
    target.mLine = Utils.findRequiredView(source, R.id.mLine, "field 'mLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LianBaoCourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running twice.
    this.target = null;

    target.mNameTv = null;
    target.mTypeTv = null;
    target.mPriceTv = null;
    target.mSelectorTv = null;
    target.mLine = null;
  }
}
