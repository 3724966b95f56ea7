package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View viewBackImg;

  private View viewMoreImg;

  @d1
  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.mPreviewPicImg = g_2.f(source, R.id.mPreviewPicImg, "field 'mPreviewPicImg'", ImageView.class);
    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    view = g_2.e(source, R.id.mBackImg, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mMoreImg, "method 'onViewClicked'");
    viewMoreImg = view;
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
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewPicImg = null;
    target.mHeaderLayout = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewMoreImg.setOnClickListener(null);
    viewMoreImg = null;
  }
}
