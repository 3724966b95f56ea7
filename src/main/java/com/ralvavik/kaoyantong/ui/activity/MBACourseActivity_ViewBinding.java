/*
 * Binds MBACourseActivity's eight view fields from its layout and sends clicks on the back image
 * and the two tab layouts to onViewClicked. The three clickable views are also kept in this binder
 * so unbind can detach their listeners. unbind clears the activity's fields first, then the
 * listeners, and throws if run a second time.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.d1;
import androidx.annotation.i_2;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.ralvavik.kaoyantong.R;

public class MBACourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; serves as the already-cleared marker.
   */
  private MBACourseActivity target;

  private View backImgView;

  private View learnLayoutView;

  private View graduationLayoutView;

  @d1
  public MBACourseActivity_ViewBinding(MBACourseActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @d1
  public MBACourseActivity_ViewBinding(final MBACourseActivity target, View source) {
    this.target = target;

    View view;
    view = g_2.e(source, R.id.mBackImg, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = g_2.c(view, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLearnTv = g_2.f(source, R.id.mLearnTv, "field 'mLearnTv'", TextView.class);
    // mLearnLine and mGraduationLine are plain View fields, so no type argument is passed, unlike
    // the typed lookups around them.
    target.mLearnLine = g_2.e(source, R.id.mLearnLine, "field 'mLearnLine'");
    view = g_2.e(source, R.id.mLearnLayout, "field 'mLearnLayout' and method 'onViewClicked'");
    target.mLearnLayout = g_2.c(view, R.id.mLearnLayout, "field 'mLearnLayout'", LinearLayout.class);
    learnLayoutView = view;
    // onViewClicked switches on the view id: the back image finishes the activity and each tab
    // layout changes tab.
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGraduationTv = g_2.f(source, R.id.mGraduationTv, "field 'mGraduationTv'", TextView.class);
    target.mGraduationLine = g_2.e(source, R.id.mGraduationLine, "field 'mGraduationLine'");
    view = g_2.e(source, R.id.mGraduationLayout, "field 'mGraduationLayout' and method 'onViewClicked'");
    target.mGraduationLayout = g_2.c(view, R.id.mGraduationLayout, "field 'mGraduationLayout'", LinearLayout.class);
    graduationLayoutView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMBAContainer = g_2.f(source, R.id.mMBAContainer, "field 'mMBAContainer'", FrameLayout.class);
  }

  @Override
  @i_2
  public void unbind() {
    MBACourseActivity target = this.target;
    // A second call throws here, before anything is cleared, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mLearnTv = null;
    target.mLearnLine = null;
    target.mLearnLayout = null;
    target.mGraduationTv = null;
    target.mGraduationLine = null;
    target.mGraduationLayout = null;
    target.mMBAContainer = null;

    // Listeners are removed before the references go, so the views stop holding objects that
    // capture the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    learnLayoutView.setOnClickListener(null);
    learnLayoutView = null;
    graduationLayoutView.setOnClickListener(null);
    graduationLayoutView = null;
  }
}
