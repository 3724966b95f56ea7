package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class AddressCitySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressCitySelectAdapter.ViewHolder target;

  @d1
  public AddressCitySelectAdapter$ViewHolder_ViewBinding(AddressCitySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = g_2.f(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mSelectorTv = g_2.f(source, R.id.mSelectorTv, "field 'mSelectorTv'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    AddressCitySelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mSelectorTv = null;
  }
}
