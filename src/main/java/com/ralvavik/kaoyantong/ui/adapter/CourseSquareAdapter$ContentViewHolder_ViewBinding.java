package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class CourseSquareAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private CourseSquareAdapter.ContentViewHolder target;

  @d1
  public CourseSquareAdapter$ContentViewHolder_ViewBinding(CourseSquareAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mCountTv = g_2.f(source, R.id.mCountTv, "field 'mCountTv'", TextView.class);
    target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    target.mSubTitleTv = g_2.f(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mPinTuanStatusTv = g_2.f(source, R.id.mPinTuanStatusTv, "field 'mPinTuanStatusTv'", TextView.class);
    target.mLineView = g_2.e(source, R.id.mLineView, "field 'mLineView'");
    target.mIsNewTv = g_2.f(source, R.id.mIsNewTv, "field 'mIsNewTv'", ImageView.class);
    target.mIsLiveTv = g_2.f(source, R.id.mIsLiveTv, "field 'mIsLiveTv'", TextView.class);
    target.mIsGroupTv = g_2.f(source, R.id.mIsGroupTv, "field 'mIsGroupTv'", TextView.class);
    target.mIsVip = g_2.f(source, R.id.mIsVip, "field 'mIsVip'", TextView.class);
    target.mVipPriceTv = g_2.f(source, R.id.mVipPriceTv, "field 'mVipPriceTv'", TextView.class);
    target.vipLayout = g_2.f(source, R.id.vipLayout, "field 'vipLayout'", LinearLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    CourseSquareAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mDateTv = null;
    target.mCountTv = null;
    target.mPriceTv = null;
    target.mSubTitleTv = null;
    target.mPinTuanStatusTv = null;
    target.mLineView = null;
    target.mIsNewTv = null;
    target.mIsLiveTv = null;
    target.mIsGroupTv = null;
    target.mIsVip = null;
    target.mVipPriceTv = null;
    target.vipLayout = null;
  }
}
