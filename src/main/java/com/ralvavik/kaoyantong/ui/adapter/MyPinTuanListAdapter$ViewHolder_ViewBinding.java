/*
 * Connects the six views of a PinTuan row to the fields of MyPinTuanListAdapter.ViewHolder and
 * clears them on unbind. It is reached through ButterKnife.bind in the holder's constructor. The
 * holder's timer field is not touched here.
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

public class MyPinTuanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPinTuanListAdapter.ViewHolder target;

  @UiThread
  public MyPinTuanListAdapter$ViewHolder_ViewBinding(MyPinTuanListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All six ids must exist in the row layout with the stated types, otherwise the lookup throws.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mButtonTv = Utils.findRequiredViewAsType(source, R.id.mButtonTv, "field 'mButtonTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mPinTuanStatusTv = Utils.findRequiredViewAsType(source, R.id.mPinTuanStatusTv, "field 'mPinTuanStatusTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.mTimeTv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPinTuanListAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mButtonTv = null;
    target.mStatusTv = null;
    target.mPinTuanStatusTv = null;
    target.mTimeTv = null;
  }
}
