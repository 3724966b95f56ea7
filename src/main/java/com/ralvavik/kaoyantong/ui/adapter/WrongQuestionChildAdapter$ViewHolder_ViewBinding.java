/*
 * Connects the child adapter's row holder to its row layout: the constructor looks up three text
 * views by id in the row view and stores them in the holder's fields, and unbind releases them
 * again. Each binding can be released only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;

public class WrongQuestionChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongQuestionChildAdapter.ViewHolder target;

  @UiThread
  public WrongQuestionChildAdapter$ViewHolder_ViewBinding(WrongQuestionChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.mTitleTv, "field 'mTitleTv'", TextView.class);
    target.mNumTv = Utils.findRequiredViewAsType(source, R.id.mNumTv, "field 'mNumTv'", TextView.class);
    target.mDoTv = Utils.findRequiredViewAsType(source, R.id.mDoTv, "field 'mDoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuestionChildAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mNumTv = null;
    target.mDoTv = null;
  }
}
