package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class EduCertAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EduCertAdapter.ViewHolder target;

  @d1
  public EduCertAdapter$ViewHolder_ViewBinding(EduCertAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", ImageView.class);
    target.mDelTv = g_2.f(source, R.id.mDelTv, "field 'mDelTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    EduCertAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mDelTv = null;
  }
}
