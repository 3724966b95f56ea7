/*
 * Binds the cover image and title text of a video row from its item view into a
 * SchoolVideoAdapter.ViewHolder, and unbind() releases both references. Each lookup throws with
 * the field name if the id is missing or the view's class differs.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class SchoolVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolVideoAdapter.ViewHolder target;

  @UiThread
  public SchoolVideoAdapter$ViewHolder_ViewBinding(SchoolVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolVideoAdapter.ViewHolder target = this.target;
    // A second unbind() throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
  }
}
