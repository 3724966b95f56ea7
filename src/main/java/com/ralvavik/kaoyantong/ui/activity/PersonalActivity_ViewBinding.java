package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  private View photoImgView;

  private View nickNameLayoutView;

  private View schoolLayoutView;

  private View signUpLayoutView;

  private View realAuthLayoutView;

  private View yearLayoutView;

  private View statusLayoutView;

  private View majorLayoutView;

  private View maleImgView;

  private View femaleImgView;

  private View addressLayoutView;

  @d1
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.mPhotoImg, "field 'mPhotoImg' and method 'onViewClicked'");
    target.mPhotoImg = g_2.c(view, R.id.mPhotoImg, "field 'mPhotoImg'", CircleImageView.class);
    photoImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNickNameTv = g_2.f(source, R.id.mNickNameTv, "field 'mNickNameTv'", TextView.class);
    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mSignUpTv = g_2.f(source, R.id.mSignUpTv, "field 'mSignUpTv'", TextView.class);
    target.mIsRealAuthTv = g_2.f(source, R.id.mIsRealAuthTv, "field 'mIsRealAuthTv'", TextView.class);
    target.image = g_2.f(source, R.id.image, "field 'image'", ImageView.class);
    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", EditText.class);
    view = g_2.e(source, R.id.mMaleImg, "field 'mMaleImg' and method 'onViewClicked'");
    target.mMaleImg = g_2.c(view, R.id.mMaleImg, "field 'mMaleImg'", ImageView.class);
    maleImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mFemaleImg, "field 'mFemaleImg' and method 'onViewClicked'");
    target.mFemaleImg = g_2.c(view, R.id.mFemaleImg, "field 'mFemaleImg'", ImageView.class);
    femaleImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgeTv = g_2.f(source, R.id.mAgeTv, "field 'mAgeTv'", EditText.class);
    target.mWorkTv = g_2.f(source, R.id.mWorkTv, "field 'mWorkTv'", EditText.class);
    target.mJobTv = g_2.f(source, R.id.mJobTv, "field 'mJobTv'", EditText.class);
    target.mYearTv = g_2.f(source, R.id.mYearTv, "field 'mYearTv'", TextView.class);
    target.mStatusTv = g_2.f(source, R.id.mStatusTv, "field 'mStatusTv'", TextView.class);
    target.mMajorTv = g_2.f(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
    target.mSchoolTv = g_2.f(source, R.id.mSchoolTv, "field 'mSchoolTv'", TextView.class);
    target.myAuthTv = g_2.f(source, R.id.myAuthTv, "field 'myAuthTv'", TextView.class);
    view = g_2.e(source, R.id.mNickNameLayout, "method 'onViewClicked'");
    nickNameLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mSignUpLayout, "method 'onViewClicked'");
    signUpLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mRealAuthLayout, "method 'onViewClicked'");
    realAuthLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mYearLayout, "method 'onViewClicked'");
    yearLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mStatusLayout, "method 'onViewClicked'");
    statusLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMajorLayout, "method 'onViewClicked'");
    majorLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mSchoolLayout, "method 'onViewClicked'");
    schoolLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mAddressLayout, "method 'onViewClicked'");
    addressLayoutView = view;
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
    PersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoImg = null;
    target.mNickNameTv = null;
    target.mTitleBar = null;
    target.mSignUpTv = null;
    target.mIsRealAuthTv = null;
    target.image = null;
    target.mNameTv = null;
    target.mMaleImg = null;
    target.mFemaleImg = null;
    target.mAgeTv = null;
    target.mWorkTv = null;
    target.mJobTv = null;
    target.mYearTv = null;
    target.mStatusTv = null;
    target.mMajorTv = null;
    target.mSchoolTv = null;
    target.myAuthTv = null;

    photoImgView.setOnClickListener(null);
    photoImgView = null;
    maleImgView.setOnClickListener(null);
    maleImgView = null;
    femaleImgView.setOnClickListener(null);
    femaleImgView = null;
    nickNameLayoutView.setOnClickListener(null);
    nickNameLayoutView = null;
    signUpLayoutView.setOnClickListener(null);
    signUpLayoutView = null;
    realAuthLayoutView.setOnClickListener(null);
    realAuthLayoutView = null;
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;
    statusLayoutView.setOnClickListener(null);
    statusLayoutView = null;
    majorLayoutView.setOnClickListener(null);
    majorLayoutView = null;
    schoolLayoutView.setOnClickListener(null);
    schoolLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
  }
}
