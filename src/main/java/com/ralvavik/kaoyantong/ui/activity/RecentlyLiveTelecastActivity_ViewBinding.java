package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class RecentlyLiveTelecastActivity_ViewBinding implements Unbinder {
  private RecentlyLiveTelecastActivity target;

  @d1
  public RecentlyLiveTelecastActivity_ViewBinding(RecentlyLiveTelecastActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @d1
  public RecentlyLiveTelecastActivity_ViewBinding(RecentlyLiveTelecastActivity target, View source) {
    this.target = target;

    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @i_2
  public void unbind() {
    RecentlyLiveTelecastActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
