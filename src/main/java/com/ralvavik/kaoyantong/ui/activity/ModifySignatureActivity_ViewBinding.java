package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.EditTextWithNumber;

public class ModifySignatureActivity_ViewBinding implements Unbinder {
  private ModifySignatureActivity target;

  private View saveTvView;

  private View backImgView;

  @d1 public ModifySignatureActivity_ViewBinding(ModifySignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1 public ModifySignatureActivity_ViewBinding(final ModifySignatureActivity target,
      View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.mSaveTv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = g_2.c(view, R.id.mSaveTv, "field 'mSaveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNameEt = g_2.f(source, R.id.mNameEt, "field 'mNameEt'", EditTextWithNumber.class);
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
    ModifySignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSaveTv = null;
    target.mNameEt = null;

    saveTvView.setOnClickListener(null);
    saveTvView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
