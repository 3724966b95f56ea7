package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.howshea.roundcornerimageview.RoundCornerImageView;
import com.ralvavik.kaoyantong.R;

public class ExamInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamInfoAdapter.ViewHolder target;

  @d1
  public ExamInfoAdapter$ViewHolder_ViewBinding(ExamInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mCoverImg = g_2.f(source, R.id.mCoverImg, "field 'mCoverImg'", RoundCornerImageView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mSubTitleTv = g_2.f(source, R.id.mSubTitleTv, "field 'mSubTitleTv'", TextView.class);
    target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mLineView = g_2.e(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @i_2
  public void unbind() {
    ExamInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImg = null;
    target.mTitleTv = null;
    target.mSubTitleTv = null;
    target.mDateTv = null;
    target.mLineView = null;
  }
}
