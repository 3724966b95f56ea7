package com.ralvavik.kaoyantong.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.MeItemLayout;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View mPhotoView;

  private View mEditUserInfoView;

  private View mHeadPicView;

  private View mBeTeacherView;

  private View mNoticeView;

  private View mCourseNoticeView;

  private View mCouponView;

  private View mMyDocumentView;

  private View mContactView;

  private View mPinTuanView;

  private View mOrderView;

  private View mIncomeView;

  private View mMasterLessonView;

  private View mSettingView;

  private View mFollowView;

  private View mCertificateView;

  private View mMySchoolView;

  private View mEveryDayWealView;

  private View mVipCenterView;

  private View mAccumulatePointsView;

  private View mMyInvoiceView;

  @d1
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.mScrollView = g_2.f(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    View view;
    view = g_2.e(source, R.id.mPhotoImg, "field 'mPhotoImg' and method 'onViewClicked'");
    target.mPhotoImg = g_2.c(view, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    mPhotoView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSmallPhotoImg = g_2.f(source, R.id.mSmallPhotoImg, "field 'mSmallPhotoImg'", CircleImageView.class);
    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    view = g_2.e(source, R.id.mEditUserInfoTv, "field 'mEditUserInfoTv' and method 'onViewClicked'");
    target.mEditUserInfoTv = g_2.c(view, R.id.mEditUserInfoTv, "field 'mEditUserInfoTv'", TextView.class);
    mEditUserInfoView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    view = g_2.e(source, R.id.mHeadPicImg, "field 'mHeadPicImg' and method 'onViewClicked'");
    target.mHeadPicImg = g_2.c(view, R.id.mHeadPicImg, "field 'mHeadPicImg'", ImageView.class);
    mHeadPicView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIsDistributorImg = g_2.f(source, R.id.mIsDistributorImg, "field 'mIsDistributorImg'", ImageView.class);
    view = g_2.e(source, R.id.mBeTeacherLayout, "field 'mBeTeacherLayout' and method 'onViewClicked'");
    target.mBeTeacherLayout = g_2.c(view, R.id.mBeTeacherLayout, "field 'mBeTeacherLayout'", MeItemLayout.class);
    mBeTeacherView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSignUpTv = g_2.f(source, R.id.mSignUpTv, "field 'mSignUpTv'", TextView.class);
    view = g_2.e(source, R.id.mNoticeLayout, "field 'mNoticeLayout' and method 'onViewClicked'");
    target.mNoticeLayout = g_2.c(view, R.id.mNoticeLayout, "field 'mNoticeLayout'", MeItemLayout.class);
    mNoticeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mCourseNoticeLayout, "field 'mCourseNoticeLayout' and method 'onViewClicked'");
    target.mCourseNoticeLayout = g_2.c(view, R.id.mCourseNoticeLayout, "field 'mCourseNoticeLayout'", MeItemLayout.class);
    mCourseNoticeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCouponNumTv = g_2.f(source, R.id.mCouponNumTv, "field 'mCouponNumTv'", TextView.class);
    target.mCurriculumNumTv = g_2.f(source, R.id.mCurriculumNumTv, "field 'mCurriculumNumTv'", TextView.class);
    target.isRealAuthTv = g_2.f(source, R.id.isRealAuthTv, "field 'isRealAuthTv'", TextView.class);
    target.mVipImg = g_2.f(source, R.id.mVipImg, "field 'mVipImg'", ImageView.class);
    target.mVipValidDateTv = g_2.f(source, R.id.mVipValidDateTv, "field 'mVipValidDateTv'", TextView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.isVipOpenTv = g_2.f(source, R.id.isVipOpenTv, "field 'isVipOpenTv'", TextView.class);
    view = g_2.e(source, R.id.mCouponLayout, "method 'onViewClicked'");
    mCouponView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMyDocumentLayout, "method 'onViewClicked'");
    mMyDocumentView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mContactLayout, "method 'onViewClicked'");
    mContactView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mPinTuanLayout, "method 'onViewClicked'");
    mPinTuanView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mOrderLayout, "method 'onViewClicked'");
    mOrderView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mIncomeLayout, "method 'onViewClicked'");
    mIncomeView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMasterLessonLayout, "method 'onViewClicked'");
    mMasterLessonView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mSettingLayout, "method 'onViewClicked'");
    mSettingView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mFollowLayout, "method 'onViewClicked'");
    mFollowView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mCertificateLayout, "method 'onViewClicked'");
    mCertificateView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMySchoolLayout, "method 'onViewClicked'");
    mMySchoolView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mEveryDayWealLayout, "method 'onViewClicked'");
    mEveryDayWealView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mVipCenterLayout, "method 'onViewClicked'");
    mVipCenterView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mAccumulatePointsLayout, "method 'onViewClicked'");
    mAccumulatePointsView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMyInvoiceLayout, "method 'onViewClicked'");
    mMyInvoiceView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mPhotoImg = null;
    target.mSmallPhotoImg = null;
    target.mNameTv = null;
    target.mEditUserInfoTv = null;
    target.mHeaderLayout = null;
    target.mHeadPicImg = null;
    target.mIsDistributorImg = null;
    target.mBeTeacherLayout = null;
    target.mSignUpTv = null;
    target.mNoticeLayout = null;
    target.mCourseNoticeLayout = null;
    target.mCouponNumTv = null;
    target.mCurriculumNumTv = null;
    target.isRealAuthTv = null;
    target.mVipImg = null;
    target.mVipValidDateTv = null;
    target.mTitleTv = null;
    target.isVipOpenTv = null;

    mPhotoView.setOnClickListener(null);
    mPhotoView = null;
    mEditUserInfoView.setOnClickListener(null);
    mEditUserInfoView = null;
    mHeadPicView.setOnClickListener(null);
    mHeadPicView = null;
    mBeTeacherView.setOnClickListener(null);
    mBeTeacherView = null;
    mNoticeView.setOnClickListener(null);
    mNoticeView = null;
    mCourseNoticeView.setOnClickListener(null);
    mCourseNoticeView = null;
    mCouponView.setOnClickListener(null);
    mCouponView = null;
    mMyDocumentView.setOnClickListener(null);
    mMyDocumentView = null;
    mContactView.setOnClickListener(null);
    mContactView = null;
    mPinTuanView.setOnClickListener(null);
    mPinTuanView = null;
    mOrderView.setOnClickListener(null);
    mOrderView = null;
    mIncomeView.setOnClickListener(null);
    mIncomeView = null;
    mMasterLessonView.setOnClickListener(null);
    mMasterLessonView = null;
    mSettingView.setOnClickListener(null);
    mSettingView = null;
    mFollowView.setOnClickListener(null);
    mFollowView = null;
    mCertificateView.setOnClickListener(null);
    mCertificateView = null;
    mMySchoolView.setOnClickListener(null);
    mMySchoolView = null;
    mEveryDayWealView.setOnClickListener(null);
    mEveryDayWealView = null;
    mVipCenterView.setOnClickListener(null);
    mVipCenterView = null;
    mAccumulatePointsView.setOnClickListener(null);
    mAccumulatePointsView = null;
    mMyInvoiceView.setOnClickListener(null);
    mMyInvoiceView = null;
  }
}
