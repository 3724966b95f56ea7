/*
 * Binds the three views of a notice row holder: the constructor finds the cover image, title and
 * date views by id in the row view and stores them in the holder's fields, and unbind later sets
 * those fields and its own holder reference back to null.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class SchoolNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolNoticeAdapter.ViewHolder target;

  @UiThread
  public SchoolNoticeAdapter$ViewHolder_ViewBinding(SchoolNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolNoticeAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mDateTv = null;
  }
}
