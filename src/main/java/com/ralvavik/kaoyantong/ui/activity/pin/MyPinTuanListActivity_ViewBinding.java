package com.ralvavik.kaoyantong.ui.activity.pin;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MyPinTuanListActivity_ViewBinding implements Unbinder {
  private MyPinTuanListActivity target;

  @d1
  public MyPinTuanListActivity_ViewBinding(MyPinTuanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public MyPinTuanListActivity_ViewBinding(MyPinTuanListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = g_2.f(source, R.id.mRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @i_2
  public void unbind() {
    MyPinTuanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.multiStateView = null;
  }
}
