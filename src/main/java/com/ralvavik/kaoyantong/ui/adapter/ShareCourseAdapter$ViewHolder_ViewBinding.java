/*
 * Looks up the eight views of a shared-course row (a body layout, a cover image, a divider view
 * and five text fields) and assigns them to a ShareCourseAdapter.ViewHolder; unbind() clears the
 * same eight fields. Each lookup throws, naming the field, if the item layout lacks the id or
 * holds a view of another class.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class ShareCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareCourseAdapter.ViewHolder target;

  @UiThread
  public ShareCourseAdapter$ViewHolder_ViewBinding(ShareCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBodyLayout = Utils.findRequiredViewAsType(source, R.id.mBodyLayout, "field 'mBodyLayout'", RelativeLayout.class);
    target.mCourseCoverImg = Utils.findRequiredViewAsType(source, R.id.mCourseCoverImg, "field 'mCourseCoverImg'", ImageView.class);
    // The divider is fetched as a plain View, so the layout only has to contain the id, not a
    // particular widget class.
    target.mLineView = Utils.findRequiredView(source, R.id.mLineView, "field 'mLineView'");
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mLookNumTv = Utils.findRequiredViewAsType(source, R.id.mLookNumTv, "field 'mLookNumTv'", TextView.class);
    target.mBuyNumTv = Utils.findRequiredViewAsType(source, R.id.mBuyNumTv, "field 'mBuyNumTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mCommissionTv = Utils.findRequiredViewAsType(source, R.id.mCommissionTv, "field 'mCommissionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCourseAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind(), so a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBodyLayout = null;
    target.mCourseCoverImg = null;
    target.mLineView = null;
    target.mCourseNameTv = null;
    target.mLookNumTv = null;
    target.mBuyNumTv = null;
    target.mPriceTv = null;
    target.mCommissionTv = null;
  }
}
