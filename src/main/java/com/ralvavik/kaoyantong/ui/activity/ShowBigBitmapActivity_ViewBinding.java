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

public class ShowBigBitmapActivity_ViewBinding implements Unbinder {
  private ShowBigBitmapActivity target;

  private View backImgView;

  @d1
  public ShowBigBitmapActivity_ViewBinding(ShowBigBitmapActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @d1
  public ShowBigBitmapActivity_ViewBinding(final ShowBigBitmapActivity target, View source) {
    this.target = target;

    target.mPreviewPicImg = g_2.f(source, R.id.mPreviewPicImg, "field 'mPreviewPicImg'", ImageView.class);
    target.mHeaderLayout = g_2.f(source, R.id.mHeaderLayout, "field 'mHeaderLayout'", LinearLayout.class);
    View view;
    view = g_2.e(source, R.id.mBackImg, "method 'onViewClicked'");
    backImgView = view;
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
    ShowBigBitmapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewPicImg = null;
    target.mHeaderLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
