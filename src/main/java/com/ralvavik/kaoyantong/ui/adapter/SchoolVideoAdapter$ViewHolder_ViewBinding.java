package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class SchoolVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolVideoAdapter.ViewHolder target;

  @d1
  public SchoolVideoAdapter$ViewHolder_ViewBinding(SchoolVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SchoolVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
  }
}
