package com.ralvavik.kaoyantong;

import android.view.View;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.widgets.NavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @d1
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNarBar = g_2.f(source, R.id.mNarBar, "field 'mNarBar'", NavigationBar.class);
  }

  @Override
  @i_2
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNarBar = null;
  }
}
