/*
 * Binds mIntroImg under a root view when constructed and sets it back to null in unbind. Calling
 * unbind a second time throws IllegalStateException.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class FenXiaoIntroActivity_ViewBinding implements Unbinder {
  private FenXiaoIntroActivity target;

  @d1
  public FenXiaoIntroActivity_ViewBinding(FenXiaoIntroActivity target) {
    // Without an explicit root, the lookup uses the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public FenXiaoIntroActivity_ViewBinding(FenXiaoIntroActivity target, View source) {
    this.target = target;

    target.mIntroImg = g_2.f(source, R.id.mIntroImg, "field 'mIntroImg'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    FenXiaoIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroImg = null;
  }
}
