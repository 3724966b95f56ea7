package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  private View submitBtnView;

  @d1 public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1 public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    target.mOldEt = g_2.f(source, R.id.mOldEt, "field 'mOldEt'", EditText.class);
    target.mNewEt = g_2.f(source, R.id.mNewEt, "field 'mNewEt'", EditText.class);
    target.mAgainEt = g_2.f(source, R.id.mAgainEt, "field 'mAgainEt'", EditText.class);
    View view;
    view = g_2.e(source, R.id.mSubmitBtn, "method 'onViewClicked'");
    submitBtnView = view;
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
    ModifyPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldEt = null;
    target.mNewEt = null;
    target.mAgainEt = null;

    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
