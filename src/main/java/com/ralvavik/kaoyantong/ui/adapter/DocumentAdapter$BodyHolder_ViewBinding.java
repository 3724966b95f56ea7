package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class DocumentAdapter$BodyHolder_ViewBinding implements Unbinder {
  private DocumentAdapter.BodyHolder target;

  @d1
  public DocumentAdapter$BodyHolder_ViewBinding(DocumentAdapter.BodyHolder target, View source) {
    this.target = target;

    target.mTypeImg = g_2.f(source, R.id.mTypeImg, "field 'mTypeImg'", ImageView.class);
    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    DocumentAdapter.BodyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeImg = null;
    target.mNameTv = null;
    target.mDateTv = null;
  }
}
