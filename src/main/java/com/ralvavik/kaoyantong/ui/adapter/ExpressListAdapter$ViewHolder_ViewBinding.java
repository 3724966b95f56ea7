package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ExpressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressListAdapter.ViewHolder target;

  @d1
  public ExpressListAdapter$ViewHolder_ViewBinding(ExpressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = g_2.f(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mNoTv = g_2.f(source, R.id.mNoTv, "field 'mNoTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ExpressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mDateTv = null;
    target.mNoTv = null;
  }
}
