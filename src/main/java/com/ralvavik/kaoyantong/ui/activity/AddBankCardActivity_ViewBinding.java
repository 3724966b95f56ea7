package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.BandCardEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View typeEtClickView;

  private View addBankClickView;

  @d1
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mUserTv = g_2.f(source, R.id.mUserTv, "field 'mUserTv'", EditText.class);
    target.mNoTv = g_2.f(source, R.id.mNoTv, "field 'mNoTv'", BandCardEditText.class);
    view = g_2.e(source, R.id.mTypeEt, "field 'mTypeEt' and method 'onViewClicked'");
    target.mTypeEt = g_2.c(view, R.id.mTypeEt, "field 'mTypeEt'", TextView.class);
    typeEtClickView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = g_2.e(source, R.id.mAddBankTv, "method 'onViewClicked'");
    addBankClickView = view;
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
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserTv = null;
    target.mNoTv = null;
    target.mTypeEt = null;

    typeEtClickView.setOnClickListener(null);
    typeEtClickView = null;
    addBankClickView.setOnClickListener(null);
    addBankClickView = null;
  }
}
