package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ExaminationPaperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExaminationPaperAdapter.ViewHolder target;

  @d1
  public ExaminationPaperAdapter$ViewHolder_ViewBinding(ExaminationPaperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mNumTv = g_2.f(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mDoTv = g_2.f(source, R.id.mDoTv, "field 'mDoTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ExaminationPaperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mNumTv = null;
    target.mDoTv = null;
  }
}
