package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class SchoolSelectDialogAdapter$ChildHolder_ViewBinding implements Unbinder {
  private SchoolSelectDialogAdapter.ChildHolder target;

  @d1
  public SchoolSelectDialogAdapter$ChildHolder_ViewBinding(SchoolSelectDialogAdapter.ChildHolder target, View source) {
    this.target = target;

    target.mMajorRv = g_2.f(source, R.id.mMajorRv, "field 'mMajorRv'", RecyclerView.class);
    target.mSchoolNameTv = g_2.f(source, R.id.mSchoolNameTv, "field 'mSchoolNameTv'", TextView.class);
    target.mLocationTv = g_2.f(source, R.id.mLocationTv, "field 'mLocationTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    SchoolSelectDialogAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorRv = null;
    target.mSchoolNameTv = null;
    target.mLocationTv = null;
  }
}
