package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyJzvdStd;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PinTuanCourseDetailActivity_ViewBinding implements Unbinder {
  private PinTuanCourseDetailActivity target;

  private View detailsLayoutView;

  private View catalogueLayoutView;

  private View exerciseLayoutView;

  private View containLayoutView;

  private View buyNowBtnView;

  private View signUpBtnView;

  private View pinTuanBtnView;

  @d1
  public PinTuanCourseDetailActivity_ViewBinding(PinTuanCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public PinTuanCourseDetailActivity_ViewBinding(final PinTuanCourseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mCourseDateTv = g_2.f(source, R.id.mCourseDateTv, "field 'mCourseDateTv'", TextView.class);
    target.mCourseCountTv = g_2.f(source, R.id.mCourseCountTv, "field 'mCourseCountTv'", TextView.class);
    target.mCoursePriceOneTv = g_2.f(source, R.id.mCoursePriceOneTv, "field 'mCoursePriceOneTv'", TextView.class);
    target.mDetailsLine = g_2.e(source, R.id.mDetailsLine, "field 'mDetailsLine'");
    view = g_2.e(source, R.id.mDetailsLayout, "field 'mDetailsLayout' and method 'onViewClicked'");
    target.mDetailsLayout = g_2.c(view, R.id.mDetailsLayout, "field 'mDetailsLayout'", RelativeLayout.class);
    detailsLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCatalogueLine = g_2.e(source, R.id.mCatalogueLine, "field 'mCatalogueLine'");
    view = g_2.e(source, R.id.mCatalogueLayout, "field 'mCatalogueLayout' and method 'onViewClicked'");
    target.mCatalogueLayout = g_2.c(view, R.id.mCatalogueLayout, "field 'mCatalogueLayout'", RelativeLayout.class);
    catalogueLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExerciseLine = g_2.e(source, R.id.mExerciseLine, "field 'mExerciseLine'");
    view = g_2.e(source, R.id.mExerciseLayout, "field 'mExerciseLayout' and method 'onViewClicked'");
    target.mExerciseLayout = g_2.c(view, R.id.mExerciseLayout, "field 'mExerciseLayout'", RelativeLayout.class);
    exerciseLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = g_2.f(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.mCoursePriceTwoTv = g_2.f(source, R.id.mCoursePriceTwoTv, "field 'mCoursePriceTwoTv'", TextView.class);
    target.mSignUpNumTv = g_2.f(source, R.id.mSignUpNumTv, "field 'mSignUpNumTv'", TextView.class);
    target.mSignUpLayout = g_2.f(source, R.id.mSignUpLayout, "field 'mSignUpLayout'", RelativeLayout.class);
    target.mAppBarLayout = g_2.f(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.jzvdStd = g_2.f(source, R.id.jzvdStd, "field 'jzvdStd'", MyJzvdStd.class);
    target.mContainLine = g_2.e(source, R.id.mContainLine, "field 'mContainLine'");
    view = g_2.e(source, R.id.mContainLayout, "field 'mContainLayout' and method 'onViewClicked'");
    target.mContainLayout = g_2.c(view, R.id.mContainLayout, "field 'mContainLayout'", RelativeLayout.class);
    containLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mBuyNowBtn, "field 'mBuyNowBtn' and method 'onViewClicked'");
    target.mBuyNowBtn = g_2.c(view, R.id.mBuyNowBtn, "field 'mBuyNowBtn'", Button.class);
    buyNowBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailsTv = g_2.f(source, R.id.mDetailsTv, "field 'mDetailsTv'", TextView.class);
    target.mCatalogueTv = g_2.f(source, R.id.mCatalogueTv, "field 'mCatalogueTv'", TextView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mJoinerNumTv = g_2.f(source, R.id.mJoinerNumTv, "field 'mJoinerNumTv'", TextView.class);
    target.mPinTuanRuleTv = g_2.f(source, R.id.mPinTuanRuleTv, "field 'mPinTuanRuleTv'", TextView.class);
    target.mJoinPinTuanTv = g_2.f(source, R.id.mJoinPinTuanTv, "field 'mJoinPinTuanTv'", TextView.class);
    target.mCanTuanLayout = g_2.f(source, R.id.mCanTuanLayout, "field 'mCanTuanLayout'", RelativeLayout.class);
    view = g_2.e(source, R.id.mSignUpBtn, "field 'mSignUpBtn' and method 'onViewClicked'");
    target.mSignUpBtn = g_2.c(view, R.id.mSignUpBtn, "field 'mSignUpBtn'", Button.class);
    signUpBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mPinTuanBtn, "field 'mPinTuanBtn' and method 'onViewClicked'");
    target.mPinTuanBtn = g_2.c(view, R.id.mPinTuanBtn, "field 'mPinTuanBtn'", Button.class);
    pinTuanBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = g_2.f(source, R.id.mTabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mPinTuanLayout = g_2.f(source, R.id.mPinTuanLayout, "field 'mPinTuanLayout'", LinearLayout.class);
    target.mIsFenXiaoTv = g_2.f(source, R.id.mIsFenXiaoTv, "field 'mIsFenXiaoTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PinTuanCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mCourseDateTv = null;
    target.mCourseCountTv = null;
    target.mCoursePriceOneTv = null;
    target.mDetailsLine = null;
    target.mDetailsLayout = null;
    target.mCatalogueLine = null;
    target.mCatalogueLayout = null;
    target.mExerciseLine = null;
    target.mExerciseLayout = null;
    target.viewPager = null;
    target.mCoursePriceTwoTv = null;
    target.mSignUpNumTv = null;
    target.mSignUpLayout = null;
    target.mAppBarLayout = null;
    target.jzvdStd = null;
    target.mContainLine = null;
    target.mContainLayout = null;
    target.mBuyNowBtn = null;
    target.mDetailsTv = null;
    target.mCatalogueTv = null;
    target.mTitleTv = null;
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mJoinerNumTv = null;
    target.mPinTuanRuleTv = null;
    target.mJoinPinTuanTv = null;
    target.mCanTuanLayout = null;
    target.mSignUpBtn = null;
    target.mPinTuanBtn = null;
    target.mTabLayout = null;
    target.mPinTuanLayout = null;
    target.mIsFenXiaoTv = null;

    detailsLayoutView.setOnClickListener(null);
    detailsLayoutView = null;
    catalogueLayoutView.setOnClickListener(null);
    catalogueLayoutView = null;
    exerciseLayoutView.setOnClickListener(null);
    exerciseLayoutView = null;
    containLayoutView.setOnClickListener(null);
    containLayoutView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
    pinTuanBtnView.setOnClickListener(null);
    pinTuanBtnView = null;
  }
}
