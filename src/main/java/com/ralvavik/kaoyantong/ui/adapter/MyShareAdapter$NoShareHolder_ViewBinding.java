/*
 * Binds the no-share row holder's date text view from its inflated row view and releases it on
 * unbind. The constructor must run before unbind, and unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class MyShareAdapter$NoShareHolder_ViewBinding implements Unbinder {
  private MyShareAdapter.NoShareHolder target;

  @UiThread
  public MyShareAdapter$NoShareHolder_ViewBinding(MyShareAdapter.NoShareHolder target, View source) {
    this.target = target;

    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareAdapter.NoShareHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateTv = null;
  }
}
