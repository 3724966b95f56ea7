package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.CircleImageView;

public class SchoolSelectDialogAdapter$ParentHolder_ViewBinding implements Unbinder {
  private SchoolSelectDialogAdapter.ParentHolder target;

  @d1
  public SchoolSelectDialogAdapter$ParentHolder_ViewBinding(SchoolSelectDialogAdapter.ParentHolder target, View source) {
    this.target = target;

    target.mTypeRv = g_2.f(source, R.id.mTypeRv, "field 'mTypeRv'", RecyclerView.class);
    target.mSchoolLogoImg = g_2.f(source, R.id.mSchoolLogoImg, "field 'mSchoolLogoImg'", CircleImageView.class);
    target.mSchoolNameTv = g_2.f(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mMajorRv = g_2.f(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SchoolSelectDialogAdapter.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeRv = null;
    target.mSchoolLogoImg = null;
    target.mSchoolNameTv = null;
    target.mMajorRv = null;
  }
}
