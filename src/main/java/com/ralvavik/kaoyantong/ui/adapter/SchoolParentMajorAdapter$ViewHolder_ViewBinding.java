/*
 * Binds the single name text view of a parent-major row holder: the constructor looks it up by id
 * in the row view and stores it in the holder, and unbind nulls it. unbind may run only once,
 * because a second call finds no target and throws.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SchoolParentMajorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolParentMajorAdapter.ViewHolder target;

  @UiThread
  public SchoolParentMajorAdapter$ViewHolder_ViewBinding(SchoolParentMajorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolParentMajorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
  }
}
