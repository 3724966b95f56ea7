/*
 * Connects each widget field of the recent-live ViewHolder to its view inside an inflated item and
 * later releases them. The constructor looks up every id under the given root, casting where a
 * widget type is needed, and writes the result into the holder. unbind nulls the same fields and
 * can succeed only once, because it clears its own reference to the holder first.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class RecentlyLiveTelecastAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which marks this binding as cleared.
   */
  private RecentlyLiveTelecastAdapter.ViewHolder target;

  @UiThread
  public RecentlyLiveTelecastAdapter$ViewHolder_ViewBinding(RecentlyLiveTelecastAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup throws IllegalStateException naming the quoted field when the
    // id is missing or the view has another type.
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.topLine = Utils.findRequiredView(source, R.id.topLine, "field 'topLine'");
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", CircleImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyLiveTelecastAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
    target.topLine = null;
    target.mCoverImg = null;
    target.bottomLine = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mNumTv = null;
    target.mPriceTv = null;
  }
}
