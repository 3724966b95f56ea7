package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class SignDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDaysAdapter.ViewHolder target;

  @d1
  public SignDaysAdapter$ViewHolder_ViewBinding(SignDaysAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDaysTv = g_2.f(source, R.id.mDaysTv, "field 'mDaysTv'", TextView.class);
    target.mSignImg = g_2.f(source, R.id.mSignImg, "field 'mSignImg'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SignDaysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDaysTv = null;
    target.mSignImg = null;
  }
}
