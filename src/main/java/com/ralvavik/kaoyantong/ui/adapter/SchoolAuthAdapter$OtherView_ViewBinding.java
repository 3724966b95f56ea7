/*
 * Looks up the TextView with id mMajorTv in a SchoolAuthAdapter.OtherView item layout and stores
 * it in the holder, then clears it again on unbind. The constructor must run first, and unbind may
 * run only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolAuthAdapter$OtherView_ViewBinding implements Unbinder {
  private SchoolAuthAdapter.OtherView target;

  @UiThread
  public SchoolAuthAdapter$OtherView_ViewBinding(SchoolAuthAdapter.OtherView target, View source) {
    this.target = target;

    target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.mMajorTv, "field 'mMajorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAuthAdapter.OtherView target = this.target;
    // Clearing target before nulling the field makes a second unbind call throw here instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMajorTv = null;
  }
}
