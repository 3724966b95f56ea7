package com.ralvavik.kaoyantong.ui.activity.invoice;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class WriteReceiptActivity_ViewBinding implements Unbinder {
  private WriteReceiptActivity target;

  private View view7f090554;

  @d1
  public WriteReceiptActivity_ViewBinding(WriteReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public WriteReceiptActivity_ViewBinding(final WriteReceiptActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mProjectNameTv = g_2.f(source, R.id.mProjectNameTv, "field 'mProjectNameTv'", TextView.class);
    target.mReceiptTypeRg = g_2.f(source, R.id.mReceiptTypeRg, "field 'mReceiptTypeRg'", RadioGroup.class);
    target.mPriceTv = g_2.f(source, R.id.mPriceTv, "field 'mPriceTv'", TextView.class);
    view = g_2.e(source, R.id.mSubmitBtn, "method 'onViewClicked'");
    view7f090554 = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @i_2
  public void unbind() {
    WriteReceiptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mProjectNameTv = null;
    target.mReceiptTypeRg = null;
    target.mPriceTv = null;

    view7f090554.setOnClickListener(null);
    view7f090554 = null;
  }
}
