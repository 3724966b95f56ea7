/*
 * Finds the fragment's tab recycler view and ViewPager by id and stores them in its fields. unbind
 * clears those fields and may be called only once.
 */
package com.ralvavik.kaoyantong.ui.fragment.mba;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class LearningFragment_ViewBinding implements Unbinder {
  private LearningFragment target;

  @UiThread
  public LearningFragment_ViewBinding(LearningFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is of another type. The quoted text names the
    // field in that error.
    target.mTabRv = Utils.findRequiredViewAsType(source, R.id.mTabRv, "field 'mTabRv'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningFragment target = this.target;
    // A second call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabRv = null;
    target.viewPager = null;
  }
}
