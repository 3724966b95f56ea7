/*
 * Binds the image, title and value views of one points-exchange row into
 * AccumulatePointsExchangeAdapter.ViewHolder's fields and clears them again in unbind.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

import org.raphets.roundimageview.RoundImageView;

public class AccumulatePointsExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccumulatePointsExchangeAdapter.ViewHolder target;

  @UiThread
  public AccumulatePointsExchangeAdapter$ViewHolder_ViewBinding(
      AccumulatePointsExchangeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if any of the three ids is missing from the row layout or has another view type, so
    // the holder never holds a null field after construction.
    target.mGoodsImg = Utils.findRequiredViewAsType(source, R.id.mGoodsImg, "field 'mGoodsImg'", RoundImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mValueTv = Utils.findRequiredViewAsType(source, R.id.mValueTv, "field 'mValueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccumulatePointsExchangeAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mTitleTv = null;
    target.mValueTv = null;
  }
}
