/*
 * Attaches the three text views of a SystemNoticeAdapter row to its holder on construction, and
 * clears them on unbind, after which the binding no longer refers to the holder.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class SystemNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemNoticeAdapter.ViewHolder target;

  @UiThread
  public SystemNoticeAdapter$ViewHolder_ViewBinding(SystemNoticeAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    // The title, message and time views must exist in the row layout with these ids and be
    // TextViews, or the lookup throws.
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.mTypeTv, "field 'mTypeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.mContentTv, "field 'mContentTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeAdapter.ViewHolder target = this.target;
      // A second unbind reaches this check and throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mTypeTv = null;
      target.mContentTv = null;
      target.mDateTv = null;
  }
}
