package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @d1
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @i_2
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.multiStateView = null;
  }
}
