package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @d1
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = g_2.f(source, R.id.mPhoneTv, "field 'mPhoneTv'", TextView.class);
    target.isDefaultTv = g_2.f(source, R.id.isDefaultTv, "field 'isDefaultTv'", TextView.class);
    target.mDetailTv = g_2.f(source, R.id.mDetailTv, "field 'mDetailTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mPhoneTv = null;
    target.isDefaultTv = null;
    target.mDetailTv = null;
  }
}
