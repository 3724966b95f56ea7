package com.ralvavik.kaoyantong.ui.activity.member;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.MyRecyclerView;
import com.ralvavik.kaoyantong.widgets.ObservableScrollView;

public class MyAccumulateActivity_ViewBinding implements Unbinder {
  private MyAccumulateActivity target;

  private View expressTvView;

  private View getPointsBtnView;

  private View backBlackImgView;

  private View moreGoodsTvView;

  @d1
  public MyAccumulateActivity_ViewBinding(MyAccumulateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public MyAccumulateActivity_ViewBinding(final MyAccumulateActivity target, View source) {
    this.target = target;

    View view;
    target.background = g_2.f(source, R.id.background, "field 'background'", ImageView.class);
    target.mMyPointsTv = g_2.f(source, R.id.mMyPointsTv, "field 'mMyPointsTv'", TextView.class);
    view = g_2.e(source, R.id.mExpressTv, "field 'mExpressTv' and method 'onViewClicked'");
    target.mExpressTv = g_2.c(view, R.id.mExpressTv, "field 'mExpressTv'", TextView.class);
    expressTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mGetPointsBtn, "field 'mGetPointsBtn' and method 'onViewClicked'");
    target.mGetPointsBtn = g_2.c(view, R.id.mGetPointsBtn, "field 'mGetPointsBtn'", Button.class);
    getPointsBtnView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollView = g_2.f(source, R.id.mScrollView, "field 'mScrollView'", ObservableScrollView.class);
    view = g_2.e(source, R.id.mBackBlackImg, "field 'mBackBlackImg' and method 'onViewClicked'");
    target.mBackBlackImg = g_2.c(view, R.id.mBackBlackImg, "field 'mBackBlackImg'", ImageView.class);
    backBlackImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleBlackTv = g_2.f(source, R.id.mTitleBlackTv, "field 'mTitleBlackTv'", TextView.class);
    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    target.mTitleLayout = g_2.f(source, R.id.mTitleLayout, "field 'mTitleLayout'", LinearLayout.class);
    target.mTabRv = g_2.f(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
    target.mMyRecyclerView = g_2.f(source, R.id.mMyRecyclerView, "field 'mMyRecyclerView'", MyRecyclerView.class);
    target.multiStateView = g_2.f(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    view = g_2.e(source, R.id.mMoreGoodsTv, "method 'onViewClicked'");
    moreGoodsTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    MyAccumulateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.mMyPointsTv = null;
    target.mExpressTv = null;
    target.mGetPointsBtn = null;
    target.mScrollView = null;
    target.mBackBlackImg = null;
    target.mTitleBlackTv = null;
    target.mHeaderLayout = null;
    target.mTitleLayout = null;
    target.mTabRv = null;
    target.mMyRecyclerView = null;
    target.multiStateView = null;

    expressTvView.setOnClickListener(null);
    expressTvView = null;
    getPointsBtnView.setOnClickListener(null);
    getPointsBtnView = null;
    backBlackImgView.setOnClickListener(null);
    backBlackImgView = null;
    moreGoodsTvView.setOnClickListener(null);
    moreGoodsTvView = null;
  }
}
