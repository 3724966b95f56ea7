package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class SignUpSuccessActivity_ViewBinding implements Unbinder {
  private SignUpSuccessActivity target;

  private View lookCourseBtnView;

  @d1
  public SignUpSuccessActivity_ViewBinding(SignUpSuccessActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @d1
  public SignUpSuccessActivity_ViewBinding(final SignUpSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.mLookCourseBtn, "field 'mLookCourseBtn' and method 'onViewClicked'");
    target.mLookCourseBtn = g_2.c(view, R.id.mLookCourseBtn, "field 'mLookCourseBtn'", Button.class);
    lookCourseBtnView = view;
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
    SignUpSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLookCourseBtn = null;

    lookCourseBtnView.setOnClickListener(null);
    lookCourseBtnView = null;
  }
}
