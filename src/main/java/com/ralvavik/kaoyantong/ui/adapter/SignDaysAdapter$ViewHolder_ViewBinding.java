/*
 * Takes a SignDaysAdapter.ViewHolder and fills its day text and image views from the item view,
 * and unbind() sets both back to null. A missing id or a wrong view class makes the lookup throw
 * with the field name.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SignDaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignDaysAdapter.ViewHolder target;

  @UiThread
  public SignDaysAdapter$ViewHolder_ViewBinding(SignDaysAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDaysTv = Utils.findRequiredViewAsType(source, R.id.mDaysTv, "field 'mDaysTv'", TextView.class);
    target.mSignImg = Utils.findRequiredViewAsType(source, R.id.mSignImg, "field 'mSignImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDaysAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Calling unbind() twice throws, since target is already null.
    this.target = null;

    target.mDaysTv = null;
    target.mSignImg = null;
  }
}
