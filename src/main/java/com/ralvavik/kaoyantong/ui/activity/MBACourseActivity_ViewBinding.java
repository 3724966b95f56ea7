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

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MBACourseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; serves as the already-cleared marker.
   */
  private MBACourseActivity target;

  private View backImgView;

  private View learnLayoutView;

  private View graduationLayoutView;

  @UiThread
  public MBACourseActivity_ViewBinding(MBACourseActivity target) {
    // The decor view is the lookup root, so ids anywhere in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MBACourseActivity_ViewBinding(final MBACourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBackImg, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.mBackImg, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLearnTv = Utils.findRequiredViewAsType(source, R.id.mLearnTv, "field 'mLearnTv'", TextView.class);
    // mLearnLine and mGraduationLine are plain View fields, so no type argument is passed, unlike
    // the typed lookups around them.
    target.mLearnLine = Utils.findRequiredView(source, R.id.mLearnLine, "field 'mLearnLine'");
    view = Utils.findRequiredView(source, R.id.mLearnLayout, "field 'mLearnLayout' and method 'onViewClicked'");
    target.mLearnLayout = Utils.castView(view, R.id.mLearnLayout, "field 'mLearnLayout'", LinearLayout.class);
    learnLayoutView = view;
    // onViewClicked switches on the view id: the back image finishes the activity and each tab
    // layout changes tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGraduationTv = Utils.findRequiredViewAsType(source, R.id.mGraduationTv, "field 'mGraduationTv'", TextView.class);
    target.mGraduationLine = Utils.findRequiredView(source, R.id.mGraduationLine, "field 'mGraduationLine'");
    view = Utils.findRequiredView(source, R.id.mGraduationLayout, "field 'mGraduationLayout' and method 'onViewClicked'");
    target.mGraduationLayout = Utils.castView(view, R.id.mGraduationLayout, "field 'mGraduationLayout'", LinearLayout.class);
    graduationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMBAContainer = Utils.findRequiredViewAsType(source, R.id.mMBAContainer, "field 'mMBAContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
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
