package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  private View clearImgView;

  @d1 public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1 public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    target.mNameEt = g_2.f(source, R.id.mNameEt, "field 'mNameEt'", EditText.class);
    View view;
    view = g_2.e(source, R.id.mClearImg, "field 'mClearImg' and method 'onViewClicked'");
    target.mClearImg = g_2.c(view, R.id.mClearImg, "field 'mClearImg'", ImageView.class);
    clearImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mBackImg = g_2.f(source, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    target.mSaveTv = g_2.f(source, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    ModifyNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEt = null;
    target.mClearImg = null;
    target.mBackImg = null;
    target.mSaveTv = null;

    clearImgView.setOnClickListener(null);
    clearImgView = null;
  }
}
