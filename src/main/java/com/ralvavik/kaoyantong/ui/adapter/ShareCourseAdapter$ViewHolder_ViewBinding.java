package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ShareCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareCourseAdapter.ViewHolder target;

  @d1
  public ShareCourseAdapter$ViewHolder_ViewBinding(ShareCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mBodyLayout = g_2.f(source, R.id.mBodyLayout, "field 'mBodyLayout'", RelativeLayout.class);
    target.mCourseCoverImg = g_2.f(source, R.id.mCourseCoverImg, "field 'mCourseCoverImg'", ImageView.class);
    target.mLineView = g_2.e(source, R.id.mLineView, "field 'mLineView'");
    target.mCourseNameTv = g_2.f(source, R.id.mCourseNameTv, "field 'mCourseNameTv'", TextView.class);
    target.mLookNumTv = g_2.f(source, R.id.mLookNumTv, "field 'mLookNumTv'", TextView.class);
    target.mBuyNumTv = g_2.f(source, R.id.mBuyNumTv, "field 'mBuyNumTv'", TextView.class);
    target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mCommissionTv = g_2.f(source, R.id.mCommissionTv, "field 'mCommissionTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ShareCourseAdapter.ViewHolder target = this.target;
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
