/*
 * Finds the week label, the date label and the course marker of a CalendarAdapter.ViewHolder
 * inside its row, and clears them on unbind. unbind nulls the target reference first, so it can
 * succeed only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; a second unbind checks this and throws.
   */
  private CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView.
    target.mWeekTv = Utils.findRequiredViewAsType(source, R.id.mWeekTv, "field 'mWeekTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    // Checks only that the view exists, without a type check, because the holder's field is a
    // plain View and only its selected state is used.
    target.mHasCourse = Utils.findRequiredView(source, R.id.mHasCourse, "field 'mHasCourse'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekTv = null;
    target.mDateTv = null;
    target.mHasCourse = null;
  }
}
