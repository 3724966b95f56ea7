/*
 * Binds MasterLessonActivity's five view fields from its layout and clears them again in unbind.
 * No click listeners are set here, so unbind only drops the activity's fields; the adapter
 * listeners set in initViews are not touched.
 */
package com.ralvavik.kaoyantong.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.ralvavik.kaoyantong.R;

public class MasterLessonActivity_ViewBinding implements Unbinder {
  private MasterLessonActivity target;

  @UiThread
  public MasterLessonActivity_ViewBinding(MasterLessonActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterLessonActivity_ViewBinding(MasterLessonActivity target, View source) {
    this.target = target;

    target.mCourseNoticeRv = Utils.findRequiredViewAsType(source, R.id.mCourseNoticeRv, "field 'mCourseNoticeRv'", RecyclerView.class);
    target.mNoticeLayout = Utils.findRequiredViewAsType(source, R.id.mNoticeLayout, "field 'mNoticeLayout'", LinearLayout.class);
    target.mPlanLayout = Utils.findRequiredViewAsType(source, R.id.mPlanLayout, "field 'mPlanLayout'", LinearLayout.class);
    target.mCourseListRv = Utils.findRequiredViewAsType(source, R.id.mCourseListRv, "field 'mCourseListRv'", RecyclerView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLessonActivity target = this.target;
    // A second unbind throws here, because the first call nulled target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseNoticeRv = null;
    target.mNoticeLayout = null;
    target.mPlanLayout = null;
    target.mCourseListRv = null;
    target.multiStateView = null;
  }
}
