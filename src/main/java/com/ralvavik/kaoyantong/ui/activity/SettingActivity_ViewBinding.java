package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View passWordLayoutView;

  private View aboutUsLayoutView;

  private View cancelLayoutView;

  private View dropOutLayoutView;

  private View dialogSettingLayoutView;

  private View feedBackLayoutView;

  @d1
  public SettingActivity_ViewBinding(SettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @d1
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mCacheTv = g_2.f(source, R.id.mCacheTv, "field 'mCacheTv'", TextView.class);
    View view;
    view = g_2.e(source, R.id.mPassWordLayout, "method 'onViewClicked'");
    passWordLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mAboutUsLayout, "method 'onViewClicked'");
    aboutUsLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mCancelLayout, "method 'onViewClicked'");
    cancelLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mDropOutLayout, "method 'onViewClicked'");
    dropOutLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mDialogSettingLayout, "method 'onViewClicked'");
    dialogSettingLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mFeedBackLayout, "method 'onViewClicked'");
    feedBackLayoutView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mCacheTv = null;

    passWordLayoutView.setOnClickListener(null);
    passWordLayoutView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    dropOutLayoutView.setOnClickListener(null);
    dropOutLayoutView = null;
    dialogSettingLayoutView.setOnClickListener(null);
    dialogSettingLayoutView = null;
    feedBackLayoutView.setOnClickListener(null);
    feedBackLayoutView = null;
  }
}
