package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  @d1
  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    this.target = target;

    target.mTabRv = g_2.f(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
    target.viewPager = g_2.f(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void unbind() {
    LearningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRv = null;
    target.viewPager = null;
  }
}
