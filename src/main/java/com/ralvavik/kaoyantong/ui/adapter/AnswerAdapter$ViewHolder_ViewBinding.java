/*
 * Assigns the selector, answer text and image views of one answer row to an
 * AnswerAdapter.ViewHolder, and clears them again; ButterKnife.bind in the holder's constructor
 * creates it, and unbind may run only once.
 */
package com.ralvavik.kaoyantong.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavik.kaoyantong.R;
import com.ralvavik.kaoyantong.widgets.SelectorTextView;

public class AnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerAdapter.ViewHolder target;

  @UiThread
  public AnswerAdapter$ViewHolder_ViewBinding(AnswerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has another view class, so
    // a layout change fails at bind time.
    target.mSelectorTv = Utils.findRequiredViewAsType(source, R.id.mSelectorTv, "field 'mSelectorTv'", SelectorTextView.class);
    target.mAnswerTv = Utils.findRequiredViewAsType(source, R.id.mAnswerTv, "field 'mAnswerTv'", TextView.class);
    target.mAnswerImg = Utils.findRequiredViewAsType(source, R.id.mAnswerImg, "field 'mAnswerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectorTv = null;
    target.mAnswerTv = null;
    target.mAnswerImg = null;
  }
}
