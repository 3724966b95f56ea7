/*
 * Attaches the list adapter's content holder to its row layout: the constructor finds the title,
 * date and source text views by id in the row view and stores them in the holder, and unbind drops
 * those references. Each binding can be released once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class WrongQuestionListAdapter$ContentHolder_ViewBinding implements Unbinder {
  private WrongQuestionListAdapter.ContentHolder target;

  @UiThread
  public WrongQuestionListAdapter$ContentHolder_ViewBinding(WrongQuestionListAdapter.ContentHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mDateTv, "field 'mDateTv'", TextView.class);
    target.mFromTv = Utils.findRequiredViewAsType(source, R.id.mFromTv, "field 'mFromTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuestionListAdapter.ContentHolder target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind fail here instead of
    // passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDateTv = null;
    target.mFromTv = null;
  }
}
