/*
 * Connects the switch icon, title, count and nested MyRecyclerView fields of
 * WrongQuestionBookAdapter.ViewHolder to views in the inflated row, and sets them back to null on
 * unbind.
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
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;

public class WrongQuestionBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongQuestionBookAdapter.ViewHolder target;

  @UiThread
  public WrongQuestionBookAdapter$ViewHolder_ViewBinding(WrongQuestionBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids must be present with matching types. The holder constructor sets a layout
    // manager on mMyRecyclerView right after binding, so this field must be filled first.
    target.mSwitchImg = Utils.findRequiredViewAsType(source, R.id.mSwitchImg, "field 'mSwitchImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mMyRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuestionBookAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchImg = null;
    target.mTitleTv = null;
    target.mNumTv = null;
    target.mMyRecyclerView = null;
  }
}
