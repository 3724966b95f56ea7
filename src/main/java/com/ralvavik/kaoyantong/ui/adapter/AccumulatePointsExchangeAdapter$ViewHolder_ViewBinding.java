package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

import org.raphets.roundimageview.RoundImageView;

public class AccumulatePointsExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccumulatePointsExchangeAdapter.ViewHolder target;

  @d1
  public AccumulatePointsExchangeAdapter$ViewHolder_ViewBinding(
      AccumulatePointsExchangeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mGoodsImg = g_2.f(source, R.id.mGoodsImg, "field 'mGoodsImg'", RoundImageView.class);
    target.mTitleTv = g_2.f(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mValueTv = g_2.f(source, R.id.mValueTv, "field 'mValueTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    AccumulatePointsExchangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsImg = null;
    target.mTitleTv = null;
    target.mValueTv = null;
  }
}
