/*
 * Fills a course notice row holder's six view fields by resource id from the inflated row, and
 * clears them on unbind, which may run only once.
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

public class CourseNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseNoticeAdapter.ViewHolder target;

  @UiThread
  public CourseNoticeAdapter$ViewHolder_ViewBinding(CourseNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mSubTitleTv = Utils.findRequiredViewAsType(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    // The cover must be a RoundCornerImageView in the layout; any other type makes this lookup
    // throw with the field name in the message.
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mLiveCountTv = Utils.findRequiredViewAsType(source, R.id.mLiveCountTv, "field 'mLiveCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseNoticeAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mNameTv = null;
    target.mStatusTv = null;
    target.mDateTv = null;
    target.mSubTitleTv = null;
    target.mCoverImg = null;
    target.mLiveCountTv = null;
  }
}
