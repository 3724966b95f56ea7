package com.ralvavik.kaoyantong.ui.fragment.home;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class HomeCourseListFragment_ViewBinding implements Unbinder {
  private HomeCourseListFragment target;

  @d1
  public HomeCourseListFragment_ViewBinding(HomeCourseListFragment target, View source) {
    this.target = target;

    target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    HomeCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiStateView = null;
    target.mRecyclerView = null;
  }
}
