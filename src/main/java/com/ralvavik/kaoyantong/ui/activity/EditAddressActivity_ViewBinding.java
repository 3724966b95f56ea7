package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View mCityTvView;

  private View mDeleteTvView;

  private View mGetRecipientsImgView;

  @d1
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = g_2.e(source, R.id.mRootView, "field 'mRootView'");
    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecipientsEt = g_2.f(source, R.id.mRecipientsEt, "field 'mRecipientsEt'", EditText.class);
    target.mPhoneEt = g_2.f(source, R.id.mPhoneEt, "field 'mPhoneEt'", EditText.class);
    view = g_2.e(source, R.id.mCityTv, "field 'mCityTv' and method 'onViewClicked'");
    target.mCityTv = g_2.c(view, R.id.mCityTv, "field 'mCityTv'", TextView.class);
    mCityTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mDetailsAddressEt = g_2.f(source, R.id.mDetailsAddressEt, "field 'mDetailsAddressEt'", EditText.class);
    target.mSwitch = g_2.f(source, R.id.mSwitch, "field 'mSwitch'", Switch.class);
    view = g_2.e(source, R.id.mDeleteTv, "field 'mDeleteTv' and method 'onViewClicked'");
    target.mDeleteTv = g_2.c(view, R.id.mDeleteTv, "field 'mDeleteTv'", TextView.class);
    mDeleteTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mGetRecipientsImg, "method 'onViewClicked'");
    mGetRecipientsImgView = view;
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
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mRecipientsEt = null;
    target.mPhoneEt = null;
    target.mCityTv = null;
    target.mDetailsAddressEt = null;
    target.mSwitch = null;
    target.mDeleteTv = null;

    mCityTvView.setOnClickListener(null);
    mCityTvView = null;
    mDeleteTvView.setOnClickListener(null);
    mDeleteTvView = null;
    mGetRecipientsImgView.setOnClickListener(null);
    mGetRecipientsImgView = null;
  }
}
