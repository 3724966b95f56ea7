package com.ralvavik.kaoyantong.ui.activity.lianbao;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.TitleLayout;

public class LianBaoCourseActivity_ViewBinding implements Unbinder {
  private LianBaoCourseActivity target;

  private View view7f090427;

  @d1
  public LianBaoCourseActivity_ViewBinding(LianBaoCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public LianBaoCourseActivity_ViewBinding(final LianBaoCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = g_2.f(source, R.id.mTitleBar, "field 'mTitleBar'", TitleLayout.class);
    target.mRecyclerView = g_2.f(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mReductionRuleTv = g_2.f(source, R.id.mReductionRuleTv, "field 'mReductionRuleTv'", TextView.class);
    target.mRealPayTv = g_2.f(source, R.id.mRealPayTv, "field 'mRealPayTv'", TextView.class);
    view = g_2.e(source, R.id.mGoPayBtn, "field 'mGoPayBtn' and method 'onViewClicked'");
    target.mGoPayBtn = g_2.c(view, R.id.mGoPayBtn, "field 'mGoPayBtn'", Button.class);
    view7f090427 = view;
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
    LianBaoCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mReductionRuleTv = null;
    target.mRealPayTv = null;
    target.mGoPayBtn = null;

    view7f090427.setOnClickListener(null);
    view7f090427 = null;
  }
}
