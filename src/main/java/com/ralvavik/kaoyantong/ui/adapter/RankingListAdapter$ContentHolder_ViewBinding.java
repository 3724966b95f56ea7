/*
 * Binds a ranking row's medal image, rank text, round-cornered avatar, name and score views into
 * ContentHolder's fields, and clears them on unbind. All five views must exist in the row under
 * these ids, because each lookup is required and fails otherwise.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class RankingListAdapter$ContentHolder_ViewBinding implements Unbinder {
  private RankingListAdapter.ContentHolder target;

  @UiThread
  public RankingListAdapter$ContentHolder_ViewBinding(RankingListAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mRankingImg = Utils.findRequiredViewAsType(source, R.id.mRankingImg, "field 'mRankingImg'", ImageView.class);
    target.mRankingTv = Utils.findRequiredViewAsType(source, R.id.mRankingTv, "field 'mRankingTv'", TextView.class);
    target.mPhotoImg = Utils.findRequiredViewAsType(source, R.id.mPhotoImg, "field 'mPhotoImg'", RoundCornerImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.mScoreTv, "field 'mScoreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListAdapter.ContentHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of silently
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views once the binding is
    // released.
    target.mRankingImg = null;
    target.mRankingTv = null;
    target.mPhotoImg = null;
    target.mNameTv = null;
    target.mScoreTv = null;
  }
}
