package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class PinTuanPayActivity_ViewBinding implements Unbinder {
  private PinTuanPayActivity target;

  private View weChatPayView;

  private View aliPayView;

  private View payBtnView;

  @d1
  public PinTuanPayActivity_ViewBinding(PinTuanPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public PinTuanPayActivity_ViewBinding(final PinTuanPayActivity target, View source) {
    this.target = target;

    View view;
    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mCourseTitleTv = g_2.f(source, R.id.mCourseTitleTv, "field 'mCourseTitleTv'", TextView.class);
    target.mCoursePriceTv = g_2.f(source, R.id.mCoursePriceTv, "field 'mCoursePriceTv'", TextView.class);
    view = g_2.e(source, R.id.mWeChatPayImg, "field 'mWeChatPayImg' and method 'onViewClicked'");
    target.mWeChatPayImg = g_2.c(view, R.id.mWeChatPayImg, "field 'mWeChatPayImg'", ImageView.class);
    weChatPayView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mAliPayImg, "field 'mAliPayImg' and method 'onViewClicked'");
    target.mAliPayImg = g_2.c(view, R.id.mAliPayImg, "field 'mAliPayImg'", ImageView.class);
    aliPayView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRealPayTv = g_2.f(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
    view = g_2.e(source, R.id.mPayBtn, "method 'onViewClicked'");
    payBtnView = view;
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
    PinTuanPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mCourseTitleTv = null;
    target.mCoursePriceTv = null;
    target.mWeChatPayImg = null;
    target.mAliPayImg = null;
    target.mRealPayTv = null;

    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
