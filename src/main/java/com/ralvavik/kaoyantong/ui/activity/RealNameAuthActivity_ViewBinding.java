package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class RealNameAuthActivity_ViewBinding implements Unbinder {
  private RealNameAuthActivity target;

  private View authBtnView;

  @d1
  public RealNameAuthActivity_ViewBinding(RealNameAuthActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @d1
  public RealNameAuthActivity_ViewBinding(final RealNameAuthActivity target, View source) {
    this.target = target;

    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", TitleLayout.class);
    target.mPhoneEt = g_2.f(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    target.mRealNameEt = g_2.f(source, R.id.mRealNameEt, "field 'mRealNameEt'", EditText.class);
    target.mCardNoEt = g_2.f(source, R.id.mCardNoEt, "field 'mCardNoEt'", EditText.class);
    View view;
    view = g_2.e(source, R.id.mAuthBtn, "field 'mAuthBtn' and method 'onViewClicked'");
    target.mAuthBtn = g_2.c(view, R.id.mAuthBtn, "field 'mAuthBtn'", Button.class);
    authBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    RealNameAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderLayout = null;
    target.mPhoneEt = null;
    target.mRealNameEt = null;
    target.mCardNoEt = null;
    target.mAuthBtn = null;

    authBtnView.setOnClickListener(null);
    authBtnView = null;
  }
}
