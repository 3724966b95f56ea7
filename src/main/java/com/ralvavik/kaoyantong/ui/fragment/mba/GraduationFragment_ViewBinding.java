package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;

public class GraduationFragment_ViewBinding implements Unbinder {
  private GraduationFragment target;

  private View mMoreInfoTvView;

  @d1
  public GraduationFragment_ViewBinding(GraduationFragment target, View source) {
    this.target = target;

    target.mNewsTabRv = g_2.f(source, R.id.mNewsTabRv, "field 'mNewsTabRv'", RecyclerView.class);
    target.mNewsRv = g_2.f(source, R.id.mNewsRv, "field 'mNewsRv'", RecyclerView.class);
    target.mCourseTabRv = g_2.f(source, R.id.mCourseTabRv, "field 'mCourseTabRv'", RecyclerView.class);
    target.mAppBarLayout = g_2.f(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.viewPager = g_2.f(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    View view = g_2.e(source, R.id.mMoreInfoTv, "method 'onViewClicked'");
    mMoreInfoTvView = view;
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
    GraduationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsTabRv = null;
    target.mNewsRv = null;
    target.mCourseTabRv = null;
    target.mAppBarLayout = null;
    target.viewPager = null;

    mMoreInfoTvView.setOnClickListener(null);
    mMoreInfoTvView = null;
  }
}
