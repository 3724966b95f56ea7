package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
  private PhoneVerifyActivity target;

  private View viewIsReadImg;

  private View viewLoginBtn;

  private View viewOtherWayTv;

  private View viewUserRuleTv;

  private View viewSecretRuleTv;

  private View viewMobileServiceRuleTv;

  @d1
  public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.mIsReadImg, "field 'mIsReadImg' and method 'onViewClicked'");
    target.mIsReadImg = g_2.c(view, R.id.mIsReadImg, "field 'mIsReadImg'", ImageView.class);
    viewIsReadImg = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhoneTv = g_2.f(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    view = g_2.e(source, R.id.mLoginBtn, "method 'onViewClicked'");
    viewLoginBtn = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mOtherWayTv, "method 'onViewClicked'");
    viewOtherWayTv = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mUserRuleTv, "method 'onViewClicked'");
    viewUserRuleTv = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mSecretRuleTv, "method 'onViewClicked'");
    viewSecretRuleTv = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMobileServiceRuleTv, "method 'onViewClicked'");
    viewMobileServiceRuleTv = view;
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
    PhoneVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIsReadImg = null;
    target.mPhoneTv = null;

    viewIsReadImg.setOnClickListener(null);
    viewIsReadImg = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewOtherWayTv.setOnClickListener(null);
    viewOtherWayTv = null;
    viewUserRuleTv.setOnClickListener(null);
    viewUserRuleTv = null;
    viewSecretRuleTv.setOnClickListener(null);
    viewSecretRuleTv = null;
    viewMobileServiceRuleTv.setOnClickListener(null);
    viewMobileServiceRuleTv = null;
  }
}
