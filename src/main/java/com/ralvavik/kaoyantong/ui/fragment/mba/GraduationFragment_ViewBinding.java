/*
 * Finds five views of the fragment by id and stores them in its fields. It also routes clicks on
 * the more-info view to onViewClicked through a listener that drops rapid repeat clicks. unbind
 * clears the fields, detaches that listener and may run only once.
 */
package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvavik.kaoyantong.R;

public class GraduationFragment_ViewBinding implements Unbinder {
  private GraduationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View mMoreInfoTvView;

  @UiThread
  public GraduationFragment_ViewBinding(GraduationFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mNewsTabRv = Utils.findRequiredViewAsType(source, R.id.mNewsTabRv, "field 'mNewsTabRv'", RecyclerView.class);
    target.mNewsRv = Utils.findRequiredViewAsType(source, R.id.mNewsRv, "field 'mNewsRv'", RecyclerView.class);
    target.mCourseTabRv = Utils.findRequiredViewAsType(source, R.id.mCourseTabRv, "field 'mCourseTabRv'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    // findRequiredView throws when the view is absent. The text names the handler method it
    // serves.
    View view = Utils.findRequiredView(source, R.id.mMoreInfoTv, "method 'onViewClicked'");
    mMoreInfoTvView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so onViewClicked sees one call per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GraduationFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsTabRv = null;
    target.mNewsRv = null;
    target.mCourseTabRv = null;
    target.mAppBarLayout = null;
    target.viewPager = null;

    // Detaching the listener drops its reference to the fragment, which could otherwise outlive
    // the fragment's view.
    mMoreInfoTvView.setOnClickListener(null);
    mMoreInfoTvView = null;
  }
}
