package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class FeedBackTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackTypeAdapter.ViewHolder target;

  @d1
  public FeedBackTypeAdapter$ViewHolder_ViewBinding(FeedBackTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTypeTv = g_2.f(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mLineView = g_2.e(source, R.id.mLineView, "field 'mLineView'");
  }

  @Override
  @i_2
  public void unbind() {
    FeedBackTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mLineView = null;
  }
}
